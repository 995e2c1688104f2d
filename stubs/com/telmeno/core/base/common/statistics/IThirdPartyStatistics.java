// Stand-in for the maker's SDK (com.telmeno.core): the app's hook that uploads events to a third-party analytics service.
package com.telmeno.core.base.common.statistics;

import android.content.Context;

import org.json.JSONObject;

public interface IThirdPartyStatistics {
    void execUpload(Context context, String eventName, JSONObject properties);
}
