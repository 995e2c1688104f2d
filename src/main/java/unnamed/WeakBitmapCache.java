package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * An implementation of {@link ReferenceBitmapCache} that uses weak references
 * as the value stored in the cache.
 *
 * @see ReferenceBitmapCache
 */
public class WeakBitmapCache extends ReferenceBitmapCache {

    @Override protected Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }
}
