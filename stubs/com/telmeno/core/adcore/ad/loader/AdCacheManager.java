// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the ad cache and its listeners.
package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.ad.cache.ValidCache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.CacheCallback;

public class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();
    private final List<CacheCallback<ValidCache>> listeners = new CopyOnWriteArrayList<>();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public void addCacheListener(CacheCallback<ValidCache> listener) {
        listeners.add(listener);
    }

    public boolean removeCacheListener(CacheCallback<ValidCache> listener) {
        return listeners.remove(listener);
    }
}
