/*
 * Reads a gradient fill object the caller has already opened, skips unknown keys, and builds a
 * GradientFill from the collected values. The gradient colors are a nested object read by
 * parseGradientColor. That method opens and closes the object itself and passes the stop count to
 * AnimatableValueParser to decode the animated stops. Opacity and the start and end points go
 * through LottieValues before the fill is built.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

// Parses a gradient fill ("gf"): name, gradient colors ("p" color stops, "k" keyframes), opacity, type (1 = linear),
// start and end points, fill rule (1 = non-zero winding), hidden
class GradientFillParser {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "g", "o", "t", "s", "e", "r", "hd");
    static final JsonReader.Options GRADIENT_NAMES = JsonReader.Options.of("p", "k");

    private GradientFillParser() {
    }

    static GradientFill parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        AnimatableGradientColorValue color = null;
        IntegerDataSource opacity = null;
        // The type and the fill rule stay null when "t" or "r" is missing, unlike FillParser,
        // which defaults the rule to winding.
        GradientType gradientType = null;
        PointKeyframeAnimation startPoint = null;
        PointKeyframeAnimation endPoint = null;
        Path.FillType fillType = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = parseGradientColor(reader, composition);
                    break;
                case 2:
                    opacity = AnimatableValueParser.parseInteger(reader, composition);
                    break;
                case 3:
                    // Only 1 is linear; 2 or any other number gives radial.
                    gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4:
                    startPoint = AnimatableValueParser.parsePoint(reader, composition);
                    break;
                case 5:
                    endPoint = AnimatableValueParser.parsePoint(reader, composition);
                    break;
                case 6:
                    // Same rule as FillParser: 1 is winding and any other value is even-odd.
                    fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        return new GradientFill(name, gradientType, fillType, color, LottieValues.integerValue(opacity),
                LottieValues.pointValue(startPoint), LottieValues.pointValue(endPoint), null, null, hidden);
    }

    // {"p": number of color stops, "k": the animated stops}
    static AnimatableGradientColorValue parseGradientColor(JsonReader reader, LottieComposition composition) throws IOException {
        AnimatableGradientColorValue color = null;
        // Stays -1 until "p" is read, and its value is used at the moment "k" is parsed. So "p"
        // must come before "k" in the JSON, or the stops are decoded with -1.
        int points = -1;
        // This method opens the gradient object itself, unlike parse, which expects its object
        // already open.
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(GRADIENT_NAMES)) {
                case 0:
                    points = reader.nextInt();
                    break;
                case 1:
                    color = new AnimatableGradientColorValue(
                            LottieValues.keyframes(AnimatableValueParser.parseGradientColor(reader, composition, points)));
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Null when the object has no "k" key.
        return color;
    }
}
