/*
 * Reads the keys of an ellipse object the caller has already opened. It keeps the last value seen
 * for each known key, skips unknown ones, then builds the result from them.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.a;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

// Parses an ellipse ("el"): name, position, size, hidden, direction (3 = reversed)
class EllipseParser {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "p", "s", "hd", "d");

    private EllipseParser() {
    }

    static a parse(JsonReader reader, LottieComposition composition, int d) throws IOException {
        String name = null;
        // Position and size stay null, and hidden stays false, when their keys never appear.
        AnimatableValue<PointF, PointF> position = null;
        PointKeyframeAnimation size = null;
        // The d argument sets the starting direction, but a "d" key in the JSON overrides it: d =
        // 3 with "d": 1 gives reversed false.
        boolean reversed = d == 3;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    position = PathValueParser.parseSplitPath(reader, composition);
                    break;
                case 2:
                    size = AnimatableValueParser.parsePoint(reader, composition);
                    break;
                case 3:
                    hidden = reader.nextBoolean();
                    break;
                case 4:
                    reversed = reader.nextInt() == 3;
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        return new a(name, position, size, reversed, hidden);
    }
}
