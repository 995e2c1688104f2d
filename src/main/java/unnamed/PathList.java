package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathList {
    private List<TrimPathContent> items = new ArrayList<>();

    void add(TrimPathContent pathAnimation) {
        this.items.add(pathAnimation);
    }

    /**
     * Applies each item to the path, starting with the last one added.
     */
    public void applyTo(Path path) {
        for (int i = items.size() - 1; i >= 0; i--) {
            GraphicsUtils.applyTrimFromAnimation(path, items.get(i));
        }
    }
}
