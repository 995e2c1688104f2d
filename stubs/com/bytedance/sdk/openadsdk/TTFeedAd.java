// Stand-in for the Pangle/CSJ ad SDK (vendor-only, not rebuilt): a loaded feed ad (never produced here).
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
