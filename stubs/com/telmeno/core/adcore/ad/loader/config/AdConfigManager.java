// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the ad config from the maker's servers (none here: defaults).
package com.telmeno.core.adcore.ad.loader.config;

public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();
    private String appId;
    private int biddingMode;
    private Object configTag;
    private boolean csjPrimeRitEnabled;
    private boolean jsonBidEnabled;
    private boolean priceMacroDisabled;
    private boolean useJsonBidding;
    private static Double gpi;
    private static boolean gpiOpen;

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public static Double getGpi() {
        return gpi;
    }

    public static boolean isGpiOpen() {
        return gpiOpen;
    }

    public String getAppId() {
        return appId;
    }

    public int getBiddingMode() {
        return biddingMode;
    }

    public Object getConfigTag() {
        return configTag;
    }

    public boolean isCsjPrimeRitEnabled() {
        return csjPrimeRitEnabled;
    }

    public boolean isJsonBidEnabled() {
        return jsonBidEnabled;
    }

    public boolean isPriceMacroDisabled() {
        return priceMacroDisabled;
    }

    public boolean isUseJsonBidding() {
        return useJsonBidding;
    }
}
