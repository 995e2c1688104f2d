// Stand-in for the haorui ad SDK (vendor-only, not rebuilt): reward video ad loader (never filled).
package cn.haorui.sdk.core.ad.reward;

import android.content.Context;

import cn.haorui.sdk.core.loader.AdLoader;

public class RewardVideoLoader extends AdLoader {
    public RewardVideoLoader(Context context, String posId, RewardVideoAdListener listener) {
        super(context, posId, listener);
    }
}
