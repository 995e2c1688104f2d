// Stand-in for the Sigmob WindAd SDK (vendor-only, not rebuilt): no SDK token without the SDK.
package com.sigmob.windad;

public class WindAds {
    private static final WindAds ADS = new WindAds();

    public static WindAds sharedAds() {
        return ADS;
    }

    public String getSDKToken() {
        return null;
    }
}
