// Stand-in for the Pangle/CSJ ad SDK (vendor-only, not rebuilt): the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** No bidding token without the SDK. */
    public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) {
        return null;
    }
}
