/*
 * Describes one span of a Lottie animation: a start value, an optional end value, the frames
 * bounding the span, and either one shared interpolator or separate x and y interpolators. The
 * progress accessors turn the frame bounds into fractions of the composition's duration and cache
 * them in fields. The value accessors unbox the start and end values as float or int and cache
 * them the same way. A keyframe built from a single value has no composition, so it spans the
 * whole 0 to 1 progress range and reports itself static.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

public class AnimationKeyframe<T> {
    /**
     * Sentinels meaning the int and float value caches are not yet filled; a real value equal to
     * one of them is simply unboxed again on each call.
     */
    private static final int UNSET_INT = 784923401;
    private static final float UNSET_FLOAT = -3987645.8f;
    @Nullable private final LottieComposition composition;

    @Nullable public final T startValue;
    @Nullable public T endValue;
    @Nullable public final Interpolator interpolator;
    @Nullable public final Interpolator xInterpolator;
    @Nullable public final Interpolator yInterpolator;
    public final float startFrame;
    @Nullable public Float endFrame;

    /**
     * Float.MIN_VALUE marks the progress caches as not yet computed; getStartProgress and
     * getEndProgress fill them on first call.
     */
    private float startProgress = Float.MIN_VALUE;
    private float endProgress = Float.MIN_VALUE;
    private float startValueFloat = UNSET_FLOAT;
    private float endValueFloat = UNSET_FLOAT;
    private int startValueInt = UNSET_INT;
    private int endValueInt = UNSET_INT;

    public PointF pathCp1 = null;
    public PointF pathCp2 = null;

    /**
     * Sets one interpolator for the whole value; the per-axis interpolators stay null.
     */
    public AnimationKeyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator, float startFrame,
                     @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        xInterpolator = null;
        yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Sets separate x and y interpolators and leaves the shared one null, so isStatic is false if
     * either axis has one.
     */
    public AnimationKeyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    protected AnimationKeyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator, @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Holds one constant value. With no composition the progress getters return 0 and 1, so
     * containsProgress is true for every progress in [0, 1). With no interpolators isStatic
     * reports true.
     */
    public AnimationKeyframe(T value) {
        composition = null;
        startValue = endValue = value;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    @Nullable
    LottieComposition getComposition() {
        return composition;
    }

    /**
     * Whether this keyframe has no interpolators.
     */
    public boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    /**
     * The range is half-open: a progress equal to the end progress belongs to the next keyframe,
     * not this one.
     */
    public boolean containsProgress(@FloatRange(from = 0, to = 1) float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }

        if (startProgress == Float.MIN_VALUE) {
            // Maps the start frame into the composition's timeline; for a composition starting at
            // frame 0 and lasting 60 frames, start frame 15 gives 15 / 60 = 0.25.
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }

        if (endProgress == Float.MIN_VALUE) {
            // With no end frame the keyframe runs to the end of the composition.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Adds this keyframe's length, as a fraction, to its start progress; continuing
                // the example, end frame 30 gives 0.25 + 15 / 60 = 0.5.
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                endProgress = getStartProgress() + durationProgress;
            }
        }
        return endProgress;
    }

    /**
     * Casts and unboxes startValue once, then caches it; a null or non-Float startValue throws
     * here, so only call this on Float keyframes.
     */
    public float getStartValueFloat() {
        if (startValueFloat == UNSET_FLOAT) {
            //noinspection ConstantConditions
            startValueFloat = (Float) startValue;
        }
        return startValueFloat;
    }

    public float getEndValueFloat() {
        if (endValueFloat == UNSET_FLOAT) {
            //noinspection ConstantConditions
            endValueFloat = (Float) endValue;
        }
        return endValueFloat;
    }

    /**
     * Works like the float form but needs Integer values; the end-value getters apply the same
     * rule to endValue.
     */
    public int getStartValueInt() {
        if (startValueInt == UNSET_INT) {
            //noinspection ConstantConditions
            startValueInt = (Integer) startValue;
        }
        return startValueInt;
    }

    public int getEndValueInt() {
        if (endValueInt == UNSET_INT) {
            //noinspection ConstantConditions
            endValueInt = (Integer) endValue;
        }
        return endValueInt;
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
