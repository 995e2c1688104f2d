// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the layout that holds an ad's media view.
package com.telmeno.core.adcore.ad.view.media;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaViewLayout extends FrameLayout {
    private final FrameLayout mediaContainer;

    public MediaViewLayout(Context context) {
        super(context);
        mediaContainer = new FrameLayout(context);
        addView(mediaContainer);
    }

    public FrameLayout a() {
        return mediaContainer;
    }
}
