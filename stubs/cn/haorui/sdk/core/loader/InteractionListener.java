// Stand-in for the haorui ad SDK (vendor-only, not rebuilt): click callback of a shown ad.
package cn.haorui.sdk.core.loader;

public interface InteractionListener {
    void onAdClicked();
}
