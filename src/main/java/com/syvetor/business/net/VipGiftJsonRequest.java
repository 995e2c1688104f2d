/*
 * Volley JSON request that decompresses each response body with CompressUtils.unzip, parses it as
 * a JSONObject, and routes it by an inner data object: success goes to the listener, anything else
 * becomes a CommonServerError for the error listener. Both constructors give the request a
 * 10-second timeout with no retries. Each delivered response is reported to RequestLogger, and
 * debug builds also log errors and large responses. newInstance marks the request as JSON, which
 * changes only the content-type prefix in getBodyContentType.
 */
package com.syvetor.business.net;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvetor.base.utils.CompressUtils;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.crashreport.RequestLogger;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.DebugLog;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BuildFlags;
import unnamed.DebugLogger;

/**
 * <p>
 * Description : JSON类型请求<br>
 * Description : 	1、错误信息处理<br>
 * Description : 	2、响应的处理<br>
 */
public class VipGiftJsonRequest extends JsonObjectRequest {

    /**
     * A response succeeds only when the data object's code equals this value and the field read as
     * state is 0.
     */
    public static final int SUCCESS = 1;


    private String requestBody;//请求参数

    private String requestUrl;

    private boolean isJsonRequest = false;

    /**
     * 错误码解析 构造错误信息
     *
     * @param requestUrl 请求 url
     * @param requestBody 请求参数
     * @param response 响应数据
     * @param data 响应中的数据对象
     * @param status 状态码
     */
    public static CommonServerError buildServerError(String requestUrl, String requestBody, JSONObject response,
                                                     JSONObject data, int status) {
        // Both reads use opt methods, so a missing code yields 0 instead of throwing.
        int errorCode = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Code 4 is also shown to the user as a toast, in addition to being returned as an error.
        if (errorCode == 4) {
            ToastUtils.showToast(AppHelper.getApplication(), message);
        }

        // The exception text is a decoded prefix followed by the whole data object's JSON; code,
        // status and message are passed separately through the setters below.
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(message);


        if (BuildFlags.isDebug()) {
            String errorTest = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + "   " + message + "   " + requestUrl;
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), errorTest);
        }

        // Runs in every build, so each failing response is reported together with its URL and
        // request body.
        RequestLogger.getInstance().reportRequest(requestUrl, requestBody, response);

        return error;

    }

    public VipGiftJsonRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response
            .ErrorListener errorListener) {
        super(url, jsonRequest, listener, errorListener);

        this.requestUrl = url;

        // The null check comes after super, so super still receives null while requestBody records
        // the text of an empty JSONObject.
        if (jsonRequest == null) {
            jsonRequest = new JSONObject();
        }

        this.requestBody = jsonRequest.toString();
        DebugLog.logJson(jsonRequest.toString());
        setRetryPolicy();
    }

    public VipGiftJsonRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response
            .ErrorListener errorListener) {

        super(method, url, jsonRequest, listener, errorListener);

        this.requestUrl = url;

        if (jsonRequest == null) {
            jsonRequest = new JSONObject();
        }

        this.requestBody = jsonRequest.toString();
        setRetryPolicy();
    }


    private void setRetryPolicy() {
        // 10,000 ms timeout, 0 retries and a backoff multiplier of 0, so a timed-out request fails
        // at once.
        this.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 0, 0));
    }

    public static VipGiftJsonRequest newInstance(String url, JSONObject jsonRequest,
                                                 Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        VipGiftJsonRequest vipGiftJsonRequest = new VipGiftJsonRequest(url, jsonRequest, listener, errorListener);
        // Only requests built here take the first branch of getBodyContentType.
        vipGiftJsonRequest.setJsonRequest(true);
        return vipGiftJsonRequest;
    }


    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is always treated as compressed, and any unzip or JSON failure, including a
            // body that is not a JSON object, becomes a ParseError.
            String jsonString = CompressUtils.unzip(response.data);
            JSONObject jsonObject = new JSONObject(jsonString);

            // Cache headers parsed from the HTTP response let Volley's cache handle the result as
            // usual.
            return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(final JSONObject response) {

        try {
            DebugLog.logJson(response.toString());
            // getJSONObject throws when the data object is missing, which the catch below turns
            // into a ParseError; the field reads after it use opt defaults instead.
            JSONObject data = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int code = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing state defaults to 0. Example: code 1 with state 0 goes to the listener;
            // code 1 with state 2, or code 0, goes through buildServerError with status set to
            // that code.
            int state = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            if (code == SUCCESS && state == 0) {
                super.deliverResponse(response);
            } else {
                CommonServerError error = buildServerError(requestUrl, requestBody, response, data, code);
                // super.deliverError bypasses this class's override, so server errors never reach
                // the debug logging there.
                super.deliverError(error);
            }

            if (BuildFlags.isDebug()) {
                // Debug only: an integer field of the response is read, and values above 500 are
                // logged together with the URL.
                int length = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (length > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + length + "   " + getUrl());
                }
            }

            // Runs after delivery for both the success and the server-error outcome, but not when
            // parsing the data object failed.
            RequestLogger.getInstance().reportResponse(requestUrl, requestBody, response);

        } catch (JSONException e) {
            e.printStackTrace();
            // This ParseError also goes straight to the error listener, bypassing the overridden
            // deliverError.
            super.deliverError(new ParseError(e));
        }
    }

    public void setJsonRequest(boolean jsonRequest) {
        isJsonRequest = jsonRequest;
    }

    @Override
    public void deliverError(VolleyError volleyError) {
        // Errors that Volley delivers, such as timeouts or ParseErrors from parseNetworkResponse,
        // reach the listener first; the logging follows and only in debug builds.
        super.deliverError(volleyError);
        if (BuildFlags.isDebug()) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The decoded format takes the URL, request body and error text, in that order.
            String log = String.format(format, requestUrl, requestBody, volleyError.toString());
            DebugLogger.logObject(log);

            RequestLogger.getInstance().saveRequestLog(requestUrl, log);
        }
    }

    @Override
    public String getBodyContentType() {
        // Both branches append getParamsEncoding to a decoded prefix; the prefix depends on
        // whether setJsonRequest(true) was called, as newInstance does.
        if (isJsonRequest) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getParamsEncoding();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getParamsEncoding();
        }
    }
}
