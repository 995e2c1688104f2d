/*
 * Animates PointF positions between keyframes. An optional evaluator may supply the value;
 * otherwise the point is interpolated linearly.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointValueProvider extends BaseKeyframeAnimation<PointF> {
    /**
     * Reused for each result, so the point returned is overwritten by the next getValue call; copy
     * it if it must be kept.
     */
    private final PointF point = new PointF();

    public PointValueProvider(List<AnimationKeyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    PointF getValue(AnimationKeyframe<PointF> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF start = keyframe.startValue;
        PointF end = keyframe.endValue;
        if (evaluator != null) {
            PointF value = evaluator.evaluate(keyframe.startFrame, keyframe.endFrame == null ? keyframe.startFrame : keyframe.endFrame,
                    start, end, keyframeProgress, getLinearProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }
        // For example, start (0,0) and end (10,20) at progress 0.25 give (2.5, 5).
        point.set(start.x + keyframeProgress * (end.x - start.x), start.y + keyframeProgress * (end.y - start.y));
        return point;
    }
}
