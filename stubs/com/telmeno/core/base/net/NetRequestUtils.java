// Stand-in for the maker's SDK (com.telmeno.core): the header parameters of its API requests (none configured here).
package com.telmeno.core.base.net;

import android.content.Context;

import org.json.JSONObject;

public class NetRequestUtils {
    public static JSONObject getHeaderParams(Context context) {
        return new JSONObject();
    }
}
