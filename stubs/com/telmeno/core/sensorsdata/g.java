// Stand-in for the maker's SDK (com.telmeno.core): its report of a user property to the maker's server, not rebuilt: it answers with a failure.
package com.telmeno.core.sensorsdata;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class g {
    private static final g INSTANCE = new g();

    public static g d() {
        return INSTANCE;
    }

    public void h(JSONObject properties, Response.Listener<?> listener, Response.ErrorListener errorListener) {
        errorListener.onErrorResponse(new VolleyError(properties.toString()));
    }
}
