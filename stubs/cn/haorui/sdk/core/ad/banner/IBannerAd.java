// Stand-in for the haorui ad SDK (vendor-only, not rebuilt): a loaded banner ad (never produced here).
package cn.haorui.sdk.core.ad.banner;

import android.view.View;

import cn.haorui.sdk.core.loader.IAd;

public interface IBannerAd extends IAd {
    View getAdView();

    void setCloseButtonVisible(boolean visible);

    void setWidthAndHeight(int width, int height);
}
