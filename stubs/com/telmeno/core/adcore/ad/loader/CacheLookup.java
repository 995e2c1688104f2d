// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the lookup of cached ads (the stand-in caches none).
package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.ad.cache.ValidCache;

import java.util.ArrayList;
import java.util.List;

public class CacheLookup {
    public static List<ValidCache> getValidCaches(String positionId, int count) {
        return new ArrayList<>();
    }
}
