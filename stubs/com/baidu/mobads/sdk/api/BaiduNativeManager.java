// Stand-in for the Baidu Mobads SDK (vendor-only, not rebuilt): the native/express ad loader; every load answers "no ad" for its ad place id.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class BaiduNativeManager {
    /** Mobads' "no ad filled" code. */
    public static final int ERROR_NO_AD = 3040;

    private final Context context;
    private final String adPlaceId;
    private final boolean cacheVideo;
    private String appSid;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, false);
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.cacheVideo = cacheVideo;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    /**
     * In this stub every feed load posts onNoAd with ERROR_NO_AD to the main thread and never
     * calls onNativeLoad, unlike the Mobads SDK, which requests ads and can deliver them.
     */
    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        String msg = "no ad for adPlaceId " + adPlaceId;
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAd(ERROR_NO_AD, msg));
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        String msg = "no ad for adPlaceId " + adPlaceId;
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAd(ERROR_NO_AD, msg));
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
