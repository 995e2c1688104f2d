/*
 * Moves a point along each keyframe's path: getValue returns the spot at the given fraction of the
 * path's length. It falls back to the start value when there is no path, and defers to a set
 * evaluator whenever that gives a non-null value.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.List;

/** Keyframe animation that can animate along a bezier curve. */
public class PathKeyframeAnimation extends BaseKeyframeAnimation<PointF> {
  // Reused as the returned value on every call.
  private final PointF point = new PointF();
  private final float[] coords = new float[2];
  private final PathMeasure pathMeasure;

  private PathKeyframe lastSegment;

  public PathKeyframeAnimation(List<? extends AnimationKeyframe<PointF>> keyframes) {
    super(keyframes);
    pathMeasure = new PathMeasure();
  }

  @Override public PointF getValue(AnimationKeyframe<PointF> keyframe, float progress) {
    PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
    Path path = pathKeyframe.getPath();
    if (path == null) {
      return keyframe.startValue;
    }

    if (evaluator != null) {
      @Nullable PointF value = (PointF) evaluator.evaluate(pathKeyframe.startFrame, pathKeyframe.endFrame,
          pathKeyframe.startValue, pathKeyframe.endValue, getProgress(), progress,
          getInterpolatedProgress());
      if (value != null) return value;
    }

    // Re-measures only when the keyframe object changes, compared by identity, so consecutive
    // frames inside one segment reuse the measured path.
    if (lastSegment != pathKeyframe) {
      pathMeasure.setPath(path, false);
      lastSegment = pathKeyframe;
    }

    // Example: progress 0.25 on a path 200 units long reads the position 50 units along. The
    // tangent is not needed, so null is passed.
    pathMeasure.getPosTan(progress * pathMeasure.getLength(), coords, null);
    point.set(coords[0], coords[1]);
    return point;
  }
}
