/*
 * Reads one shape object from a Lottie JSON stream and picks the content parser that matches its
 * type string. It scans fields only until the type appears, then lets the chosen parser consume
 * the rest of the same object. Whatever that parser leaves is skipped before the object is closed.
 * Unknown types log a warning once and yield null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeParser {
    /**
     * Index 0 of these options is read as the type string, and index 1 as an int passed to the
     * ellipse parser.
     */
    private static JsonReader.Options SHAPE_NAMES = JsonReader.Options.of("", "");

    private ShapeParser() {
    }

    @Nullable
    static com.airbnb.lottie.model.content.ContentModel parseShape(JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        com.airbnb.lottie.model.content.ContentModel ret = null;
        reader.beginObject();

        // This default reaches the ellipse parser when index 1 is absent, or when it appears only
        // after the type, since the scan stops at the type.
        int d = 2;
        String type = null;
        // 读到类型后立即停止，其余字段交给具体的解析器
        outer:
        while (reader.hasNext()) {
            switch (reader.selectName(SHAPE_NAMES)) {
                case 0:
                    type = reader.nextString();
                    break outer;
                case 1:
                    d = reader.nextInt();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // Null is returned when the whole object holds no type.
        if (type == null) {
            return null;
        }

        switch (type) {
            case "gr":
                ret = GroupParser.parse(reader, composition);
                break;
            case "st":
                ret = StrokeParser.parse(reader, composition);
                break;
            case "gs":
                ret = GradientStrokeParser.parse(reader, composition);
                break;
            case "fl":
                ret = FillParser.parse(reader, composition);
                break;
            case "gf":
                ret = GradientFillParser.parse(reader, composition);
                break;
            case "tr":
                ret = TransformParser.parse(reader, composition);
                break;
            case "sh":
                ret = ShapePathParser.parse(reader, composition);
                break;
            case "el":
                ret = EllipseParser.parse(reader, composition, d);
                break;
            case "rc":
                ret = RectangleShapeParser.parse(reader, composition);
                break;
            case "tm":
                ret = ShapeTrimPathParser.parse(reader, composition);
                break;
            case "sr":
                ret = PolystarShapeParser.parse(reader, composition);
                break;
            case "mm":
                ret = MergePathsParser.parse(reader);
                // Merge paths also record a warning on the composition.
                composition.addWarning("Animation contains merge paths. Merge paths are only " + "supported on KitKat+ and must be manually enabled by calling enableMergePathsForKitKatAndAbove().");
                break;
            case "rp":
                ret = RepeaterParser.parse(reader, composition);
                break;
            default:
                // ret stays null, and the object's remaining fields are still drained below.
                LogHolder.warnOnce("Unknown shape type " + type);
        }

        // Drains fields the specific parser did not read, so endObject finds the object's end.
        while (reader.hasNext()) {
            reader.skipValue();
        }

        reader.endObject();

        return ret;
    }
}
