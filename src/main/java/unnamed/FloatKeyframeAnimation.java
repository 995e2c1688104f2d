/*
 * A keyframe animation over floats. Its value comes from the evaluator when one is set and returns
 * non-null; otherwise it is MathUtils.lerp between the keyframe's start and end values.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float> {

    public FloatKeyframeAnimation(List<AnimationKeyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    Float getValue(AnimationKeyframe<Float> keyframe, float keyframeProgress) {
        return getFloatValue(keyframe, keyframeProgress);
    }

    float getFloatValue(AnimationKeyframe<Float> keyframe, float keyframeProgress) {
        // Both end values must be present, even when an evaluator is set.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (evaluator != null) {
            // A keyframe with no end frame passes its start frame as the end frame.
            Float value = evaluator.evaluate(keyframe.startFrame, keyframe.endFrame == null ? keyframe.startFrame : keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }
        return MathUtils.lerp(keyframe.getStartValueFloat(), keyframe.getEndValueFloat(), keyframeProgress);
    }

    /**
     * Reads the current keyframe and the interpolated progress from the base class.
     */
    public float getFloatValue() {
        return getFloatValue(getCurrentKeyframe(), getInterpolatedProgress());
    }
}
