// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the statistics of cached ads (the stand-in caches none).
package com.telmeno.core.adcore.ad.loader.cache;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

public class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public StatisticsAdBean getStatisticsAdBean(String positionId) {
        return null;
    }
}
