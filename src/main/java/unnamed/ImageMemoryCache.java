/*
 * String-keyed in-memory store for Bitmaps, whose put answers with a boolean.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

public interface ImageMemoryCache {
    Bitmap get(String key);

    boolean put(String key, Bitmap value);

    Bitmap remove(String key);

    Collection<String> keys();

    void clear();
}
