// Stand-in for the haorui ad SDK (vendor-only, not rebuilt): a loaded reward video ad (never produced here).
package cn.haorui.sdk.core.ad.reward;

import cn.haorui.sdk.core.loader.IAd;

public interface RewardVideoAd extends IAd {
    void showAd();
}
