// Stand-in for the Baidu Mobads SDK (vendor-only, not rebuilt): a splash ad that is never filled.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.HashMap;

public class SplashAd {
    private final Context context;
    private final String adPlaceId;
    private final RequestParameters requestParameters;
    private SplashInteractionListener listener;
    private String appSid;

    public SplashAd(Context context, String adPlaceId, RequestParameters requestParameters, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.requestParameters = requestParameters;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void load() {
        String msg = "no ad for adPlaceId " + adPlaceId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailed(msg);
        });
    }

    public void show(ViewGroup container) {
    }

    /** The price level of the loaded ad; none is ever loaded. */
    public String getECPMLevel() {
        return null;
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason, HashMap<String, ?> params) {
    }

    public void destroy() {
        listener = null;
    }
}
