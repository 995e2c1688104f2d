/*
 * Reads the name, position, size, roundedness and hidden values of one JSON object from a Lottie
 * stream, then passes them in that order to the model constructor.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class RectangleShapeParser {
  /**
   * The position of each name in these options is the index that selectName returns, which the
   * switch cases 0 to 4 rely on.
   */
  private static JsonReader.Options FIELD_NAMES = JsonReader.Options.of("", "", "", "", "");

  private RectangleShapeParser() {
  }

  static com.airbnb.lottie.model.content.f parse(JsonReader reader, com.airbnb.lottie.LottieComposition composition)
      throws IOException {
    String name = null;
    AnimatableValue<PointF, PointF> position = null;
    PointKeyframeAnimation size = null;
    AnimatableFloatValue roundedness = null;
    boolean hidden = false;

    // The caller must already have entered the object: this loop consumes keys until the object
    // ends but calls neither beginObject nor endObject. Absent fields stay null, and hidden stays
    // false.
    while (reader.hasNext()) {
      int i = reader.selectName(FIELD_NAMES);
      switch (i) {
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
          roundedness = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 4:
          hidden = reader.nextBoolean();
          break;
        // selectName returns -1 for a key not in FIELD_NAMES, and its value is skipped so that the
        // reader stays aligned on the next key.
        default:
          reader.skipValue();
      }
    }

    return new com.airbnb.lottie.model.content.f(name, position, size, roundedness, hidden);
  }
}
