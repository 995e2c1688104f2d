/*
 * Acts as a lazily created singleton front for ad cache access, passing each call straight
 * through. Listener registration and removal go to AdCacheManager's shared instance, and cache
 * queries go to CacheLookup. Each result is returned unchanged, so limits, ordering and
 * empty-result behavior come from those classes.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.telmeno.core.adcore.ad.cache.ValidCache;
import com.telmeno.core.adcore.ad.loader.AdCacheManager;
import com.telmeno.core.adcore.ad.loader.CacheLookup;

import java.util.ArrayList;
import java.util.List;

public class CacheRegistry {

    private final List<CacheCallback<ValidCache>> cacheListeners = new ArrayList<>();


    /**
     * The JVM initializes this holder class the first time getInstance reads it, so the registry
     * is built lazily and class initialization creates it only once, even with concurrent first
     * callers.
     */
    private static final class InstanceHolder {
        private static final CacheRegistry instance = new CacheRegistry();
    }

    public static CacheRegistry getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        CacheRegistry instance = InstanceHolder.instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091895L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * The callback is stored by AdCacheManager's shared instance, not by this registry. To detach
     * it later, pass the same object to removeCallback.
     */
    public void addCallback(CacheCallback<ValidCache> cacheCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCacheManager.getInstance().addCacheListener(cacheCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091895L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The list comes directly from CacheLookup.getValidCaches(id, count). How count bounds the
     * result and what an unknown id yields are decided there.
     */
    public List<ValidCache> getCaches(@NonNull String id, int count) {
        long currentTimeMillis = System.currentTimeMillis();
        List<ValidCache> caches = CacheLookup.getValidCaches(id, count);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091895L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return caches;
    }

    /**
     * Returns AdCacheManager's own answer for the removal, passed through unchanged.
     */
    public boolean removeCallback(CacheCallback<ValidCache> cacheCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean removed = AdCacheManager.getInstance().removeCacheListener(cacheCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091895L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return removed;
    }
}
