/*
 * Animates a shape path by blending a keyframe's start and end ShapeData at the given progress
 * into a reused ShapeData, then converting that into a Path through MathUtils.toPath.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class ShapePathKeyframeAnimation extends AbstractKeyframeAnimation<com.airbnb.lottie.model.content.ShapeData, Path> {

    private final com.airbnb.lottie.model.content.ShapeData tempShape = new com.airbnb.lottie.model.content.ShapeData();
    private final Path tempPath = new Path();

    public ShapePathKeyframeAnimation(List<AnimationKeyframe<com.airbnb.lottie.model.content.ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(AnimationKeyframe<com.airbnb.lottie.model.content.ShapeData> keyframe, float keyframeProgress) {
        com.airbnb.lottie.model.content.ShapeData startShapePath = keyframe.startValue;
        com.airbnb.lottie.model.content.ShapeData endShapePath = keyframe.endValue;
        tempShape.interpolateBetween(startShapePath, endShapePath, keyframeProgress);
        MathUtils.toPath(tempShape, tempPath);
        // The same Path instance is returned on every call, so all callers share it from frame to
        // frame.
        return tempPath;
    }
}
