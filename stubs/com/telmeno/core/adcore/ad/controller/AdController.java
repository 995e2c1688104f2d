// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the video-tips overlay of reward videos.
package com.telmeno.core.adcore.ad.controller;

import android.content.Context;

public class AdController {
    private static AdController instance;
    private String videoTips;

    public static synchronized AdController getInstance(Context context) {
        if (instance == null) {
            instance = new AdController();
        }
        return instance;
    }

    public static AdController a(Context context) {
        return getInstance(context);
    }

    public void showVideoTips(String tips) {
        videoTips = tips;
    }

    public void setVideoTips(String tips) {
        showVideoTips(tips);
    }

    public void onVideoShow(String tips) {
        showVideoTips(tips);
    }

    public void c(String tips) {
        showVideoTips(tips);
    }

    public void hideVideoTips() {
        videoTips = null;
    }

    public void onVideoComplete() {
        hideVideoTips();
    }

    public void notifyVideoComplete() {
        hideVideoTips();
    }

    public void b() {
        hideVideoTips();
    }
}
