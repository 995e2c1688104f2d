// Stand-in for the Tencent GDT/YLH ad SDK (vendor-only, not rebuilt): the base of its non-view ads: no ad is ever loaded, so no price and nothing to notify.
package com.qq.e.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.Map;
import java.util.function.Consumer;

public abstract class LiteAbstractAD implements IBidding {
    protected final Context context;
    protected final String posId;

    protected LiteAbstractAD(Context context, String posId) {
        this.context = context;
        this.posId = posId;
    }

    /** Answers a load with "no ad" for the position id, on the main thread like the SDK. */
    protected void noAd(Consumer<AdError> onNoAd) {
        AdError error = AdError.noAd(posId);
        new Handler(Looper.getMainLooper()).post(() -> onNoAd.accept(error));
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
}
