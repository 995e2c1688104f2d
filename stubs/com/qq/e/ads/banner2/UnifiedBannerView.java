// Stand-in for the Tencent GDT/YLH ad SDK (vendor-only, not rebuilt): the banner ad view, never filled.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final String posId;
    private final String token;
    private UnifiedBannerADListener listener;
    private int refresh;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> loadParams, String token) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        this.token = token;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }

    /**
     * Only posts onNoAD with code 5004 to the main thread and never shows a banner, unlike the GDT
     * SDK, which requests a banner and renders it into this view.
     */
    public void loadAD() {
        AdError error = AdError.noAd(posId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onNoAD(error);
        });
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String winnerAdnId) {
    }

    public void destroy() {
        listener = null;
    }
}
