/*
 * Reads one trim-path object from a Lottie animation's JSON and builds a ShapeTrimPath from it.
 * The reader must already be inside the object, since only the fields are consumed here and no
 * begin or end calls are made. Each field name is matched by its position in the six-entry options
 * table, and unknown names are skipped.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * 解析路径处理相关参数的类
 */
class ShapeTrimPathParser {
    private ShapeTrimPathParser() {
    }

    /**
     * Built once and shared across calls. selectName returns the index of the matching entry, and
     * the switch relies on that order: 0 start, 1 end, 2 offset, 3 name, 4 type, 5 hidden.
     */
    private static JsonReader.Options options = JsonReader.Options.of("", "", "", "", "", "");

    /**
     * 通过构造方法直接将ShapeTrimPath返回(图形路径修剪)
     */
    static ShapeTrimPath parse(JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        String name = null;
        ShapeTrimPath.Type type = null;
        AnimatableFloatValue start = null;
        AnimatableFloatValue end = null;
        AnimatableFloatValue offset = null;
        // Any field missing from the JSON keeps these defaults: nulls, and hidden false.
        boolean hidden = false;

        while (reader.hasNext()) {
            // An unmatched name gives a result outside 0 to 5, so the default branch skips that
            // value, however deeply nested it is.
            switch (reader.selectName(options)) {
                case 0:
                    start = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 1:
                    end = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 2:
                    offset = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 3:
                    name = reader.nextString();
                    break;
                case 4:
                    // The JSON stores the trim type as an integer id that ShapeTrimPath.Type maps
                    // to an enum constant.
                    type = ShapeTrimPath.Type.forId(reader.nextInt());
                    break;
                case 5:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }

        // start, end and offset go through LottieValues.floatValue, while name and type are passed
        // to the constructor as read, null if absent.
        return new ShapeTrimPath(name, type, LottieValues.floatValue(start), LottieValues.floatValue(end), LottieValues.floatValue(offset), hidden);
    }
}
