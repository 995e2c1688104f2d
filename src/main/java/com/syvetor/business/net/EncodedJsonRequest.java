/*
 * Sends a JSON object through Volley as a body encoded by GZEncodeUtils.aEn3, and on reply unzips
 * the raw bytes, passes them through GZEncodeUtils.aDe3 and parses the result as JSON. A reply
 * reaches the caller's JSONObject listener only when a nested object reports success. Other
 * outcomes become a ParseError or a CommonServerError. The URL and the plain request text are kept
 * for debug logging and RequestLogger reports.
 */
package com.syvetor.business.net;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.syvetor.base.utils.CompressUtils;
import com.syvetor.business.crashreport.RequestLogger;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BuildFlags;

public class EncodedJsonRequest extends JsonRequest<String> {

    public final static int METHOD_POST = 1;
    /**
     * Used only for logging and reports; requestBody holds the plain JSON text, not the encoded
     * body that is sent.
     */
    private String url = null;
    private String requestBody = null;
    /**
     * Chooses one of two content-type prefixes in getBodyContentType; stays true unless
     * setJson(false) is called.
     */
    private boolean json = true;

    public EncodedJsonRequest(int method, String url, JSONObject jsonRequest,
                              final Response.Listener<JSONObject> listener,
                              final Response.ErrorListener errorListener) {
        // jsonRequest must be non-null, because toString is called on it here and again below.
        super(method, url, GZEncodeUtils.aEn3(jsonRequest.toString()),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // With a null listener the reply is dropped; reply text that is not a JSON
                        // object goes to errorListener as a VolleyError.
                        if (listener != null) {
                            try {
                                listener.onResponse(new JSONObject(response));
                            } catch (JSONException e) {
                                errorListener.onErrorResponse(new VolleyError(e));
                            }
                        }
                    }
                }, errorListener);
        this.url = url;
        this.requestBody = jsonRequest.toString();
        configureRetryPolicy();
    }

    public EncodedJsonRequest(String url, JSONObject jsonRequest,
                              Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener) {
        // Leaves the choice between GET and POST to Volley's legacy rule for this method constant.
        this(Method.DEPRECATED_GET_OR_POST, url, jsonRequest, listener, errorListener);
    }

    /**
     * @param response 接口真正返回的数据
     */
    public static CommonServerError createServerError(String url, String vipGiftRequest, JSONObject result, String response, int errorCode) {
        // Absent fields give the optInt and optString defaults instead of throwing, so an error is
        // still built.
        final int code = result.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String msg = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError serverError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        // The status comes from the caller's errorCode, apart from the code read from result; each
        // call also reports the request to RequestLogger.
        serverError.setStatus(errorCode);
        serverError.setErrorCode(code);
        serverError.setMessage(msg);
        serverError.setResponse(response);
        RequestLogger.getInstance().reportRequest(url, vipGiftRequest, result);
        return serverError;
    }

    private void configureRetryPolicy() {
        // 10000 ms timeout, zero retries and a backoff multiplier of 0, so a slow request fails
        // once and is not resent.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10000, 0, 0.0F);
        setRetryPolicy(retryPolicy);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // The bytes are unzipped first and then passed to aDe3; any exception in either step
            // becomes a ParseError.
            return Response.success(GZEncodeUtils.aDe3(CompressUtils.unzip(response.data)), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(String response) {
        try {
            // A null reply goes through this class's deliverError, which rewraps it as a
            // CommonServerError.
            if (response == null) {
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }
            JSONObject vipGiftResponse = new JSONObject(response);
            if (BuildFlags.isDebug()) {
                String tip = StringDecoder.decode(new byte[]{}, new byte[]{});
                tip = String.format(tip, url, requestBody, vipGiftResponse.toString());
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n" + tip);
            }
            // getJSONObject throws when the nested object is missing, which leads to the
            // ParseError branch; errno defaults to 0.
            final JSONObject data = vipGiftResponse.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int status = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int errno = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // Both checks must pass: status equal to ApiRequest.SUCCESS with errno 3 still takes
            // the error path, with status used as the errorCode.
            if (status == ApiRequest.SUCCESS && errno == 0) {
                super.deliverResponse(response);
            } else {
                CommonServerError error = createServerError(url, requestBody, data, response, status);
                super.deliverError(error);
            }
            // Runs after either branch, so failures are reported too.
            RequestLogger.getInstance().reportResponse(url, requestBody, data);
        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    public void setJson(boolean json) {
        this.json = json;
    }

    @Override
    public void deliverError(VolleyError error) {
        // Every error that reaches this method is replaced by a CommonServerError whose response
        // is a small JSON wrapper: a flag of 1, plus the server body when it parses as JSON.
        // Exceptions from put are ignored, so a non-JSON body is simply left out.
        JSONObject wrap = new JSONObject();
        try {
            wrap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (Exception e) {
        }
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                wrap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception e) {
            }
        }
        CommonServerError newError = new CommonServerError();
        newError.setResponse(wrap.toString());
        // The original error is shown only in the debug log below.
        super.deliverError(newError);
        if (BuildFlags.isDebug()) {
            String tip = StringDecoder.decode(new byte[]{}, new byte[]{});
            tip = String.format(tip, url, requestBody, error.toString());
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n" + tip);
            RequestLogger.getInstance().saveRequestLog(url, tip);
        }
    }

    // 按 json 标记选择不同的地址前缀
    @Override
    public String getBodyContentType() {
        // Both branches append getParamsEncoding to a decoded prefix; only the json flag decides
        // which prefix is used.
        if (json) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getParamsEncoding();
        }

        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getParamsEncoding();
    }
}
