// Stand-in for the haorui ad SDK (vendor-only, not rebuilt): a loader whose every load ends in "no ad".
package cn.haorui.sdk.core.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class AdLoader {
    /** The platform's "no ad filled" code. */
    public static final int ERROR_NO_AD = 204;

    protected final Context context;
    protected final String posId;
    private AdListener<?> listener;

    protected AdLoader(Context context, String posId, AdListener<?> listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        AdPlatformError error = new AdPlatformError(ERROR_NO_AD, "no ad for position " + posId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdPlatformError(error);
                listener.onAdError();
            }
        });
    }

    /** The price of the loaded ad; none is ever loaded. */
    public String eCPM() {
        return null;
    }

    public void destroy() {
        listener = null;
    }
}
