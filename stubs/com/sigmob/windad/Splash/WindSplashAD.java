// Stand-in for the Sigmob WindAd SDK (vendor-only, not rebuilt): a splash ad that is never filled.
package com.sigmob.windad.Splash;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;

public class WindSplashAD {
    private final WindSplashAdRequest request;
    private WindSplashADListener listener;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        String placementId = request.getPlacementId();
        WindAdError error = WindAdError.noAd(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onSplashAdLoadFail(error, placementId);
        });
    }

    /**
     * The bid token is ignored, so this loads just as the plain loadAd does.
     */
    public void loadAd(String bidToken) {
        loadAd();
    }

    public boolean isReady() {
        return false;
    }

    public void show(ViewGroup container) {
    }

    public void destroy() {
        listener = null;
    }
}
