// Stand-in for the Tencent GDT/YLH ad SDK (vendor-only, not rebuilt): an interstitial ad that is never filled.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;

import java.util.Map;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final String token;
    private UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> loadParams, String token) {
        super(activity, posId);
        this.listener = listener;
        this.token = token;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAD() {
        noAd(error -> {
            if (listener != null) listener.onNoAD(error);
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    /**
     * Does nothing in this stub, unlike the GDT SDK, which displays the loaded interstitial; here
     * loadAD and loadFullScreenAD only ever post onNoAD.
     */
    public void show(Activity activity) {
    }

    public void showFullScreenAD(Activity activity) {
    }

    public void destroy() {
        listener = null;
        mediaListener = null;
    }
}
