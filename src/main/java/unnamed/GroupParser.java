/*
 * Reads a shape group object into a ShapeGroup: its name, its hidden flag, and the "it" array,
 * where each element goes to ShapeParser.parseShape. The reader must already be inside the group
 * object. Keys other than the three in NAMES are skipped.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// Parses a shape group ("gr"): name, hidden, and its items, each parsed as a shape
class GroupParser {
    /**
     * Cases 0, 1 and 2 in parse follow this order.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "hd", "it");

    private GroupParser() {
    }

    static ShapeGroup parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        boolean hidden = false;
        List<ContentModel> items = new ArrayList<>();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    hidden = reader.nextBoolean();
                    break;
                case 2:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ContentModel item = ShapeParser.parseShape(reader, composition);
                        // Null results are dropped, so items keeps the array order but can be
                        // shorter than the JSON array.
                        if (item != null) {
                            items.add(item);
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipValue();
            }
        }
        return new ShapeGroup(name, items, hidden);
    }
}
