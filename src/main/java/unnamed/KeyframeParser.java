/*
 * Builds one PathKeyframe from Lottie JSON. It checks whether the next token opens an object,
 * parses a PointF keyframe with PointValueParser and the density from GraphicsUtils, then wraps
 * the result with the composition.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class KeyframeParser {
  private KeyframeParser() {
  }

  static PathKeyframe parse(JsonReader reader, LottieComposition composition) throws IOException {
    boolean isObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
    AnimationKeyframe<PointF> keyframe = SingleKeyframeParser.parse(reader, composition, GraphicsUtils.getDensity(), PointValueParser.INSTANCE, isObject, false);
    return new PathKeyframe(composition, keyframe);
  }
}
