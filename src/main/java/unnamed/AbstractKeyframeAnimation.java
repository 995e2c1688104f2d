/*
 * Holds the progress of one keyframed value and turns it into a value on demand. setProgress
 * clamps the progress to the keyframes' span and notifies listeners only when it changes; getValue
 * finds the keyframe containing the progress, maps the progress through that keyframe's
 * interpolator and hands both to the subclass. An evaluator attached through setValueCallback is
 * linked back to this animation.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

// A value animated over keyframes: progress picks the current keyframe, its interpolator the progress within it
public abstract class AbstractKeyframeAnimation<K, A> {

    public interface AnimationListener {
        void onValueChanged();
    }

    /**
     * Listeners run in the order they were added, once per updateValue call.
     */
    final List<AnimationListener> listeners = new ArrayList<>(1);
    private final List<? extends AnimationKeyframe<K>> keyframes;
    protected float progress = 0f;
    @Nullable
    protected ValueEvaluator<A> evaluator;
    /**
     * The keyframe last found; it is reused while it still contains the progress, which saves a
     * search on consecutive frames.
     */
    @Nullable
    private AnimationKeyframe<K> cachedKeyframe;

    AbstractKeyframeAnimation(List<? extends AnimationKeyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setProgress(float progress) {
        // With no keyframes the call does nothing: progress keeps its old value and no listener
        // runs.
        if (keyframes.isEmpty()) {
            return;
        }
        // Clamping example: for keyframes spanning 0.2 to 0.8, setProgress(0.9) stores 0.8 and
        // setProgress(0.1) stores 0.2.
        if (progress < getStartDelayProgress()) {
            progress = getStartDelayProgress();
        } else if (progress > getEndProgress()) {
            progress = getEndProgress();
        }
        // An unchanged progress skips the listeners.
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        updateValue();
    }

    public void updateValue() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    AnimationKeyframe<K> getCurrentKeyframe() {
        if (cachedKeyframe != null && cachedKeyframe.containsProgress(progress)) {
            return cachedKeyframe;
        }
        // Starts from the last keyframe and searches backward only when the progress lies before
        // it; if no keyframe contains the progress, the loop ends on the first one. The list must
        // not be empty, since get(size - 1) fails on an empty one.
        AnimationKeyframe<K> keyframe = keyframes.get(keyframes.size() - 1);
        if (progress < keyframe.getStartProgress()) {
            for (int i = keyframes.size() - 1; i >= 0; i--) {
                keyframe = keyframes.get(i);
                if (keyframe.containsProgress(progress)) {
                    break;
                }
            }
        }
        cachedKeyframe = keyframe;
        return keyframe;
    }

    float getLinearProgress() {
        AnimationKeyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        // Position inside the keyframe from 0 to 1: start 0.2, end 0.6 and progress 0.3 give 0.1 /
        // 0.4 = 0.25.
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    float getInterpolatedProgress() {
        AnimationKeyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        return keyframe.interpolator.getInterpolation(getLinearProgress());
    }

    private float getStartDelayProgress() {
        return keyframes.isEmpty() ? 0f : keyframes.get(0).getStartProgress();
    }

    float getEndProgress() {
        // With no keyframes the span defaults to 0 to 1.
        return keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).getEndProgress();
    }

    public A getValue() {
        return getValue(getCurrentKeyframe(), getInterpolatedProgress());
    }

    public float getProgress() {
        return progress;
    }

    public void setValueCallback(@Nullable ValueEvaluator<A> evaluator) {
        // The old evaluator is unlinked before the new one is linked; passing null only unlinks.
        if (this.evaluator != null) {
            this.evaluator.setAnimation(null);
        }
        this.evaluator = evaluator;
        if (evaluator != null) {
            evaluator.setAnimation(this);
        }
    }

    public void setValueEvaluator(@Nullable ValueEvaluator<A> evaluator) {
        setValueCallback(evaluator);
    }

    abstract A getValue(AnimationKeyframe<K> keyframe, float keyframeProgress);
}
