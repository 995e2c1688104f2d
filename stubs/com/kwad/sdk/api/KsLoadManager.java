// Stand-in for the Kuaishou ad SDK (vendor-only, not rebuilt): the load manager; every load answers "no ad" for the scene's position id.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * Every load method here reports ERROR_NO_AD (40003) through the listener's onError, posted to the
 * main thread, and never calls a load-success callback, unlike the Kuaishou SDK, which fetches ads
 * and reports filled ones through those callbacks.
 */
public class KsLoadManager {
    /** Kuaishou's "no ad filled" code. */
    public static final int ERROR_NO_AD = 40003;

    private static void noAd(KsScene scene, BiConsumer<Integer, String> onError) {
        String msg = "no ad for posId " + scene.getPosId();
        new Handler(Looper.getMainLooper()).post(() -> onError.accept(ERROR_NO_AD, msg));
    }

    /** No bidding token without the SDK. */
    public String getBidRequestToken(KsScene scene) {
        return null;
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        noAd(scene, listener::onError);
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        noAd(scene, listener::onError);
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        noAd(scene, listener::onError);
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        noAd(scene, listener::onError);
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        noAd(scene, listener::onError);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        noAd(scene, listener::onError);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        noAd(scene, listener::onError);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}
