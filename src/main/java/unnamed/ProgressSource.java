/*
 * set overwrites all fields together and returns this, so one instance can be refilled for each
 * evaluation; of the fields, only the values and the interpolated progress are readable.
 */
package unnamed;

// The keyframe values and progress a ValueEvaluator computes from
public class ProgressSource<T> {
    private float startFrame;
    private float endFrame;
    private T startValue;
    private T endValue;
    private float linearKeyframeProgress;
    private float interpolatedKeyframeProgress;
    private float overallProgress;

    ProgressSource<T> set(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress,
                          float interpolatedKeyframeProgress, float overallProgress) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.startValue = startValue;
        this.endValue = endValue;
        this.linearKeyframeProgress = linearKeyframeProgress;
        this.interpolatedKeyframeProgress = interpolatedKeyframeProgress;
        this.overallProgress = overallProgress;
        return this;
    }

    public T getStartValue() {
        return startValue;
    }

    public T getEndValue() {
        return endValue;
    }

    /**
     * Returns the interpolated keyframe progress, not the linear or the overall progress.
     */
    public float getProgress() {
        return interpolatedKeyframeProgress;
    }
}
