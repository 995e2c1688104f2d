/*
 * Sends a JSON body through ApiRequest.send with encoding turned off, so both the request and the
 * reply travel as plain JSON text.
 */
package com.syvetor.business.net;

import com.android.volley.Response;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 明文的 API 请求
 */
public class PlainApiRequest {
    public static Call postPlain(String url, final JSONObject dataObject,
                                 final Response.Listener<JSONObject> listener,
                                 final Response.ErrorListener errorListener) {
        return ApiRequest.send(false, url, dataObject, listener, errorListener);
    }
}
