// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the stored ad source configs (none without the maker's servers).
package com.telmeno.core.adcore.ad.loader.cache;

import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigStore {
    public static Map<String, AdSourceIDConfig> loadAll() {
        return new HashMap<>();
    }
}
