/*
 * Turns Lottie's number and point encodings into floats and PointF values. readFloat accepts a
 * bare number or takes the first element of an array. readPoint accepts two loose numbers, an
 * array, or an {x, y} object, and multiplies both coordinates by scale. parsePoints reads an array
 * of point arrays through readPoint. Any other token type throws IllegalArgumentException.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// Reads Lottie's numbers and points: a number, an array of numbers, or an {x, y} object
class JsonValueReader {
    /**
     * Cases 0 (x) and 1 (y) in readPoint follow this order.
     */
    private static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

    private JsonValueReader() {
    }

    static float readFloat(JsonReader reader) throws IOException {
        JsonReader.Token token = reader.peek();
        switch (token) {
            case NUMBER:
                return (float) reader.nextDouble();
            case BEGIN_ARRAY:
                // For [3, 9] this returns 3, skips the 9, and consumes the closing bracket.
                reader.beginArray();
                float val = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return val;
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }

    /**
     * For example, [[1,2],[3,4]] with scale 2 gives the points (2,4) and (6,8).
     */
    static List<PointF> parsePoints(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        // The loop stops at the first element that is not an array, and the following endArray
        // then requires that element to be the closing bracket.
        while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            points.add(readPoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }

    static PointF readPoint(JsonReader reader, float scale) throws IOException {
        float x;
        float y;
        switch (reader.peek()) {
            // In this case the caller has already opened the array, as parsePoints does. Only x
            // and y are read, any further numbers such as a z value are skipped, and the closing
            // bracket is left for the caller.
            case NUMBER:
                x = (float) reader.nextDouble();
                y = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                return new PointF(x * scale, y * scale);
            case BEGIN_ARRAY:
                // A nested array such as [10, 20, 0] is opened and closed here, and anything after
                // y is skipped.
                reader.beginArray();
                x = (float) reader.nextDouble();
                y = (float) reader.nextDouble();
                while (reader.peek() != JsonReader.Token.END_ARRAY) {
                    reader.skipValue();
                }
                reader.endArray();
                return new PointF(x * scale, y * scale);
            case BEGIN_OBJECT:
                // A missing key leaves that coordinate at 0; for example, {"y": 4} with scale 1
                // gives (0, 4).
                x = 0f;
                y = 0f;
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.selectName(POINT_NAMES)) {
                        case 0:
                            // Each coordinate may itself be a number or an array, because it is
                            // read through readFloat.
                            x = readFloat(reader);
                            break;
                        case 1:
                            y = readFloat(reader);
                            break;
                        default:
                            reader.skipName();
                            reader.skipValue();
                    }
                }
                reader.endObject();
                return new PointF(x * scale, y * scale);
            default:
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
    }
}
