/*
 * Turns an ad result into a navigation of the bridge's web view. The JSON is filled with ad
 * information, serialized, placed between two decoded strings, and then loaded and tracked as a
 * URL.
 */
package com.syvetor.business.web;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

class LoadUrlHandler extends BaseWebInterface.AdResultHandler {

    final BaseWebInterface webInterface;

    LoadUrlHandler(final BaseWebInterface webInterface) {
        webInterface.super();
        this.webInterface = webInterface;
    }

    @Override
    public void onResult(String data) {
        DWebView dWebView = webInterface.getWebView();
        // Without a web view, the result is dropped silently.
        if (dWebView != null) {
            try {
                JSONObject json = new JSONObject(data);
                fillAdInfo(json);
                // The whole serialized JSON object sits in the middle of the URL.
                String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                dWebView.loadUrl(url);
                // Called after loading with the identical URL, so the analytics helper records the
                // same load.
                SensorsDataAutoTrackHelper.loadUrl2(dWebView, url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
