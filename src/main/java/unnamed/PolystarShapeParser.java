package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class PolystarShapeParser {
    private static final JsonReader.a FIELD_NAMES = JsonReader.a.a("", "", "", "", "", "", "", "", "", "");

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

        while (reader.f()) {
            switch (reader.r(FIELD_NAMES)) {
                case 0:
                    name = reader.n();
                    break;
                case 1:
                    type = PolystarShape.Type.forValue(reader.i());
                    break;
                case 2:
                    points = KeyframeParser2.parseAnimatableFloat(
                            reader, composition, false);
                    break;
                case 3:
                    position = PathValueParser.parseAnimatablePoint(reader, composition);
                    break;
                case 4:
                    rotation = KeyframeParser2.parseAnimatableFloat(reader, composition, false);
                    break;
                case 5:
                    outerRadius = KeyframeParser2.parseFloatValue(reader, composition);
                    break;
                case 6:
                    outerRoundedness = KeyframeParser2.parseAnimatableFloat(
                            reader, composition, false);
                    break;
                case 7:
                    innerRadius =
                            KeyframeParser2.parseFloatValue(reader, composition);
                    break;
                case 8:
                    innerRoundedness =
                            KeyframeParser2.parseAnimatableFloat(reader, composition, false);
                    break;
                case 9:
                    hidden = reader.g();
                    break;
                default:
                    reader.s();
                    reader.t();
            }
        }

        return new PolystarShape(name, type, points, position, rotation, innerRadius, outerRadius,
                innerRoundedness, outerRoundedness, hidden);
    }
}
