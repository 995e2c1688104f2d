/*
 * Reads one shape path object from JSON into a ShapePath, matching each key against NAMES by
 * index: 0 is the name, 1 the index, 2 the shape data and 3 the hidden flag. Unknown keys are
 * skipped, and absent keys keep the defaults null, 0, null and false.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapePathParser {
  static JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "");

  private ShapePathParser() {}

  static com.airbnb.lottie.model.content.ShapePath parse(
      JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
    String name = null;
    int ind = 0;
    AnimatableShapeValue shape = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          ind = reader.nextInt();
          break;
        case 2:
          shape = AnimatableValueParser.parseShapeData(reader, composition);
          break;
        case 3:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }
    return new com.airbnb.lottie.model.content.ShapePath(name, ind, LottieValues.shapeValue(shape), hidden);
  }
}
