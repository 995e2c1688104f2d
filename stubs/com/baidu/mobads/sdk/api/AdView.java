// Stand-in for the Baidu Mobads SDK (vendor-only, not rebuilt): the banner ad view (never filled here).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }
}
