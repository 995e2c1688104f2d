// Stand-in for the haorui ad SDK (vendor-only, not rebuilt): banner ad callbacks.
package cn.haorui.sdk.core.ad.banner;

import cn.haorui.sdk.core.loader.AdListener;

public interface BannerAdListener extends AdListener<IBannerAd> {
}
