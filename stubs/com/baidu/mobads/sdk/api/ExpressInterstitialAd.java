// Stand-in for the Baidu Mobads SDK (vendor-only, not rebuilt): an express interstitial ad that is never filled.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class ExpressInterstitialAd {
    private final Context context;
    private final String adPlaceId;
    private String appSid;
    private RequestParameters requestParameters;
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters requestParameters) {
        this.requestParameters = requestParameters;
    }

    /**
     * Always posts onNoAd in this stub, where isReady stays false and show does nothing; the
     * Mobads SDK requests a real ad.
     */
    public void load() {
        String msg = "no ad for adPlaceId " + adPlaceId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onNoAd(BaiduNativeManager.ERROR_NO_AD, msg);
        });
    }

    public boolean isReady() {
        return false;
    }

    public void show(Activity activity) {
    }

    /** The price level of the loaded ad; none is ever loaded. */
    public String getECPMLevel() {
        return null;
    }

    public void biddingFail(String reason, HashMap<String, ?> params) {
    }
}
