// Stand-in for the Pangle/CSJ ad SDK (vendor-only, not rebuilt): the ad loader; every load answers "no ad" for the slot's code id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * Unlike the SDK, which requests ads over the network and can succeed, this loader ignores every
 * slot option except the code id and the splash timeout too. It posts each failure to the main
 * looper, so the callback never runs inside the load call.
 */
public class TTAdNative {
    /** CSJ's "no ad filled" code. */
    public static final int ERROR_NO_AD = 20001;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    private static void noAd(AdSlot slot, BiConsumer<Integer, String> onError) {
        String msg = "no ad for codeId " + slot.getCodeId();
        new Handler(Looper.getMainLooper()).post(() -> onError.accept(ERROR_NO_AD, msg));
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        noAd(slot, listener::onError);
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        noAd(slot, listener::onError);
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        noAd(slot, listener::onError);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        noAd(slot, listener::onError);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        noAd(slot, listener::onError);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        noAd(slot, listener::onError);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        noAd(slot, listener::onError);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        noAd(slot, listener::onError);
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        noAd(slot, (code, msg) -> listener.onSplashLoadFail(new CSJAdError(code, msg)));
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
