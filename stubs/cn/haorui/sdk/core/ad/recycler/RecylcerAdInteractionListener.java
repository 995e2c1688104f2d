// Stand-in for the haorui ad SDK (vendor-only, not rebuilt): feed ad interaction callbacks (the SDK's own spelling).
package cn.haorui.sdk.core.ad.recycler;

public interface RecylcerAdInteractionListener {
    void onAdClicked();

    void onAdClosed();

    void onAdRenderFailed();
}
