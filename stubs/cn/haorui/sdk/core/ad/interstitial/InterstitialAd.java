// Stand-in for the haorui ad SDK (vendor-only, not rebuilt): a loaded interstitial ad (never produced here).
package cn.haorui.sdk.core.ad.interstitial;

import android.app.Activity;

import cn.haorui.sdk.core.loader.IAd;

public interface InterstitialAd extends IAd {
    void showAd(Activity activity);
}
