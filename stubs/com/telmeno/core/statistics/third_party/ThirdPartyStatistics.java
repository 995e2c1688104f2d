// Stand-in for the maker's SDK (com.telmeno.core): its hand-over of events to a third-party analytics service; the upload is not rebuilt.
package com.telmeno.core.statistics.third_party;

import android.content.Context;

import org.json.JSONObject;

public class ThirdPartyStatistics {
    private static final ThirdPartyStatistics INSTANCE = new ThirdPartyStatistics();

    public static ThirdPartyStatistics getInstance() {
        return INSTANCE;
    }

    public void execUpload(Context context, String eventName, JSONObject properties) {
    }
}
