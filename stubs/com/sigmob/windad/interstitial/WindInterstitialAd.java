// Stand-in for the Sigmob WindAd SDK (vendor-only, not rebuilt): an interstitial ad that is never filled.
package com.sigmob.windad.interstitial;

import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;

public class WindInterstitialAd {
    private final WindInterstitialAdRequest request;
    private WindInterstitialAdListener listener;

    public WindInterstitialAd(WindInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always posts a no-ad error in this stub; the SDK fetches an ad and may report success.
     */
    public void loadAd() {
        String placementId = request.getPlacementId();
        WindAdError error = WindAdError.noAd(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onInterstitialAdLoadError(error, placementId);
        });
    }

    public void loadAd(String bidToken) {
        loadAd();
    }

    public boolean isReady() {
        return false;
    }

    public void show(HashMap<String, String> options) {
    }

    public void destroy() {
        listener = null;
    }
}
