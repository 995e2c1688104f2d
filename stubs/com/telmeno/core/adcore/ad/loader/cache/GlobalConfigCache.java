// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the cached global ad config (none without the maker's servers).
package com.telmeno.core.adcore.ad.loader.cache;

import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;

public class GlobalConfigCache {
    public static GlobalConfigBean getGlobalConfig() {
        return null;
    }
}
