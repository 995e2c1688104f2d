/*
 * Holds two optional integer keyframe animations and two optional animatable float values, set
 * once through the constructor in the order first, second, firstExtra, secondExtra; any of them
 * may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public class ValuePair {
    @Nullable public final IntegerKeyframeAnimation first;
    @Nullable public final IntegerKeyframeAnimation second;
    @Nullable public final AnimatableFloatValue firstExtra;
    @Nullable public final AnimatableFloatValue secondExtra;

    public ValuePair(@Nullable IntegerKeyframeAnimation f, @Nullable IntegerKeyframeAnimation s, @Nullable AnimatableFloatValue fe, @Nullable AnimatableFloatValue se) {
        first = f;
        second = s;
        firstExtra = fe;
        secondExtra = se;
    }
}
