// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the release of an ad view (obfuscated name of AdViewCleanup).
package com.telmeno.core.adcore.ad.controller;

import android.view.View;
import android.view.ViewGroup;

public class A extends AdViewCleanup {
    public static void b(ViewGroup container, View adView, Runnable release) {
        register(container, adView, release);
    }
}
