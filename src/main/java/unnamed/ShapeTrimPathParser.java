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

    private static JsonReader.a options = JsonReader.a.a("", "", "", "", "", "");

    /**
     * 通过构造方法直接将ShapeTrimPath返回(图形路径修剪)
     */
    static ShapeTrimPath parse(JsonReader reader, com.airbnb.lottie.g composition) throws IOException {
        String name = null;
        ShapeTrimPath.Type type = null;
        AnimatableFloatValue start = null;
        AnimatableFloatValue end = null;
        AnimatableFloatValue offset = null;
        boolean hidden = false;

        while (reader.f()) {
            switch (reader.r(options)) {
                case 0:
                    start = KeyframeParser2.parseFloat(reader, composition, false);
                    break;
                case 1:
                    end = KeyframeParser2.parseFloat(reader, composition, false);
                    break;
                case 2:
                    offset = KeyframeParser2.parseFloat(reader, composition, false);
                    break;
                case 3:
                    name = reader.n();
                    break;
                case 4:
                    type = ShapeTrimPath.Type.forId(reader.i());
                    break;
                case 5:
                    hidden = reader.g();
                    break;
                default:
                    reader.t();
            }
        }

        return new ShapeTrimPath(name, type, start, end, offset, hidden);
    }
}
