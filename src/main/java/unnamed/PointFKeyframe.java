/*
 * Keyframe evaluator that blends two PointF values one coordinate at a time by passing x and y
 * separately through MathUtils.lerp.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class PointFKeyframe extends InterpolatedEvaluator<PointF> {
    
    /**
     * Every interpolate call reuses this point, so each result is overwritten by the next call; a
     * caller that keeps a value must copy it.
     */
    private final PointF tempPoint = new PointF();
    
    public PointFKeyframe(PointF startValue, PointF endValue) {
        super(startValue, endValue);
    }
    
    public PointFKeyframe(PointF startValue, PointF endValue, Interpolator interpolator) {
        super(startValue, endValue, interpolator);
    }
    
    @Override
    PointF interpolate(PointF startValue, PointF endValue, float progress) {
        tempPoint.set(MathUtils.lerp(startValue.x, endValue.x, progress),
                MathUtils.lerp(startValue.y, endValue.y, progress));
        return tempPoint;
    }
}
