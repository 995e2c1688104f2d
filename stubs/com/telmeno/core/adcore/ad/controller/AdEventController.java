// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the upload of ad events to the maker's servers (nothing is sent here).
package com.telmeno.core.adcore.ad.controller;

import android.content.Context;

import org.json.JSONObject;

public class AdEventController {
    private static AdEventController instance;

    public static synchronized AdEventController getInstance(Context context) {
        if (instance == null) {
            instance = new AdEventController();
        }
        return instance;
    }

    public void uploadEvent(String eventName, JSONObject json) {
    }
}
