// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the GDT ad source.
package com.telmeno.core.gdtcore;

import com.telmeno.core.adcore.ad.source.AdSource;

public class GDTSource extends AdSource {
    private final String appId;

    public GDTSource(String sourceType, String appId) {
        super(sourceType);
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
