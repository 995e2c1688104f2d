/*
 * Subclasses override getValue; evaluate packs the frame data into one reused ProgressSource and
 * passes it to getValue, whose default ignores it.
 */
package unnamed;

import androidx.annotation.Nullable;

// Supplies an animation's value in place of the keyframes' own; by default the static value
public class ValueEvaluator<T> {
    /**
     * Refilled by every evaluate call rather than allocated anew, so a getValue must read it
     * before returning and must not keep it.
     */
    private final ProgressSource<T> frameInfo = new ProgressSource<>();
    @Nullable
    private AbstractKeyframeAnimation<?, ?> animation;
    @Nullable
    protected T staticValue;

    public ValueEvaluator() {
    }

    public ValueEvaluator(@Nullable T staticValue) {
        this.staticValue = staticValue;
    }

    @Nullable
    public T getValue(ProgressSource<T> frameInfo) {
        // By default returns the constant given to the constructor, or null when the no-argument
        // constructor was used.
        return staticValue;
    }

    public final void setAnimation(@Nullable AbstractKeyframeAnimation<?, ?> animation) {
        this.animation = animation;
    }

    public final T evaluate(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress,
                            float interpolatedKeyframeProgress, float overallProgress) {
        return getValue(frameInfo.set(startFrame, endFrame, startValue, endValue, linearKeyframeProgress,
                interpolatedKeyframeProgress, overallProgress));
    }
}
