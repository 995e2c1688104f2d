// Stand-in for the Pangle/CSJ ad SDK (vendor-only, not rebuilt): its constants.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
