/*
 * Reads the "k" entry of an animatable property into a list of keyframes and wraps the list in the
 * matching animation type. A string instead of an object yields an empty list and a composition
 * warning; an array whose first element is a number is one static value; any other array gives one
 * keyframe per element; anything else is one keyframe. Other keys are skipped, and setEndFrames
 * links the keyframes before they are returned.
 */
package unnamed;

import android.graphics.Color;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.GradientColorParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// Parses an animatable property {"k": value or keyframes} into its keyframes
public class AnimatableValueParser {
    /**
     * selectName returns 0 only for "k".
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("k");

    // a float: a number or the first number of an array
    private static final ValueParser<Float> FLOAT = (reader, scale) -> JsonValueReader.readFloat(reader) * scale;

    // a color [r, g, b, a], components 0..1 (or 0..255)
    private static final ValueParser<Integer> COLOR = (reader, scale) -> {
        // The color may come as bare numbers or wrapped in an array; the array is closed only when
        // it was opened here.
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        double r = reader.nextDouble();
        double g = reader.nextDouble();
        double b = reader.nextDouble();
        boolean hasAlpha = reader.hasNext();
        // Without a fourth number the color is opaque.
        double a = hasAlpha ? reader.nextDouble() : 1;
        if (isArray) {
            reader.endArray();
        }
        // All components at most 1 means the 0..1 scale: [1, 0.5, 0, 1] becomes 255, 127.5, 0,
        // 255, and the int casts below truncate 127.5 to 127.
        if (r <= 1 && g <= 1 && b <= 1 && a <= 1) {
            r *= 255;
            g *= 255;
            b *= 255;
            a *= 255;
        }
        return Color.argb(hasAlpha ? (int) a : 255, (int) r, (int) g, (int) b);
    };

    private AnimatableValueParser() {
    }

    public static AnimatableFloatValue parseFloat(JsonReader reader, LottieComposition composition) throws IOException {
        return parseFloat(reader, composition, true);
    }

    public static AnimatableFloatValue parseFloat(JsonReader reader, LottieComposition composition, boolean isDp) throws IOException {
        // dp values are multiplied by the screen density: with density 2.0 a stored 10 becomes 20;
        // with isDp false it stays 10.
        return new AnimatableFloatValue(parse(reader, isDp ? GraphicsUtils.getDensity() : 1f, composition, FLOAT));
    }

    static IntegerDataSource parseInteger(JsonReader reader, LottieComposition composition) throws IOException {
        // Integers, scales and colors use scale 1, while points and shapes below are multiplied by
        // the density.
        return new IntegerDataSource(parse(reader, 1f, composition, IntegerValueParser.INSTANCE));
    }

    static PointKeyframeAnimation parsePoint(JsonReader reader, LottieComposition composition) throws IOException {
        return new PointKeyframeAnimation(parse(reader, GraphicsUtils.getDensity(), composition, PointValueParser.INSTANCE));
    }

    static PointAnimation parseScale(JsonReader reader, LottieComposition composition) throws IOException {
        return new PointAnimation(parse(reader, 1f, composition, PointParser.INSTANCE));
    }

    static AnimatableShapeValue parseShapeData(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableShapeValue(parse(reader, GraphicsUtils.getDensity(), composition, ShapeDataParser.INSTANCE));
    }

    static IntegerKeyframeAnimation parseColor(JsonReader reader, LottieComposition composition) throws IOException {
        return new IntegerKeyframeAnimation(parse(reader, 1f, composition, COLOR));
    }

    static List<AnimationKeyframe<GradientColor>> parseGradientColor(JsonReader reader, LottieComposition composition, int points)
            throws IOException {
        // The raw keyframe list is returned without a wrapping animation.
        return parse(reader, 1f, composition, new GradientColorParser(points)::parse);
    }

    private static <T> List<AnimationKeyframe<T>> parse(JsonReader reader, float scale, LottieComposition composition,
                                                 ValueParser<T> valueParser) throws IOException {
        List<AnimationKeyframe<T>> keyframes = new ArrayList<>();
        if (reader.peek() == JsonReader.Token.STRING) {
            // Expressions are not evaluated: the property ends up with no keyframes.
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.selectName(NAMES) == 0) {
                if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                    reader.beginArray();
                    if (reader.peek() == JsonReader.Token.NUMBER) {
                        // a static value that is an array of numbers
                        keyframes.add(SingleKeyframeParser.parse(reader, composition, scale, valueParser, false, false));
                    } else {
                        // Each element of a non-numeric array becomes one keyframe, in file order,
                        // parsed with the first flag set to true.
                        while (reader.hasNext()) {
                            keyframes.add(SingleKeyframeParser.parse(reader, composition, scale, valueParser, true, false));
                        }
                    }
                    reader.endArray();
                } else {
                    keyframes.add(SingleKeyframeParser.parse(reader, composition, scale, valueParser, false, false));
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Linking happens here, so every factory method gets keyframes with end frames already
        // set.
        setEndFrames(keyframes);
        return keyframes;
    }

    // each keyframe ends where the next starts (and takes its start value as end value when it has none)
    static <T> void setEndFrames(List<? extends AnimationKeyframe<T>> keyframes) {
        int size = keyframes.size();
        // End frames come from the next keyframe's start: starts 0, 10 and 25 give the first two
        // keyframes ends of 10 and 25.
        for (int i = 0; i < size - 1; i++) {
            AnimationKeyframe<T> keyframe = keyframes.get(i);
            AnimationKeyframe<T> nextKeyframe = keyframes.get(i + 1);
            keyframe.endFrame = nextKeyframe.startFrame;
            // An end value is filled in only when it is missing and the next keyframe has a start
            // value.
            if (keyframe.endValue == null && nextKeyframe.startValue != null) {
                keyframe.endValue = nextKeyframe.startValue;
                // A PathKeyframe rebuilds its path once its end value is set.
                if (keyframe instanceof PathKeyframe) {
                    ((PathKeyframe) keyframe).createPath();
                }
            }
        }
        // With two or more keyframes, a last one lacking a start or end value is dropped, so three
        // keyframes whose last has only a start value leave two; a lone keyframe is always kept.
        if (size > 1) {
            AnimationKeyframe<?> lastKeyframe = keyframes.get(size - 1);
            if (lastKeyframe.startValue == null || lastKeyframe.endValue == null) {
                keyframes.remove(lastKeyframe);
            }
        }
    }
}
