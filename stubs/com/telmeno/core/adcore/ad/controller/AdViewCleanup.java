// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the release of an ad view when it leaves the window.
package com.telmeno.core.adcore.ad.controller;

import android.view.View;
import android.view.ViewGroup;

public class AdViewCleanup {
    public static void register(ViewGroup container, View adView, Runnable release) {
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                release.run();
            }
        });
    }
}
