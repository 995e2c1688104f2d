// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): a native ad render on a container (obfuscated name); the stand-in inflates no layout.
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.BaseAdView;

public class e0 implements h {
    private final Context context;
    private final ViewGroup container;
    private BaseAdView<?> nativeData;
    private boolean enableDownloadListener;
    private boolean showBannerImage;
    private boolean showCloseBtn;
    private int[] btnColors;
    private int btnTextColor;

    public e0(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    public void H(int[] colors) {
        btnColors = colors;
    }

    public void I(int color) {
        btnTextColor = color;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        return (T) container;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container;
    }

    @Override
    public View getClickView() {
        return container;
    }

    @Override
    public View getCloseBtn() {
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        return null;
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public ImageView getIconIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return null;
    }

    @Override
    public TextView getDesTV() {
        return null;
    }

    @Override
    public TextView getTitleTV() {
        return null;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void setEnableDownloadListener(boolean enable) {
        enableDownloadListener = enable;
    }

    @Override
    public void setNativeData(BaseAdView<?> nativeData) {
        this.nativeData = nativeData;
    }

    @Override
    public void setShowBannerImage(boolean show) {
        showBannerImage = show;
    }

    @Override
    public void setShowCloseBtn(boolean show) {
        showCloseBtn = show;
    }
}
