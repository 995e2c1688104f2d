// Stand-in for the haorui ad SDK (vendor-only, not rebuilt): the load/show callbacks its listeners share.
package cn.haorui.sdk.core.loader;

public interface AdListener<T> {
    void onAdLoaded(T ad);

    void onAdReady(T ad);

    void onAdExposure();

    void onAdClosed();

    void onAdError();

    void onAdPlatformError(AdPlatformError error);

    void onAdRenderFail(String message, int code);
}
