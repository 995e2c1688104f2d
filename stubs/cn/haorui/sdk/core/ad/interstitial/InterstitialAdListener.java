// Stand-in for the haorui ad SDK (vendor-only, not rebuilt): interstitial ad callbacks.
package cn.haorui.sdk.core.ad.interstitial;

import cn.haorui.sdk.core.loader.AdListener;

public interface InterstitialAdListener extends AdListener<InterstitialAd> {
}
