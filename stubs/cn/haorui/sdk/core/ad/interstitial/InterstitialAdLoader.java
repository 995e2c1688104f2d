// Stand-in for the haorui ad SDK (vendor-only, not rebuilt): interstitial ad loader (never filled).
package cn.haorui.sdk.core.ad.interstitial;

import android.content.Context;

import cn.haorui.sdk.core.loader.AdLoader;

public class InterstitialAdLoader extends AdLoader {
    public InterstitialAdLoader(Context context, String posId, InterstitialAdListener listener) {
        super(context, posId, listener);
    }
}
