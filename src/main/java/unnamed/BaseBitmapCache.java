/*
 * Adds a strong-reference list on top of ReferenceBitmapCache, kept under sizeLimit as measured by
 * the subclass's sizeOf. put makes room by taking bitmaps from evictOldest until the new one fits,
 * and put, remove and clear update cacheSize along with the list.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

// Holds strong references to the cached bitmaps while their total size stays under the limit
public abstract class BaseBitmapCache extends ReferenceBitmapCache {

    private final int sizeLimit;
    private final AtomicInteger cacheSize = new AtomicInteger();
    private final List<Bitmap> hardCache = Collections.synchronizedList(new LinkedList<Bitmap>());

    public BaseBitmapCache(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean stored = false;
        int valueSize = sizeOf(value);
        int curCacheSize = cacheSize.get();
        // A bitmap as large as the limit or larger is never held strongly; it still goes to the
        // parent cache, and put returns false.
        if (valueSize < sizeLimit) {
            // Example: limit 100, 80 held, new bitmap 30: bitmaps are evicted until at most 70
            // remain.
            while (curCacheSize + valueSize > sizeLimit) {
                Bitmap removed = evictOldest();
                // The size is subtracted only when the evicted bitmap really was in the list.
                if (hardCache.remove(removed)) {
                    curCacheSize = cacheSize.addAndGet(-sizeOf(removed));
                }
            }
            hardCache.add(value);
            cacheSize.addAndGet(valueSize);
            stored = true;
        }
        super.put(key, value);
        return stored;
    }

    @Override
    public Bitmap remove(String key) {
        // Read before removing so its size can be taken off the total.
        Bitmap value = super.get(key);
        if (value != null && hardCache.remove(value)) {
            cacheSize.addAndGet(-sizeOf(value));
        }
        return super.remove(key);
    }

    @Override
    public void clear() {
        hardCache.clear();
        cacheSize.set(0);
        super.clear();
    }

    protected abstract int sizeOf(Bitmap value);

    protected abstract Bitmap evictOldest();
}
