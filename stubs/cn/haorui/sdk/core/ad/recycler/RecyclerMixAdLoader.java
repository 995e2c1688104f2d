// Stand-in for the haorui ad SDK (vendor-only, not rebuilt): feed ad loader (never filled).
package cn.haorui.sdk.core.ad.recycler;

import android.content.Context;

import cn.haorui.sdk.core.loader.AdLoader;

public class RecyclerMixAdLoader extends AdLoader {
    private final int adCount;

    public RecyclerMixAdLoader(Context context, String posId, int adCount, RecyclerMixAdListener listener) {
        super(context, posId, listener);
        this.adCount = adCount;
    }
}
