// Stand-in for the Sigmob WindAd SDK (vendor-only, not rebuilt): the reward outcome of a video.
package com.sigmob.windad.rewardVideo;

public interface WindRewardInfo {
    boolean isReward();
}
