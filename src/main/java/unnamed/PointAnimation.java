package unnamed;

import java.util.List;

public class PointAnimation extends BaseAnimation<PointF2, PointF2> {
  PointAnimation() {
    this(new PointF2(1f, 1f));
  }

  public PointAnimation(PointF2 value) {
    super(value);
  }

  public PointAnimation(List<AnimationKeyframe<PointF2>> keyframes) {
    super(keyframes);
  }

  @Override public AbstractKeyframeAnimation<PointF2, PointF2> createAnimation() {
    return new PointKeyframeAnimator(keyframes);
  }
}
