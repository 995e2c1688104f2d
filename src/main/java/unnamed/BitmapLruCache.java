/*
 * Extends the base bitmap cache by tracking each stored bitmap's byte size in a side map, so that
 * eviction can choose an entry by size. put records a size only when the base put succeeds. remove
 * and clear drop side-map entries before delegating, and evictOldest picks the largest entry and
 * unregisters it. Cached bitmaps are held through weak references, and the side map is
 * synchronized, with iteration locked on the map itself.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BitmapLruCache extends BaseBitmapCache {

    private final Map<Bitmap, Integer> bitmapSizes = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

    public BitmapLruCache(int maxItems) {
        super(maxItems);
    }


    @Override
    public boolean put(String key, Bitmap value) {
        if (super.put(key, value)) {
            bitmapSizes.put(value, sizeOf(value));
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Reference<Bitmap> createReference(Bitmap bitmap) {
        return new WeakReference<>(bitmap);
    }

    @Override
    protected int sizeOf(Bitmap bitmap) {
        // Bytes a bitmap occupies, as row stride times rows: 400 row bytes by 300 rows gives
        // 120000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public void clear() {
        bitmapSizes.clear();
        super.clear();
    }

    // picks the largest tracked bitmap
    @Override
    protected Bitmap evictOldest() {
        // Returns null when nothing is tracked, since the loop never runs and remove(null) changes
        // nothing; ties keep the first entry seen because the comparison is strictly greater.
        Bitmap bitmap = null;
        Integer size = null;
        Set<Map.Entry<Bitmap, Integer>> entries = bitmapSizes.entrySet();
        // Iterating a synchronized map's view requires holding the map's lock, or a concurrent put
        // could break the loop.
        synchronized (bitmapSizes) {
            for (Map.Entry<Bitmap, Integer> entry : entries) {
                if (bitmap == null) {
                    bitmap = entry.getKey();
                    size = entry.getValue();
                } else {
                    Integer entrySize = entry.getValue();
                    if (entrySize > size) {
                        bitmap = entry.getKey();
                        size = entrySize;
                    }
                }
            }
        }
        bitmapSizes.remove(bitmap);
        return bitmap;
    }

    @Override
    public Bitmap remove(String key) {
        // The bitmap is looked up before the base removal so its size entry can still be dropped;
        // after super.remove the key no longer leads to it.
        Bitmap bitmap = super.get(key);
        if (bitmap != null) {
            bitmapSizes.remove(bitmap);
        }
        return super.remove(key);
    }
}
