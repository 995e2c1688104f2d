// Stand-in for the haorui ad SDK (vendor-only, not rebuilt): banner ad loader (never filled).
package cn.haorui.sdk.core.ad.banner;

import android.content.Context;

import cn.haorui.sdk.core.loader.AdLoader;

public class BannerAdLoader extends AdLoader {
    public BannerAdLoader(Context context, String posId, BannerAdListener listener) {
        super(context, posId, listener);
    }
}
