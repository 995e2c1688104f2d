package unnamed;

import java.util.List;

public class PointKeyframeAnimator extends BaseKeyframeAnimation<PointF2> {

    public PointKeyframeAnimator(List<AnimationKeyframe<PointF2>> keyframes) {
        super(keyframes);
    }

    @Override
    PointF2 getValue(AnimationKeyframe<PointF2> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF2 start = keyframe.startValue;
        PointF2 end = keyframe.endValue;
        if (evaluator != null) {
            PointF2 value = evaluator.evaluate(keyframe.startFrame, keyframe.endFrame == null ? keyframe.startFrame : keyframe.endFrame,
                    start, end, keyframeProgress, getLinearProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }
        return new PointF2(MathUtils.lerp(start.getX(), end.getX(), keyframeProgress),
                MathUtils.lerp(start.getY(), end.getY(), keyframeProgress));
    }
}
