// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the splash "click eye" (small window after the splash); the stand-in has no splash ad.
package com.telmeno.core.adcore.ad.utils;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeManager {
    private static final SplashClickEyeManager INSTANCE = new SplashClickEyeManager();
    private CSJSplashAd splashAd;
    private View splashView;
    private View decorView;
    private boolean supportClickEye;

    public interface AnimationCallback {
        void onAnimationStart(int code);

        void onAnimationEnd();
    }

    public static SplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    public void setSplashInfo(CSJSplashAd splashAd, View splashView, View decorView) {
        this.splashAd = splashAd;
        this.splashView = splashView;
        this.decorView = decorView;
    }

    public boolean isSupportClickEye() {
        return supportClickEye;
    }

    public void setSupportClickEye(boolean supportClickEye) {
        this.supportClickEye = supportClickEye;
    }

    public void clearData() {
        splashAd = null;
        splashView = null;
        decorView = null;
    }

    public void startClickEyeAnimation(View splashView, ViewGroup container, AnimationCallback callback) {
        callback.onAnimationStart(0);
        callback.onAnimationEnd();
    }
}
