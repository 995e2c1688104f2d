package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeFillParser {
  private static JsonReader.a FIELD_NAMES = JsonReader.a.a("", "", "", "", "");

  private ShapeFillParser() {
  }

  static com.airbnb.lottie.model.content.f parse(JsonReader reader, com.airbnb.lottie.g composition)
      throws IOException {
    String name = null;
    AnimatableValue<PointF, PointF> position = null;
    PointKeyframeAnimation size = null;
    AnimatableFloatValue roundedness = null;
    boolean hidden = false;

    while (reader.f()) {
      int i = reader.r(FIELD_NAMES);
      switch (i) {
        case 0:
          name = reader.n();
          break;
        case 1:
          position = PathValueParser.parseSplitPath(reader, composition);
          break;
        case 2:
          size = KeyframeParser2.parsePoint(reader, composition);
          break;
        case 3:
          roundedness = KeyframeParser2.parseFloat(reader, composition);
          break;
        case 4:
          hidden = reader.g();
          break;
        default:
          reader.t();
      }
    }

    return new com.airbnb.lottie.model.content.f(name, position, size, roundedness, hidden);
  }
}
