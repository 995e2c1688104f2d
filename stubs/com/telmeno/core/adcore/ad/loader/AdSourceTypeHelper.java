// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the ad source type of a loader.
package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.global.AdSourceType;

public class AdSourceTypeHelper {
    public static AdSourceType resolve(AdLoader adLoader) {
        return adLoader.getAdSourceType();
    }
}
