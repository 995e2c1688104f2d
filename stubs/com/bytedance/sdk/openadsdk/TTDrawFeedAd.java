// Stand-in for the Pangle/CSJ ad SDK (vendor-only, not rebuilt): a loaded draw feed ad (never produced here).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTDrawFeedAd extends TTFeedAd {
    void setActivityForDownloadApp(Activity activity);

    void setCanInterruptVideoPlay(boolean canInterrupt);
}
