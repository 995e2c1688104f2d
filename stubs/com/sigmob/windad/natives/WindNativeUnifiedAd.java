// Stand-in for the Sigmob WindAd SDK (vendor-only, not rebuilt): a native ad loader that is never filled.
package com.sigmob.windad.natives;

import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;

import java.util.List;

public class WindNativeUnifiedAd {
    private final WindNativeAdRequest request;
    private WindNativeAdLoadListener listener;

    public WindNativeUnifiedAd(WindNativeAdRequest request) {
        this.request = request;
    }

    public void setNativeAdLoadListener(WindNativeAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Always posts onAdError in this stub; the SDK fetches ads and hands filled ones to onAdLoad.
     */
    public void loadAd() {
        String placementId = request.getPlacementId();
        WindAdError error = WindAdError.noAd(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdError(error, placementId);
        });
    }

    public void loadAd(String bidToken) {
        loadAd();
    }

    public void destroy() {
        listener = null;
    }

    public interface WindNativeAdLoadListener {
        void onAdLoad(List<WindNativeAdData> ads, String placementId);

        void onAdError(WindAdError error, String placementId);
    }
}
