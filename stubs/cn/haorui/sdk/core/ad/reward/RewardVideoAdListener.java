// Stand-in for the haorui ad SDK (vendor-only, not rebuilt): reward video ad callbacks.
package cn.haorui.sdk.core.ad.reward;

import java.util.Map;

import cn.haorui.sdk.core.loader.AdListener;

public interface RewardVideoAdListener extends AdListener<RewardVideoAd> {
    void onVideoCached();

    void onReward(Map<String, Object> extra);
}
