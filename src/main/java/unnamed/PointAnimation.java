/*
 * Animation of ScaleFactors that either holds one fixed value or interpolates keyframes through a
 * PointKeyframeAnimator.
 */
package unnamed;

import java.util.List;

public class PointAnimation extends BaseAnimation<ScaleFactors, ScaleFactors> {
  PointAnimation() {
    // The default value is scale 1 on both axes, which means no scaling.
    this(new ScaleFactors(1f, 1f));
  }

  public PointAnimation(ScaleFactors value) {
    super(value);
  }

  public PointAnimation(List<AnimationKeyframe<ScaleFactors>> keyframes) {
    super(keyframes);
  }

  @Override public AbstractKeyframeAnimation<ScaleFactors, ScaleFactors> createAnimation() {
    return new PointKeyframeAnimator(keyframes);
  }
}
