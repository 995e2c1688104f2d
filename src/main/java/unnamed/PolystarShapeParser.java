/*
 * Parses the JSON members of a Lottie polystar shape into a PolystarShape: selectName matches each
 * member name against FIELD_NAMES, and the matched position decides which field is read. Unmatched
 * members are skipped along with their values. Fields that never appear stay null, and hidden
 * defaults to false. The loop reads only members, so the caller opens the object before parse and
 * closes it afterwards.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class PolystarShapeParser {
    /**
     * The case numbers in parse follow this order, so reordering these entries requires
     * renumbering the cases.
     */
    private static final JsonReader.Options FIELD_NAMES = JsonReader.Options.of("", "", "", "", "", "", "", "", "", "");

    private PolystarShapeParser() {
    }

    static PolystarShape parse(
            JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        PolystarShape.Type type = null;
        AnimatableFloatValue points = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatableFloatValue rotation = null;
        AnimatableFloatValue innerRadius = null;
        AnimatableFloatValue outerRadius = null;
        AnimatableFloatValue innerRoundedness = null;
        AnimatableFloatValue outerRoundedness = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(FIELD_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    type = PolystarShape.Type.forValue(reader.nextInt());
                    break;
                case 2:
                    points = AnimatableValueParser.parseFloat(
                            reader, composition, false);
                    break;
                case 3:
                    position = PathValueParser.parseSplitPath(reader, composition);
                    break;
                case 4:
                    rotation = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 5:
                    // The outer and inner radius use the two-argument parseFloat, while points,
                    // rotation and both roundedness values pass false as a third argument.
                    outerRadius = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 6:
                    outerRoundedness = AnimatableValueParser.parseFloat(
                            reader, composition, false);
                    break;
                case 7:
                    innerRadius =
                            AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 8:
                    innerRoundedness =
                            AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 9:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // selectName does not consume an unmatched name, so the name is skipped before
                    // its value.
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // The constructor takes the inner radius before the outer radius, the reverse of the case
        // order above.
        return new PolystarShape(name, type, LottieValues.floatValue(points), LottieValues.positionValue(position), LottieValues.floatValue(rotation), LottieValues.floatValue(innerRadius), LottieValues.floatValue(outerRadius),
                LottieValues.floatValue(innerRoundedness), LottieValues.floatValue(outerRoundedness), hidden);
    }
}
