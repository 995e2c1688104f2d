/*
 * Reads the keys of a fill object the caller has already opened and skips unknown ones. It builds
 * a ShapeFill from the collected values, wrapping color and opacity through LottieValues.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ShapeFill;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

// Parses a fill ("fl"): name, color, opacity, fill enabled, fill rule (1 = non-zero winding), hidden
class FillParser {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");

    private FillParser() {
    }

    static ShapeFill parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        // Color and opacity stay null when their keys are missing and are passed to LottieValues
        // as null.
        IntegerKeyframeAnimation color = null;
        IntegerDataSource opacity = null;
        // Without "fillEnabled" the fill is built disabled; without "hd" it is visible.
        boolean fillEnabled = false;
        // Starts at 1, so a missing "r" key gives non-zero winding.
        int fillTypeInt = 1;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = AnimatableValueParser.parseColor(reader, composition);
                    break;
                case 2:
                    opacity = AnimatableValueParser.parseInteger(reader, composition);
                    break;
                case 3:
                    fillEnabled = reader.nextBoolean();
                    break;
                case 4:
                    fillTypeInt = reader.nextInt();
                    break;
                case 5:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        // Only 1 means winding; any other value, such as 2, gives even-odd, and no range check is
        // made.
        Path.FillType fillType = fillTypeInt == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
        return new ShapeFill(name, fillEnabled, fillType, LottieValues.colorValue(color), LottieValues.integerValue(opacity), hidden);
    }
}
