/*
 * Animates ScaleFactors between keyframes. An optional evaluator is tried first; otherwise x and y
 * are each interpolated linearly by the keyframe progress.
 */
package unnamed;

import java.util.List;

public class PointKeyframeAnimator extends BaseKeyframeAnimation<ScaleFactors> {

    public PointKeyframeAnimator(List<AnimationKeyframe<ScaleFactors>> keyframes) {
        super(keyframes);
    }

    @Override
    ScaleFactors getValue(AnimationKeyframe<ScaleFactors> keyframe, float keyframeProgress) {
        // Both ends are required. Hold keyframes from SingleKeyframeParser meet this, because it
        // copies the start value into the end value.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ScaleFactors start = keyframe.startValue;
        ScaleFactors end = keyframe.endValue;
        if (evaluator != null) {
            // A missing end frame falls back to the start frame, and a null result from the
            // evaluator falls through to the default interpolation.
            ScaleFactors value = evaluator.evaluate(keyframe.startFrame, keyframe.endFrame == null ? keyframe.startFrame : keyframe.endFrame,
                    start, end, keyframeProgress, getLinearProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }
        // Returns a new object on each call. For example, start 1x1 and end 2x3 at progress 0.5
        // give 1.5x2.0.
        return new ScaleFactors(MathUtils.lerp(start.getX(), end.getX(), keyframeProgress),
                MathUtils.lerp(start.getY(), end.getY(), keyframeProgress));
    }
}
