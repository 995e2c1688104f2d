// Stand-in for the Tencent GDT/YLH ad SDK (vendor-only, not rebuilt): a native ad loader that is never filled.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class NativeUnifiedAD {
    private final Context context;
    private final String posId;
    private final NativeADUnifiedListener listener;
    private final String token;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.token = token;
    }

    /**
     * Ignores count and only posts onNoAD, unlike the GDT SDK, which can return ads through
     * onADLoaded.
     */
    public void loadData(int count) {
        AdError error = AdError.noAd(posId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onNoAD(error);
        });
    }
}
