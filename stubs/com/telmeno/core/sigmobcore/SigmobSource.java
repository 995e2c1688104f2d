// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the Sigmob ad source.
package com.telmeno.core.sigmobcore;

import com.telmeno.core.adcore.ad.source.AdSource;

public class SigmobSource extends AdSource {
    private final String appId;
    private final String sigmobAppKey;

    public SigmobSource(String sourceType, String appId, String sigmobAppKey) {
        super(sourceType);
        this.appId = appId;
        this.sigmobAppKey = sigmobAppKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getSigmobAppKey() {
        return sigmobAppKey;
    }
}
