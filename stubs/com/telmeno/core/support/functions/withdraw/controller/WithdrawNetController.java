// Stand-in for the maker's SDK (com.telmeno.core): its withdraw API on the maker's server, not rebuilt: each request answers with a failure naming it.
package com.telmeno.core.support.functions.withdraw.controller;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class WithdrawNetController {
    public WithdrawNetController(Context context) {
    }

    public void withdraw(int type, String token, String adId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        errorListener.onErrorResponse(new VolleyError(type + " " + adId));
    }

    public void withdrawToWx(String userId, String batchId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        errorListener.onErrorResponse(new VolleyError(userId + " " + batchId));
    }

    public void getWithdrawOptionList(String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        errorListener.onErrorResponse(new VolleyError(userId));
    }

    public void getWithdrawRecordList(String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        errorListener.onErrorResponse(new VolleyError(userId));
    }
}
