/*
 * Wraps a point keyframe and builds the curve path between its start and end positions once, at
 * construction, from the wrapped keyframe's path control points.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

// A position keyframe that moves along the curve between its start and end points
public class PathKeyframe extends AnimationKeyframe<PointF> {
    @Nullable
    private Path path;
    /**
     * The keyframe this one copies; its pathCp1 and pathCp2 give the shape of the curve.
     */
    final AnimationKeyframe<PointF> pointKeyFrame;

    public PathKeyframe(LottieComposition composition, AnimationKeyframe<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.xInterpolator,
                keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
        this.pointKeyFrame = keyframe;
        createPath();
    }

    void createPath() {
        // No path is built when the end value is missing or equals the start value, and getPath
        // then returns null.
        boolean equals = endValue != null && startValue != null && startValue.equals(endValue.x, endValue.y);
        if (endValue != null && !equals) {
            path = GraphicsUtils.createCurvePath(startValue, endValue, pointKeyFrame.pathCp1, pointKeyFrame.pathCp2);
        }
    }

    @Nullable
    Path getPath() {
        return path;
    }
}
