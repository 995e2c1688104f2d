/*
 * Parses Lottie position properties from a JSON stream into keyframe sources. parsePath reads
 * either an array of keyframes or a single static point. parseSplitPath reads the enclosing
 * position object: it returns the path keyframes when "k" is present, and otherwise a split value
 * built from separate x and y animations.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// Parses a position: path keyframes, a static point, or separate x and y values
public class PathValueParser {
    /**
     * The option order fixes the selectName indices in parseSplitPath: 0 k, 1 x, 2 y.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("k", "x", "y");

    private PathValueParser() {
    }

    public static PointKeyframeSource parsePath(JsonReader reader, LottieComposition composition) throws IOException {
        List<AnimationKeyframe<PointF>> keyframes = new ArrayList<>();
        // An array means animated keyframes; anything else is read as one static point, scaled by
        // GraphicsUtils.getDensity().
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                keyframes.add(KeyframeParser.parse(reader, composition));
            }
            reader.endArray();
            // Runs after the whole array has been read, because it works on the full keyframe
            // list.
            AnimatableValueParser.setEndFrames(keyframes);
        } else {
            keyframes.add(new AnimationKeyframe<>(JsonValueReader.readPoint(reader, GraphicsUtils.getDensity())));
        }
        return new PointKeyframeSource(keyframes);
    }

    static AnimatableValue<PointF, PointF> parseSplitPath(JsonReader reader, LottieComposition composition) throws IOException {
        PointKeyframeSource pathAnimation = null;
        AnimatableFloatValue xAnimation = null;
        AnimatableFloatValue yAnimation = null;
        boolean hasExpressions = false;
        reader.beginObject();
        // The loop uses peek, not hasNext, and stops at the object's end token.
        while (reader.peek() != JsonReader.Token.END_OBJECT) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    pathAnimation = parsePath(reader, composition);
                    break;
                case 1:
                    // A string here is an expression. It is skipped, and it only causes one
                    // warning, added after the object has been read.
                    if (reader.peek() == JsonReader.Token.STRING) {
                        hasExpressions = true;
                        reader.skipValue();
                    } else {
                        xAnimation = AnimatableValueParser.parseFloat(reader, composition);
                    }
                    break;
                case 2:
                    if (reader.peek() == JsonReader.Token.STRING) {
                        hasExpressions = true;
                        reader.skipValue();
                    } else {
                        yAnimation = AnimatableValueParser.parseFloat(reader, composition);
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (hasExpressions) {
            composition.addWarning("Lottie doesn't support expressions.");
        }
        // A "k" path takes priority over x and y even if they were also read; with neither, the
        // split value gets null x and y.
        if (pathAnimation != null) {
            return pathAnimation;
        }
        return new AnimatableSplitDimensionPathValue(xAnimation, yAnimation);
    }
}
