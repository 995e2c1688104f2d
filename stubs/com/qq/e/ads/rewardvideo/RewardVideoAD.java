// Stand-in for the Tencent GDT/YLH ad SDK (vendor-only, not rebuilt): a reward video ad that is never filled.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;

public class RewardVideoAD extends LiteAbstractAD {
    private final RewardVideoADListener listener;
    private final boolean volumeOn;
    private final String token;
    private ServerSideVerificationOptions verificationOptions;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        super(context, posId);
        this.listener = listener;
        this.volumeOn = volumeOn;
        this.token = token;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.verificationOptions = options;
    }

    public void loadAD() {
        noAd(error -> {
            if (listener != null) listener.onError(error);
        });
    }

    public boolean hasShown() {
        return false;
    }

    /**
     * Does nothing here, and hasShown gives false, unlike the GDT SDK; loadAD only posts onError,
     * so no reward callbacks ever fire.
     */
    public void showAD() {
    }
}
