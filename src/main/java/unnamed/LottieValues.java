/*
 * Converts this code's animatable values into the Lottie library's animatable model types, so they
 * can be passed to the library's shape and transform models. Each converter turns null into null.
 * Otherwise it rebuilds the keyframe list through keyframes and keyframe, which copy the
 * composition, values, interpolator, frames and path control points into library Keyframe objects.
 * Position values are split three ways: a split x/y value, a path value or a plain point value.
 * transform sends each part of a keyframe set through the matching converter.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

import java.util.ArrayList;
import java.util.List;

// The copied animatable values as the library's own ones, for the library's shape models that take those
public final class LottieValues {
    private LottieValues() {
    }

    /**
     * Builds a new list in the same order, one library keyframe per source keyframe, with start
     * and end values passed through unchanged; an empty input gives an empty list.
     */
    static <T> List<Keyframe<T>> keyframes(List<? extends AnimationKeyframe<? extends T>> keyframes) {
        List<Keyframe<T>> result = new ArrayList<>(keyframes.size());
        for (AnimationKeyframe<? extends T> keyframe : keyframes) {
            result.add(keyframe(keyframe, keyframe.startValue, keyframe.endValue));
        }
        return result;
    }

    /**
     * The values are passed in separately from the source keyframe so a caller can convert them
     * first, as scaleValue does; the path control points are copied as well.
     */
    private static <T> Keyframe<T> keyframe(AnimationKeyframe<?> from, T startValue, T endValue) {
        Keyframe<T> keyframe = new Keyframe<>(from.getComposition(), startValue, endValue, from.interpolator, from.startFrame,
                from.endFrame);
        keyframe.pathCp1 = from.pathCp1;
        keyframe.pathCp2 = from.pathCp2;
        return keyframe;
    }

    /**
     * Null stays null, so an absent optional property stays absent in the library model.
     */
    public static com.airbnb.lottie.model.animatable.AnimatableFloatValue floatValue(AnimatableFloatValue value) {
        return value == null ? null : new com.airbnb.lottie.model.animatable.AnimatableFloatValue(keyframes(value.getKeyframes()));
    }

    /**
     * Converts the elements in order; a null element becomes a null entry and is not dropped.
     */
    static List<com.airbnb.lottie.model.animatable.AnimatableFloatValue> floatValues(List<AnimatableFloatValue> values) {
        List<com.airbnb.lottie.model.animatable.AnimatableFloatValue> result = new ArrayList<>(values.size());
        for (AnimatableFloatValue value : values) {
            result.add(floatValue(value));
        }
        return result;
    }

    static AnimatableIntegerValue integerValue(IntegerDataSource value) {
        return value == null ? null : new AnimatableIntegerValue(keyframes(value.getKeyframes()));
    }

    static AnimatableColorValue colorValue(IntegerKeyframeAnimation value) {
        return value == null ? null : new AnimatableColorValue(keyframes(value.getKeyframes()));
    }

    static com.airbnb.lottie.model.animatable.AnimatableShapeValue shapeValue(AnimatableShapeValue value) {
        return value == null ? null : new com.airbnb.lottie.model.animatable.AnimatableShapeValue(keyframes(value.getKeyframes()));
    }

    public static AnimatablePointValue pointValue(AnimatableValue<PointF, PointF> value) {
        return value == null ? null : new AnimatablePointValue(keyframes(value.getKeyframes()));
    }

    // animated positions move along the curves between their keyframes
    static AnimatablePathValue pathValue(PointKeyframeSource value) {
        if (value == null) {
            return null;
        }
        // Unlike keyframes, this loop checks the type of each keyframe, because path keyframes
        // need special wrapping.
        List<Keyframe<PointF>> result = new ArrayList<>();
        for (AnimationKeyframe<PointF> from : value.getKeyframes()) {
            Keyframe<PointF> keyframe = keyframe(from, from.startValue, from.endValue);
            // A path keyframe takes its control points from the point keyframe it wraps. It is
            // then rewrapped as the library's PathKeyframe, which builds the curve from them;
            // other keyframes stay plain.
            if (from instanceof PathKeyframe) {
                keyframe.pathCp1 = ((PathKeyframe) from).pointKeyFrame.pathCp1;
                keyframe.pathCp2 = ((PathKeyframe) from).pointKeyFrame.pathCp2;
                keyframe = new com.airbnb.lottie.animation.keyframe.PathKeyframe(from.getComposition(), keyframe);
            }
            result.add(keyframe);
        }
        return new AnimatablePathValue(result);
    }

    /**
     * The split case is checked first, then the keyframe-source case; anything else, null
     * included, goes to pointValue, which returns null for null.
     */
    public static com.airbnb.lottie.model.animatable.AnimatableValue<PointF, PointF> positionValue(AnimatableValue<PointF, PointF> value) {
        if (value instanceof AnimatableSplitDimensionPathValue) {
            AnimatableSplitDimensionPathValue split = (AnimatableSplitDimensionPathValue) value;
            return new com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue(floatValue(split.getX()),
                    floatValue(split.getY()));
        }
        if (value instanceof PointKeyframeSource) {
            return pathValue((PointKeyframeSource) value);
        }
        return pointValue(value);
    }

    /**
     * Each ScaleFactors start and end value becomes a library ScaleXY; a null value stays null
     * through scale.
     */
    static AnimatableScaleValue scaleValue(PointAnimation value) {
        if (value == null) {
            return null;
        }
        List<Keyframe<ScaleXY>> result = new ArrayList<>();
        for (AnimationKeyframe<ScaleFactors> from : value.getKeyframes()) {
            result.add(keyframe(from, scale(from.startValue), scale(from.endValue)));
        }
        return new AnimatableScaleValue(result);
    }

    private static ScaleXY scale(ScaleFactors value) {
        return value == null ? null : new ScaleXY(value.getX(), value.getY());
    }

    /**
     * Argument order matches the library AnimatableTransform constructor: anchor, position, scale,
     * rotation, opacity, start and end opacity, skew, skew angle. The anchor always goes through
     * pathValue, so it is treated as a path of keyframes.
     */
    static com.airbnb.lottie.model.animatable.AnimatableTransform transform(KeyframeSet value) {
        return value == null ? null : new com.airbnb.lottie.model.animatable.AnimatableTransform(pathValue(value.getAnchor()),
                positionValue(value.getPosition()), scaleValue(value.getScale()), floatValue(value.getRotation()),
                integerValue(value.getOpacity()), floatValue(value.getStartOpacity()), floatValue(value.getEndOpacity()),
                floatValue(value.getSkew()), floatValue(value.getSkewAngle()));
    }
}
