/*
 * Bitmap cache whose base entries are weak references, while a synchronized list keeps strong
 * references in insertion order, the order used for eviction.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class RecyclingBitmapCache extends BaseBitmapCache {
    private final List<Bitmap> strongBitmaps = Collections
            .synchronizedList(new LinkedList<Bitmap>());

    public RecyclingBitmapCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        // A bitmap is held strongly only if the base cache accepted it.
        boolean value2 = super.put(key, value);
        if (value2) {
            strongBitmaps.add(value);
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
        // Size in bytes: a 100-pixel-wide ARGB_8888 bitmap has 400 row bytes, so 50 rows count as
        // 20,000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public void clear() {
        strongBitmaps.clear();
        super.clear();
    }

    @Override
    protected Bitmap evictOldest() {
        // Index 0 is the earliest bitmap still held strongly.
        return strongBitmaps.remove(0);
    }

    @Override
    public Bitmap remove(String key) {
        // The value is read first because it is needed to drop its strong reference before the
        // entry is removed.
        Bitmap value = super.get(key);
        if (value != null) {
            strongBitmaps.remove(value);
        }
        return super.remove(key);
    }
}
