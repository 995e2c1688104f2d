package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeGroupParser {
    private static JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "", "");

    private ShapeGroupParser() {
    }

    static Repeater parse(JsonReader jsonReader, LottieComposition composition) throws IOException {
        String str = null;
        AnimatableFloatValue animatableFloatValue = null;
        AnimatableFloatValue animatableFloatValue2 = null;
        KeyframeSet transform = null;
        boolean z = false;
        while (jsonReader.f()) {
            int r = jsonReader.r(NAMES);
            if (r == 0) {
                str = jsonReader.n();
            } else if (r == 1) {
                animatableFloatValue = KeyframeParser2.f(jsonReader, composition, false);
            } else if (r == 2) {
                animatableFloatValue2 = KeyframeParser2.f(jsonReader, composition, false);
            } else if (r == 3) {
                transform = TransformParser2.parse(jsonReader, composition);
            } else if (r != 4) {
                jsonReader.t();
            } else {
                z = jsonReader.g();
            }
        }
        return new Repeater(str, animatableFloatValue, animatableFloatValue2, transform, z);
    }
}
