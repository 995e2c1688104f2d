/*
 * Sends JSON requests asynchronously through one shared OkHttp client and reports each outcome to
 * a Volley-style listener or error listener. postEncrypted and send build the request, encode the
 * body with GZEncodeUtils.aEn3 when asked, enqueue it and return the Call right away so the caller
 * can cancel it. The callback reads the reply, decoding it with aDe3 where needed, and takes a
 * status and a sub-error code from a nested result object. From these it picks success, a server
 * error built by buildError, or a local failure. Callbacks run on OkHttp's background threads, not
 * the main thread.
 */
package com.syvetor.business.net;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BuildFlags;

/**
 * API 请求工具类
 *
 * 提供 JSONObject 请求
 */
public class ApiRequest {

    protected static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A reply counts as success only when the result object's status equals this value and its
     * sub-error code is 0; any other status goes to errorListener through buildError.
     */
    public static final int SUCCESS = 1;

    private static OkHttpClient client;

    /**
     * Created on first use and then reused for every request, so all calls share one connection
     * pool, the 10-second connect timeout and retry on connection failure.
     */
    private static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true) //设置出现错误进行重新连接。
                    .build();
        }
        return client;
    }

    public static Call postEncrypted(String url, final JSONObject dataObject,
                                     final Listener<JSONObject> listener,
                                     final ErrorListener errorListener) {
        // Same as send(true, ...): the body is encoded before sending and the reply is decoded
        // before parsing.
        return send(true, url, dataObject, listener, errorListener);
    }

    /**
     * With a null dataObject no body is attached and the builder keeps OkHttp's default GET
     * method. The result arrives later through the listeners, never through the returned Call.
     */
    public static Call send(boolean useEncrypt, String url, final JSONObject dataObject,
                            final Listener<JSONObject> listener,
                            final ErrorListener errorListener) {
        Request.Builder builder = new Request.Builder().url(url);
        if(dataObject != null) {
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestBody content;
            if (useEncrypt) {
                // Only the output of aEn3 applied to the JSON text goes on the wire, not the JSON
                // itself.
                content = RequestBody.create(
                        GZEncodeUtils.aEn3(dataObject.toString()), mediaType);
            } else {
                content = RequestBody.create(dataObject.toString(), mediaType);
            }
            builder.post(content);
        }
        Request request = builder.build();
        Call call = getClient().newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
                // A transport failure with no response: the error carries only e.toString() as its
                // response text, with no status or error code set.
                logFailure(call, dataObject, e);
                if(errorListener != null) {
                    CommonServerError error = new CommonServerError();
                    error.setResponse(e.toString());
                    errorListener.onErrorResponse(error);
                }
            }

            @Override
            public void onResponse(@NonNull final Call call, @NonNull final Response response)  {
                // The HTTP status code is not consulted; any reply with a body is judged only by
                // its content.
                ResponseBody resBody = response.body();
                if(resBody != null) {
                    JSONObject recvJsonObj = null;
                /*
                  错误码
                 */
                    int statusCode = 0;
                    /**
                     * 子错误码
                     * 0 成功
                     */
                    int errorCode = 0;
                    /*
                    执行结果
                     */
                    JSONObject actionResult = null;


                    // Holds any parse failure so that the branching below happens outside the try
                    // block.
                    Throwable throwable = null;

                    try {
                        // string() reads the whole body at once, and it cannot be read a second
                        // time.
                        String resContent = resBody.string();

                        if (useEncrypt) {
                            // A reply that starts and ends with the decoded markers is parsed as
                            // plain JSON. Any other reply goes through aDe3, and if that output is
                            // not valid JSON the raw text is parsed again. Only when both attempts
                            // fail does the JSONException reach the outer catch. Exceptions other
                            // than JSONException thrown by aDe3 skip the retry and go straight to
                            // the outer catch.
                            if (resContent.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    && resContent.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                recvJsonObj = new JSONObject(resContent);
                            } else {
                                try {
                                    recvJsonObj = new JSONObject(GZEncodeUtils.aDe3(resContent));
                                } catch (JSONException e) {
                                    recvJsonObj = new JSONObject(resContent);
                                }
                            }
                        } else {
                            recvJsonObj = new JSONObject(resContent);
                        }

                        // getJSONObject throws when the result object is missing or not an object,
                        // which leads to the failure branch. optInt returns 0 for a missing key,
                        // so a missing status never equals SUCCESS (1). A result with status 1 and
                        // no sub-error code counts as success.
                        actionResult = recvJsonObj.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        statusCode = actionResult.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        errorCode = actionResult.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                        throwable = null;
                    } catch (Exception e) {
                        actionResult = null;
                        throwable = e;
                    }


                    if (throwable != null) {
                        CommonServerError error = new CommonServerError();
                        error.setMessage(throwable.toString());
                        logFailure(call, dataObject, error);
                        if (errorListener != null) {
                            errorListener.onErrorResponse(error);
                        }
                    } else if (statusCode == SUCCESS && errorCode == 0) {
                        // The listener receives the whole top-level object, not just the result
                        // object.
                        logResponse(call, dataObject, recvJsonObj);
                        if (listener != null) {
                            listener.onResponse(recvJsonObj);
                        }
                    } else {
                        // A server-reported error is logged as a normal response, not as a
                        // failure.
                        logResponse(call, dataObject, recvJsonObj);
                        if (errorListener != null) {
                            CommonServerError error = buildError(actionResult, recvJsonObj.toString(), statusCode);
                            errorListener.onErrorResponse(error);
                        }
                    }

                } else {
                    // A response without a body is reported as a failure with a fixed decoded
                    // message.
                    CommonServerError error = new CommonServerError();
                    error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logFailure(call, dataObject, error);
                    if(errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                }
            }
        });
        return call;
    }

    /**
     * Takes the sub-error code (0 when absent) and the message from the result object, the status
     * from the caller, and the full reply text as the response. The constructor text is a decoded
     * prefix followed by the result object's JSON.
     */
    private static CommonServerError buildError(JSONObject actionResult, String json, int statusCode) {
        final int errorCode = actionResult.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String message = actionResult.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + actionResult);
        error.setStatus(statusCode);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        error.setResponse(json);
        return error;
    }

    /**
     * Writes output only in debug builds: marker lines, then method, URL, request JSON (empty when
     * null) and the parsed reply.
     */
    private static void logResponse(@NonNull final Call call, final JSONObject dataObject, final JSONObject result) {
        if (BuildFlags.isDebug()) {
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (dataObject == null ? "" : dataObject.toString()));
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors logResponse but logs the exception message in place of the reply; it is also called
     * for locally built CommonServerError values.
     */
    private static void logFailure(@NonNull final Call call, final JSONObject dataObject, final Exception e) {
        if (BuildFlags.isDebug()) {
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (dataObject == null ? "" : dataObject.toString()));
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
