/*
 * Parses a point value for keyframes by passing the given scale to JsonValueReader.readPoint;
 * callers share one instance.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointValueParser implements ValueParser<PointF> {
    public static final PointValueParser INSTANCE = new PointValueParser();

    private PointValueParser() {
    }

    @Override
    public PointF parse(JsonReader reader, float scale) throws IOException {
        return JsonValueReader.readPoint(reader, scale);
    }
}
