// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the render of a native ad.
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.BaseAdView;

public interface INativeAdRender {
    <T extends ViewGroup> T getAdContainer();

    ViewGroup getBannerContainer();

    View getClickView();

    View getCloseBtn();

    ImageView getAdTagIV();

    ImageView getBannerIV();

    ImageView getIconIV();

    TextView getBtnTV();

    TextView getDesTV();

    TextView getTitleTV();

    Context getContext();

    int getLayoutId();

    void setEnableDownloadListener(boolean enable);

    void setNativeData(BaseAdView<?> nativeData);

    void setShowBannerImage(boolean show);

    void setShowCloseBtn(boolean show);
}
