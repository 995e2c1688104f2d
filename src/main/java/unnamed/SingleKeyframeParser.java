/*
 * Reads one keyframe from a Lottie JSON stream into an AnimationKeyframe, choosing its
 * interpolator from the hold flag and the bezier handles. Static values are read directly as a
 * bare value. Animated ones are read key by key, then built with a null end frame.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

// Parses one keyframe: {"t": frame, "s": start, "e": end, "o"/"i": bezier handles, "h": hold, "to"/"ti": path handles},
// or a static value
class SingleKeyframeParser {
    /**
     * Bounds for the y values of the bezier handles; the x values are clamped to -1..1 separately.
     */
    private static final float MAX_CP_VALUE = 100;
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * The option order fixes the selectName indices in parse, 0 through 7.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");

    private SingleKeyframeParser() {
    }

    static <T> AnimationKeyframe<T> parse(JsonReader reader, LottieComposition composition, float scale, ValueParser<T> valueParser,
                                  boolean animated, boolean multiDimensional) throws IOException {
        if (!animated) {
            // Not animated: the reader holds a bare value, read with the given scale, and no frame
            // or interpolator is set here.
            return new AnimationKeyframe<>(valueParser.parse(reader, scale));
        }
        PointF cp1 = null;
        PointF cp2 = null;
        float startFrame = 0;
        T startValue = null;
        T endValue = null;
        boolean hold = false;
        PointF pathCp1 = null;
        PointF pathCp2 = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    // The easing handles are in unit space, so they use scale 1, while values and
                    // path handles use the given scale.
                    cp1 = JsonValueReader.readPoint(reader, 1f);
                    break;
                case 4:
                    cp2 = JsonValueReader.readPoint(reader, 1f);
                    break;
                case 5:
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    pathCp1 = JsonValueReader.readPoint(reader, scale);
                    break;
                case 7:
                    pathCp2 = JsonValueReader.readPoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        Interpolator interpolator;
        // A hold keyframe does not move: the end is set to the start, so the value stays fixed
        // over the keyframe's span.
        if (hold) {
            endValue = startValue;
            interpolator = LINEAR_INTERPOLATOR;
        } else if (cp1 != null && cp2 != null) {
            // For example, handles (0.5, 150) and (1.5, -0.2) become (0.5, 100) and (1, -0.2)
            // before the curve is built.
            interpolator = PathInterpolatorCompat.create(clamp(cp1.x, -1f, 1f), clamp(cp1.y, -MAX_CP_VALUE, MAX_CP_VALUE),
                    clamp(cp2.x, -1f, 1f), clamp(cp2.y, -MAX_CP_VALUE, MAX_CP_VALUE));
        } else {
            // If either handle is missing, the interpolator falls back to linear.
            interpolator = LINEAR_INTERPOLATOR;
        }
        // The end frame is left null here.
        AnimationKeyframe<T> keyframe = new AnimationKeyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.pathCp1 = pathCp1;
        keyframe.pathCp2 = pathCp2;
        return keyframe;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
