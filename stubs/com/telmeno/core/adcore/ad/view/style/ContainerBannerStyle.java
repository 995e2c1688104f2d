// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): a banner render on a container.
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

public class ContainerBannerStyle extends e0 implements AdStyleRender {
    public ContainerBannerStyle(Context context, ViewGroup container) {
        super(context, container);
    }

    public void release() {
        setNativeData(null);
    }
}
