// Stand-in for the Sigmob WindAd SDK (vendor-only, not rebuilt): a reward video ad that is never filled.
package com.sigmob.windad.rewardVideo;

import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;

public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always posts a no-ad error in this stub; the SDK fetches an ad and may report success.
     */
    public void loadAd() {
        String placementId = request.getPlacementId();
        WindAdError error = WindAdError.noAd(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRewardAdLoadError(error, placementId);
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
