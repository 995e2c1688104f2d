/*
 * A keyframe animation of PointF positions; createAnimation passes the inherited keyframes to a
 * new PointValueProvider.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

/**
 * 2D位置动画的关键帧动画。
 */
public class PointKeyframeAnimation extends BaseAnimation<PointF, PointF> {

    public PointKeyframeAnimation(List<AnimationKeyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public AbstractKeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointValueProvider(keyframes);
    }

}
