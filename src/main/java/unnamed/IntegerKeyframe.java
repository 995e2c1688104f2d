package unnamed;

import android.view.animation.Interpolator;

/**
 * Evaluator for Integer values, with or without an interpolator, that blends the start and end
 * values at a given progress by calling MathUtils.lerp.
 */
public class IntegerKeyframe extends InterpolatedEvaluator<Integer> {
  public IntegerKeyframe(Integer startValue, Integer endValue) {
    super(startValue, endValue);
  }

  public IntegerKeyframe(Integer startValue, Integer endValue,
      Interpolator interpolator) {
    super(startValue, endValue, interpolator);
  }

  @Override Integer interpolate(Integer startValue, Integer endValue, float progress) {
    return MathUtils.lerp(startValue, endValue, progress);
  }
}
