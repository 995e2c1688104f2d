/*
 * Builds a Lottie Repeater from one JSON object. It reads the object's fields in any order, skips
 * keys it does not know, and wraps the parsed values for the constructor.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class RepeaterParser {
    /**
     * The order of these options fixes the indexes selectName returns: 0 a string, 1 and 2
     * animated floats, 3 a transform, 4 a flag.
     */
    private static JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "", "");

    private RepeaterParser() {
    }

    static Repeater parse(JsonReader jsonReader, LottieComposition composition) throws IOException {
        String str = null;
        AnimatableFloatValue animatableFloatValue = null;
        AnimatableFloatValue animatableFloatValue2 = null;
        KeyframeSet transform = null;
        boolean z = false;
        while (jsonReader.hasNext()) {
            int r = jsonReader.selectName(NAMES);
            if (r == 0) {
                str = jsonReader.nextString();
            } else if (r == 1) {
                animatableFloatValue = AnimatableValueParser.parseFloat(jsonReader, composition, false);
            } else if (r == 2) {
                animatableFloatValue2 = AnimatableValueParser.parseFloat(jsonReader, composition, false);
            } else if (r == 3) {
                transform = TransformParser.parse(jsonReader, composition);
            } else if (r != 4) {
                jsonReader.skipValue();
            } else {
                z = jsonReader.nextBoolean();
            }
        }
        // Fields that never appeared are passed as null, or false for the flag, into the
        // LottieValues conversions and the constructor.
        return new Repeater(str, LottieValues.floatValue(animatableFloatValue), LottieValues.floatValue(animatableFloatValue2), LottieValues.transform(transform), z);
    }
}
