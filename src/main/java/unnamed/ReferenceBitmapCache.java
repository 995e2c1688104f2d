/*
 * Caches bitmaps by key behind references created by subclasses, so a bitmap can be reclaimed
 * while its key remains; a cleared reference reads as a miss.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class ReferenceBitmapCache implements ImageMemoryCache {

    /**
     * The synchronized map makes single calls atomic, but iteration still needs the map's own
     * lock, which keys takes.
     */
    private final Map<String, Reference<Bitmap>> references = Collections.synchronizedMap(new HashMap<String, Reference<Bitmap>>());

    @Override
    public Bitmap get(String key) {
        Reference<Bitmap> reference = references.get(key);
        // Returns null both for an absent key and for a reference that has been cleared; the entry
        // stays in the map in the second case.
        return reference != null ? reference.get() : null;
    }

    @Override
    public boolean put(String key, Bitmap value) {
        references.put(key, createReference(value));
        // Always reports success; putting an existing key replaces the old reference.
        return true;
    }

    @Override
    public Bitmap remove(String key) {
        Reference<Bitmap> reference = references.remove(key);
        return reference != null ? reference.get() : null;
    }

    @Override
    public Collection<String> keys() {
        synchronized (references) {
            // Copies the key set while holding the map's lock, so the caller gets a snapshot that
            // later changes do not touch.
            return new HashSet<>(references.keySet());
        }
    }

    @Override
    public void clear() {
        references.clear();
    }

    protected abstract Reference<Bitmap> createReference(Bitmap value);
}
