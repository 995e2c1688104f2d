/*
 * Reads one gradient stroke object from a Lottie JSON stream into a GradientStroke. It walks the
 * object's keys once, matching them with selectName against NAMES, and hands animated values to
 * GradientFillParser and AnimatableValueParser. Each field starts as null, false, 0 or an empty
 * list, and keeps that default if its key is absent. The "d" array is split into a dash offset and
 * a dash list, and the shared composition is flagged when a dash or gap entry appears.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// Parses a gradient stroke ("gs"): the gradient fill's colors, opacity, type and points, with the stroke's width,
// cap, join, miter limit and dashes
class GradientStrokeParser {
    /**
     * Order matters: selectName returns the position of the matched name, and cases 0 to 11 in
     * parse follow this order, so inserting a name shifts every later case.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "g", "o", "t", "s", "e", "w", "lc", "lj", "ml",
            "hd", "d");
    /**
     * Keys inside each dash entry: "n" (case 0) names the entry kind, and "v" (case 1) holds its
     * animated length.
     */
    private static final JsonReader.Options DASH_NAMES = JsonReader.Options.of("n", "v");

    private GradientStrokeParser() {
    }

    /**
     * The caller has already opened the stroke object and closes it afterwards, because this loop
     * only runs while the reader has more keys.
     */
    static GradientStroke parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        AnimatableGradientColorValue color = null;
        IntegerDataSource opacity = null;
        GradientType gradientType = null;
        PointKeyframeAnimation startPoint = null;
        PointKeyframeAnimation endPoint = null;
        AnimatableFloatValue width = null;
        ShapeStroke.LineCapType capType = null;
        ShapeStroke.LineJoinType joinType = null;
        AnimatableFloatValue offset = null;
        float miterLimit = 0f;
        boolean hidden = false;
        List<AnimatableFloatValue> lineDashPattern = new ArrayList<>();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = GradientFillParser.parseGradientColor(reader, composition);
                    break;
                case 2:
                    opacity = AnimatableValueParser.parseInteger(reader, composition);
                    break;
                case 3:
                    // Only 1 gives a linear gradient; every other integer, 0 included, is treated
                    // as radial.
                    gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4:
                    startPoint = AnimatableValueParser.parsePoint(reader, composition);
                    break;
                case 5:
                    endPoint = AnimatableValueParser.parsePoint(reader, composition);
                    break;
                case 6:
                    width = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 7:
                    // Values in the file are 1-based, so 1 maps to the first enum constant; the
                    // value must lie between 1 and the number of constants.
                    capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
                    break;
                case 8:
                    joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
                    break;
                case 9:
                    // Read as a double and narrowed to float.
                    miterLimit = (float) reader.nextDouble();
                    break;
                case 10:
                    hidden = reader.nextBoolean();
                    break;
                case 11:
                    // Each element is an object such as {"n": kind, "v": value}: kind "o" sets the
                    // offset, kinds "d" and "g" append to lineDashPattern in array order, and any
                    // other kind is read and dropped.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        String n = null;
                        AnimatableFloatValue val = null;
                        reader.beginObject();
                        while (reader.hasNext()) {
                            switch (reader.selectName(DASH_NAMES)) {
                                case 0:
                                    n = reader.nextString();
                                    break;
                                case 1:
                                    val = AnimatableValueParser.parseFloat(reader, composition);
                                    break;
                                default:
                                    reader.skipName();
                                    reader.skipValue();
                            }
                        }
                        reader.endObject();
                        if (n.equals("o")) {
                            offset = val;
                        } else if (n.equals("d") || n.equals("g")) {
                            // This flag lives on the composition, not on this stroke, so it stays
                            // set for the whole animation once any dash or gap is seen.
                            composition.setHasDashPattern(true);
                            lineDashPattern.add(val);
                        }
                    }
                    reader.endArray();
                    // For example, [5] becomes [5, 5]; an empty list, or one with two or more
                    // entries, is left as parsed.
                    if (lineDashPattern.size() == 1) {
                        // one value: equal parts on and off
                        lineDashPattern.add(lineDashPattern.get(0));
                    }
                    break;
                default:
                    // The unmatched key is dropped first, then its value.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        // name, gradientType, color, capType and joinType are passed as parsed and may be null;
        // the remaining values go through LottieValues first.
        return new GradientStroke(name, gradientType, color, LottieValues.integerValue(opacity), LottieValues.pointValue(startPoint),
                LottieValues.pointValue(endPoint), LottieValues.floatValue(width), capType, joinType, miterLimit,
                LottieValues.floatValues(lineDashPattern), LottieValues.floatValue(offset), hidden);
    }
}
