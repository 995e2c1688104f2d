/*
 * Handles an ad result string sent back to a web page through the bridge. It parses the string as
 * JSON, reports it to the page through the stored completion handler, and then reads an integer
 * type field that decides whether to update the text of the ad tip view or to remove that view.
 */
package com.syvetor.business.web;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

class AdTipHandler extends BaseWebInterface.AdResultHandler {

    final BaseWebInterface webInterface;

    final CompletionHandler completionHandler;

    AdTipHandler(final BaseWebInterface webInterface, final CompletionHandler completionHandler) {
        // AdResultHandler is an inner class of BaseWebInterface, so this qualified super call
        // binds each handler to its enclosing bridge instance.
        webInterface.super();
        this.webInterface = webInterface;
        this.completionHandler = completionHandler;
    }

    @Override
    public void onResult(String data) {
        try {
            JSONObject json = new JSONObject(data);
            reportResult(json, completionHandler);
            // A missing type field falls back to 0, which matches no case, so only the report
            // above takes effect.
            int type = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

            switch (type) {
                // 4: show the tip text, 6: remove the tip view
                case 4:
                    // The tip view may already be null, for example after a type 6 result has
                    // removed it.
                    if (webInterface.mAdTipView != null) {
                        webInterface.mAdTipView.updateTipDelayed(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    }
                    break;
                case 6:
                    webInterface.destoryAdTipView();
                    break;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
