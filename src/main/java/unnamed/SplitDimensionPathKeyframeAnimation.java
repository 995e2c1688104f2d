/*
 * Animates a PointF whose x and y come from two separate Float animations driven by the same
 * progress. setProgress pushes the progress into both child animations, caches their values in
 * currentPoint and notifies listeners. getValue returns that point, except that it replaces either
 * axis with the result of that axis's ValueEvaluator when one is attached and its child animation
 * has a current keyframe. The returned PointF is a single reused field, so a caller that keeps it
 * across updates must copy it.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.Collections;

public class SplitDimensionPathKeyframeAnimation extends AbstractKeyframeAnimation<PointF, PointF> {
    /**
     * Holds the last child values set by setProgress; getValue reads from it for any axis that is
     * not overridden.
     */
    private final PointF currentPoint = new PointF();
    private final PointF resultPoint = new PointF();
    private final AbstractKeyframeAnimation<Float, Float> xAnimation;
    private final AbstractKeyframeAnimation<Float, Float> yAnimation;
    @Nullable
    protected ValueEvaluator<Float> xValueCallback;
    @Nullable
    protected ValueEvaluator<Float> yValueCallback;

    public SplitDimensionPathKeyframeAnimation(
            AbstractKeyframeAnimation<Float, Float> xAnimation, AbstractKeyframeAnimation<Float, Float> yAnimation) {
        // The keyframe list is empty because values come from the two child animations, not from
        // keyframes of this object.
        super(Collections.<AnimationKeyframe<PointF>>emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // Syncs both children and currentPoint to the inherited starting progress, so that
        // getValue is valid before any outside call to setProgress.
        setProgress(getProgress());
    }

    @Override
    public void setProgress(float progress) {
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        currentPoint.set(xAnimation.getValue(), yAnimation.getValue());
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public PointF getValue() {
        // Passes 0 as keyframeProgress, so evaluators receive 0 in both linear-progress slots;
        // only the interpolated progress comes from the child animation.
        return getValue(null, 0f);
    }

    @Override
    PointF getValue(AnimationKeyframe<PointF> keyframe, float keyframeProgress) {
        // Example: with currentPoint at (2, 7), an x evaluator that returns 5 and no y evaluator,
        // the result is (5, 7). An evaluator that returns null also falls back to currentPoint.
        Float x = null;
        Float y = null;
        if (xValueCallback != null) {
            AnimationKeyframe<Float> xKeyframe = xAnimation.getCurrentKeyframe();
            if (xKeyframe != null) {
                float xInterpolatedKeyframeProgress = xAnimation.getInterpolatedProgress();
                Float xEndValue = xKeyframe.endValue;
                // A keyframe with no end frame is treated as ending at its start frame.
                x = xValueCallback.evaluate(xKeyframe.startFrame,
                        xKeyframe.endFrame == null ? xKeyframe.startFrame : xKeyframe.endFrame,
                        xKeyframe.startValue, xEndValue,
                        keyframeProgress, keyframeProgress, xInterpolatedKeyframeProgress
                );
            }
        }
        if (yValueCallback != null) {
            AnimationKeyframe<Float> yKeyframe = yAnimation.getCurrentKeyframe();
            if (yKeyframe != null) {
                float yInterpolatedKeyframeProgress = yAnimation.getInterpolatedProgress();
                Float yEndValue = yKeyframe.endValue;
                y = yValueCallback.evaluate(yKeyframe.startFrame, yKeyframe.endFrame == null ? yKeyframe.startFrame : yKeyframe.endFrame,
                        yKeyframe.startValue, yEndValue,
                        keyframeProgress, keyframeProgress, yInterpolatedKeyframeProgress
                );
            }
        }
        if (x == null) {
            resultPoint.set(currentPoint.x, 0f);
        } else {
            resultPoint.set(x, 0f);
        }

        if (y == null) {
            resultPoint.set(resultPoint.x, currentPoint.y);
        } else {
            resultPoint.set(resultPoint.x, y);
        }

        return resultPoint;
    }

    /**
     * Detaches the old evaluator from this animation before attaching the new one; passing null
     * only removes the override, so x falls back to currentPoint.
     */
    public void setXValueCallback(@Nullable ValueEvaluator<Float> valueCallback) {
        if (this.xValueCallback != null) {
            this.xValueCallback.setAnimation(null);
        }
        xValueCallback = valueCallback;
        if (valueCallback != null) {
            valueCallback.setAnimation(this);
        }
    }

    public void setYValueCallback(@Nullable ValueEvaluator<Float> valueCallback) {
        if (this.yValueCallback != null) {
            this.yValueCallback.setAnimation(null);
        }
        yValueCallback = valueCallback;
        if (valueCallback != null) {
            valueCallback.setAnimation(this);
        }
    }
}
