/*
 * Maps a ProgressSource's progress to a value between two fixed endpoints. The interpolator
 * reshapes progress into a weight, and the subclass's interpolate combines start, end and weight
 * into a T.
 */
package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

abstract class InterpolatedEvaluator<T> extends ValueEvaluator<T> {

    private final T startValue;

    private final T endValue;

    private final Interpolator interpolator;

    InterpolatedEvaluator(T startValue, T endValue) {
        // With the linear default the weight equals the raw progress, so a progress of 0.25 gives
        // weight 0.25.
        this(startValue, endValue, new LinearInterpolator());
    }

    InterpolatedEvaluator(T startValue, T endValue, Interpolator interpolator) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
    }

    @Override
    public T getValue(ProgressSource<T> source) {
        return interpolate(startValue, endValue, interpolator.getInterpolation(source.getProgress()));
    }

    /**
     * The weight is whatever the interpolator returns for the progress, so subclasses must handle
     * any value it can produce.
     */
    abstract T interpolate(T startValue, T endValue, float weight);
}
