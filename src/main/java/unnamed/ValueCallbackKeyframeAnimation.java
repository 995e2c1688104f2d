/*
 * A keyframe animation with no keyframes. Its value comes from a ValueEvaluator that receives a
 * fixed static value as both start and end, and the current progress for all three progress
 * arguments. The end progress is always 1.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;

public class ValueCallbackKeyframeAnimation<K, A> extends AbstractKeyframeAnimation<K, A> {
    private final ProgressSource<A> valueCache = new ProgressSource<>();
    private final A staticValue;

    public ValueCallbackKeyframeAnimation(ValueEvaluator<A> evaluator) {
        this(evaluator, null);
    }

    @Override
    public A getValue() {
        A value = this.staticValue;
        // The evaluator is called without a null check, so this path needs an evaluator set.
        return this.evaluator.evaluate(0.0f, 0.0f, value, value, getProgress(), getProgress(), getProgress());
    }

    @Override
    A getValue(AnimationKeyframe<K> keyframe, float f) {
        return getValue();
    }

    @Override
    public void updateValue() {
        // The base update runs only when an evaluator is set, because getValue would call a null
        // evaluator otherwise.
        if (this.evaluator != null) {
            super.updateValue();
        }
    }

    @Override
    public void setProgress(float f) {
        // Assigns the field directly and calls neither super nor updateValue, so changing progress
        // alone triggers no update.
        this.progress = f;
    }

    public ValueCallbackKeyframeAnimation(ValueEvaluator<A> evaluator, @Nullable A value) {
        // An empty keyframe list is passed, which is why getValue(keyframe, f) ignores its
        // keyframe and calls getValue().
        super(Collections.emptyList());
        setValueEvaluator(evaluator);
        this.staticValue = value;
    }

    @Override
    float getEndProgress() {
        return 1.0f;
    }
}
