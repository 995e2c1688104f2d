// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the front that loads and shows an ad; it loads nothing and answers "no ad".
package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telmeno.core.adcore.ad.data.b;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.common.ad.SceneAdRequest;

public class AdWorker {
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private IAdListener listener;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.request = request;
        this.params = params;
        this.listener = listener;
    }

    public void e1() {
        String msg = "no ad for position " + request.getPositionId();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailed(msg);
            }
        });
    }

    public void C1(Activity activity) {
    }

    public void G1(Activity activity, int index) {
    }

    public void P() {
    }

    public void N() {
    }

    public void y1(IAdListener listener) {
        this.listener = listener;
    }

    public AdWorkerParams n0() {
        return params;
    }

    public AdLoader s0() {
        return null;
    }

    public b U() {
        return null;
    }

    public void trackMGet() {
    }

    public void trackMPrepare() {
    }
}
