// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): an ad network source.
package com.telmeno.core.adcore.ad.source;

public class AdSource {
    private final String sourceType;

    public AdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }
}
