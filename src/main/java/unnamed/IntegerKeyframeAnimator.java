/*
 * Produces the Integer value between two keyframes: an evaluator, when one is set, is asked first,
 * and plain linear interpolation is the fallback.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimator extends BaseKeyframeAnimation<Integer> {

    public IntegerKeyframeAnimator(List<AnimationKeyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    Integer getValue(AnimationKeyframe<Integer> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (evaluator != null) {
            // A keyframe with no end frame passes its start frame twice, so the evaluator sees a
            // span of zero length.
            Integer value = evaluator.evaluate(keyframe.startFrame, keyframe.endFrame == null ? keyframe.startFrame : keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearProgress(), getProgress());
            // A null from the evaluator falls through to lerp; for example, 0 to 100 at progress
            // 0.25 gives 25.
            if (value != null) {
                return value;
            }
        }
        return MathUtils.lerp(keyframe.getStartValueInt(), keyframe.getEndValueInt(), keyframeProgress);
    }
}
