// Stand-in for the Baidu Mobads SDK (vendor-only, not rebuilt): a full-screen video ad that is never filled.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class FullScreenVideoAd {
    private final Context context;
    private final String adPlaceId;
    private final FullScreenVideoAdListener listener;
    private final boolean useSurfaceView;
    private String appSid;
    private RequestParameters requestParameters;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
        this.useSurfaceView = useSurfaceView;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setRequestParameters(RequestParameters requestParameters) {
        this.requestParameters = requestParameters;
    }

    /**
     * This stub always posts onAdFailed and never onAdLoaded; show does nothing and getECPMLevel
     * gives null, unlike the Mobads SDK, which requests an ad that can play.
     */
    public void load() {
        String msg = "no ad for adPlaceId " + adPlaceId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailed(msg);
        });
    }

    public void show() {
    }

    /** The price level of the loaded ad; none is ever loaded. */
    public String getECPMLevel() {
        return null;
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason, HashMap<String, ?> params) {
    }

    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void playCompletion();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }
}
