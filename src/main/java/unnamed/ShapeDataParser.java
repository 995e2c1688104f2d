/*
 * Parses a Lottie shape JSON object into ShapeData. It reads a closed flag and three lists:
 * vertices, in-tangents and out-tangents. Each pair of neighbouring vertices then becomes one
 * cubic curve, with control points built from each vertex and its tangent. A single shared
 * instance is used because the parser keeps no state between calls.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser<ShapeData> {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    private static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of("", "", "", "");

    private ShapeDataParser() {
    }

    @Override
    public ShapeData parse(JsonReader jsonReader, float f) throws IOException {
        boolean closed = false;
        // The object may arrive wrapped in an array. The array is entered here and closed after
        // the object whenever the next token ends an array.
        if (jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            jsonReader.beginArray();
        }
        jsonReader.beginObject();
        List<PointF> outTangents = null;
        List<PointF> points = null;
        List<PointF> inTangents = null;
        while (jsonReader.hasNext()) {
            int nameIndex = jsonReader.selectName(PROPERTY_NAMES);
            if (nameIndex == 0) {
                closed = jsonReader.nextBoolean();
            } else if (nameIndex == 1) {
                // Vertices and both tangent lists are parsed with the same scale f.
                points = JsonValueReader.parsePoints(jsonReader, f);
            } else if (nameIndex == 2) {
                inTangents = JsonValueReader.parsePoints(jsonReader, f);
            } else if (nameIndex != 3) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else {
                outTangents = JsonValueReader.parsePoints(jsonReader, f);
            }
        }
        jsonReader.endObject();
        if (jsonReader.peek() == JsonReader.Token.END_ARRAY) {
            jsonReader.endArray();
        }
        // All three lists are required even when empty. An empty vertex list gives an open shape
        // at the origin with no curves, whatever the closed flag says.
        if (points == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        } else if (points.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.emptyList());
        } else {
            int size = points.size();
            PointF initialPoint = points.get(0);
            // Sized for the open curves plus the one closing curve a closed shape may add.
            List<CubicCurveData> curves = new ArrayList<>(size);
            // Curve i runs from vertex i-1 to vertex i. Its first control point is vertex i-1
            // combined with its out-tangent, and its second is vertex i combined with its
            // in-tangent. With 3 vertices the curves end at vertices 1 and 2. Both tangent lists
            // must be at least as long as the vertex list, or get throws.
            int i = 1;
            while (i < size) {
                PointF vertex = points.get(i);
                int previous = i - 1;
                PointF previousVertex = points.get(previous);
                PointF previousOutTangent = outTangents.get(previous);
                PointF inTangent = inTangents.get(i);
                PointF controlPoint1 = MathUtils.addPoints(previousVertex, previousOutTangent);
                PointF controlPoint2 = MathUtils.addPoints(vertex, inTangent);
                curves.add(new CubicCurveData(controlPoint1, controlPoint2, vertex));
                i++;
            }
            // A closed shape gets one more curve from the last vertex back to the first, using the
            // last out-tangent and the first in-tangent. With one vertex, this curve starts and
            // ends at that vertex.
            if (closed) {
                PointF firstVertex = points.get(0);
                int last = size - 1;
                PointF lastVertex = points.get(last);
                PointF lastOutTangent = outTangents.get(last);
                PointF firstInTangent = inTangents.get(0);
                PointF controlPoint1 = MathUtils.addPoints(lastVertex, lastOutTangent);
                PointF controlPoint2 = MathUtils.addPoints(firstVertex, firstInTangent);
                curves.add(new CubicCurveData(controlPoint1, controlPoint2, firstVertex));
            }
            return new ShapeData(initialPoint, closed, curves);
        }
    }
}
