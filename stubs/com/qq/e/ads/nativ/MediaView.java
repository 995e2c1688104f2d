// Stand-in for the Tencent GDT/YLH ad SDK (vendor-only, not rebuilt): the video container of a native ad.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
