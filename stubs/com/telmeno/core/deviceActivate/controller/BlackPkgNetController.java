// Stand-in for the maker's SDK (com.telmeno.core): its report of the device fingerprint to the maker's server, not rebuilt: it answers with a failure.
package com.telmeno.core.deviceActivate.controller;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class BlackPkgNetController {
    public BlackPkgNetController(Context context) {
    }

    public void r(String blackBox, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (errorListener != null) {
            errorListener.onErrorResponse(new VolleyError(blackBox));
        }
    }
}
