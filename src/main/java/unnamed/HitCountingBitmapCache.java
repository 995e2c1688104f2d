/*
 * Adds a hit count per cached bitmap on top of the base cache. put starts a count at zero, get
 * increments it, and remove and clear drop it. When asked to evict, the cache returns the bitmap
 * with the fewest hits. Counts are keyed by the Bitmap object rather than the string key, so one
 * bitmap stored under two keys shares a single count.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 在给定的最大缓存字节大小内存储图像的缓存。
 *
 * <p>这个类使用命中计数来确定要删除的最少使用的位图。</p>
 *
 * @see WeakBitmapCache
 *
 */

public class HitCountingBitmapCache extends BaseBitmapCache {

    /**
     * Synchronized map so that single puts and gets from several threads do not corrupt it;
     * iteration still needs an explicit lock.
     */
    private final Map<Bitmap, Integer> useCounts = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

    /**
     * Constructor
     *
     * @param maxSize The cache's maximum size in bytes
     */

    public HitCountingBitmapCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        // A count is recorded only when the base cache accepted the bitmap, so rejected values are
        // never tracked.
        if (super.put(key, value)) {
            useCounts.put(value, 0);
            return true;
        }
        return false;
    }

    @Override
    protected Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }

    @Override
    protected int sizeOf(Bitmap value) {
        // Bytes per row times row count, e.g. 400 bytes per row times 100 rows is 40,000 bytes.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public void clear() {
        useCounts.clear();
        super.clear();
    }

    @Override
    protected Bitmap evictOldest() {
        Bitmap leastUsedKey = null;
        Set<Map.Entry<Bitmap, Integer>> countSet = useCounts.entrySet();
        // Iterating a synchronized map's entry set requires holding the map's lock, otherwise a
        // concurrent put can break the loop.
        synchronized(useCounts) {
            Integer lowestCount = null;
            for (Map.Entry<Bitmap, Integer> countEntry : countSet) {
                if (leastUsedKey == null) {
                    leastUsedKey = countEntry.getKey();
                    lowestCount = countEntry.getValue();
                } else {
                    Integer thisCount = countEntry.getValue();
                    // Strict less-than keeps the first entry seen on ties, so among equal counts
                    // the winner depends on hash iteration order.
                    if (thisCount < lowestCount) {
                        leastUsedKey = countEntry.getKey();
                        lowestCount = thisCount;
                    }
                }
            }
        }
        // With an empty map leastUsedKey stays null, the remove does nothing, and null is
        // returned.
        useCounts.remove(leastUsedKey);
        return leastUsedKey;
    }

    @Override
    public Bitmap get(String key) {
        Bitmap value = super.get(key);
        if (value != null) {
            // Only bitmaps that put registered are counted; a value the base cache returns without
            // a count is left untracked.
            Integer currentCount = useCounts.get(value);
            if (currentCount != null) {
                useCounts.put(value, currentCount + 1);
            }
        }
        return value;
    }

    @Override
    public Bitmap remove(String key) {
        // Reads through super.get so that the lookup does not add a hit before the count is
        // dropped.
        Bitmap value = super.get(key);
        if (value != null) {
            useCounts.remove(value);
        }
        return super.remove(key);
    }

}
