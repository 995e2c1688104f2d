/*
 * Bitmap cache in which the base class holds weak references and an access-ordered map holds
 * strong references that decide eviction order. put mirrors only successful base puts, get touches
 * the map to mark recent use, and evictOldest returns and drops the least recently used entry.
 * Each bitmap's size is its row bytes times its height.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapMemoryCache extends BaseBitmapCache {
    private static final int INITIAL_CAPACITY = 10;
    private static final float LOAD_FACTOR = 1.1f;
    // Access-ordered, so the first entry is always the least recently used one
    private final Map<String, Bitmap> accessOrderMap = Collections.synchronizedMap(new LinkedHashMap(INITIAL_CAPACITY, LOAD_FACTOR, true));

    public BitmapMemoryCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean result = super.put(key, value);
        if (result) {
            // The strong reference here keeps the bitmap reachable while the base cache holds it
            // only weakly.
            this.accessOrderMap.put(key, value);
        }
        return result;
    }

    @Override
    protected Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference(value);
    }

    @Override
    protected int sizeOf(Bitmap value) {
        // For example, 400 row bytes and a height of 50 give 20000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public void clear() {
        this.accessOrderMap.clear();
        super.clear();
    }

    @Override
    protected Bitmap evictOldest() {
        Bitmap bitmap;
        // Iterating a Collections.synchronizedMap requires holding the map's own monitor.
        synchronized (this.accessOrderMap) {
            Iterator<Map.Entry<String, Bitmap>> it = this.accessOrderMap.entrySet().iterator();
            bitmap = null;
            // Returns null when the map is empty.
            if (it.hasNext()) {
                Map.Entry<String, Bitmap> eldest = it.next();
                bitmap = eldest.getValue();
                it.remove();
            }
        }
        return bitmap;
    }

    @Override
    public Bitmap get(String key) {
        // The result is discarded; the lookup only moves the key to the most recent end of the
        // access order.
        this.accessOrderMap.get(key);
        return super.get(key);
    }

    @Override
    public Bitmap remove(String key) {
        this.accessOrderMap.remove(key);
        return super.remove(key);
    }
}
