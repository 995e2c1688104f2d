// Stand-in for the Tencent GDT/YLH ad SDK (vendor-only, not rebuilt): a splash ad that is never filled.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;

public class SplashAD extends LiteAbstractAD {
    private final SplashADListener listener;
    private final int fetchDelay;
    private final String token;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        super(context, posId);
        this.listener = listener;
        this.fetchDelay = fetchDelay;
        this.token = token;
    }

    public void fetchAdOnly() {
        noAd(error -> {
            if (listener != null) listener.onNoAD(error);
        });
    }

    /**
     * Does nothing here, unlike the GDT SDK, which shows the fetched splash in the container.
     */
    public void showAd(ViewGroup container) {
    }
}
