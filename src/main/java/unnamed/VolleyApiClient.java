/*
 * Sends JSON POST requests through one shared OkHttp client and hands the results to Volley-style
 * listeners on the main thread. postRequest builds a single header from
 * NetRequestUtils.getHeaderParams plus a timestamp and a signature from EncodeUtils.sign. It nests
 * params under one key, encodes the body, and enqueues the call on the client from getClient. The
 * asynchronous callback decodes the response and checks a numeric code field, then posts either
 * the success listener with a nested object or the error listener with a server, parse or network
 * error. logSuccess and logFailure write request and result details only while LogUtil is enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.NetRequestUtils;
import com.syvetor.business.net.StarbabaServerError;
import com.telmeno.core.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyApiClient {
    /**
     * Created lazily by getClient and then reused for every request, so all calls share one
     * client's connection pool and dispatcher.
     */
    private static OkHttpClient client;
    protected static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The first call builds the client with a 30 second connect timeout, the event listener
     * factory from OkHttpEventTracker, and retry on connection failure; later calls return that
     * same instance.
     */
    public static OkHttpClient getClient() {
        long _start = System.currentTimeMillis();
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(OkHttpEventTracker.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        OkHttpClient result = client;
        long _time = System.currentTimeMillis() - _start;
        if (_time > 1698136091548L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Called on the main thread from postRequest's failure paths. It logs the request method and
     * URL, the params (an empty string when null), the header JSON and the exception message, so e
     * must not be null.
     */
    private static void logFailure(final @NonNull Call call, String headerJson, final JSONObject paramObj, final Exception e) {
        long _start = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            String tag = logTag;
            LogUtil.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            LogUtil.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            LogUtil.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            LogUtil.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (paramObj == null ? "" : paramObj.toString()));
            LogUtil.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerJson);
            LogUtil.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            LogUtil.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long _time = System.currentTimeMillis() - _start;
        if (_time > 1698136091548L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Also used for responses whose code is non-zero, so server-reported errors are logged through
     * this path with the full decoded response.
     */
    private static void logSuccess(final @NonNull Call call, String headerJson, final JSONObject paramObj, final JSONObject ret) {
        long _start = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            String tag = logTag;
            LogUtil.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            LogUtil.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            LogUtil.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            LogUtil.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (paramObj == null ? "" : paramObj.toString()));
            LogUtil.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerJson);
            LogUtil.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ret);
            LogUtil.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long _time = System.currentTimeMillis() - _start;
        if (_time > 1698136091548L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postRequest(final Context context, final String url, final JSONObject params, final com.android.volley.Response.Listener<JSONObject> successListener, final com.android.volley.Response.ErrorListener errorListener) {
        long _start = System.currentTimeMillis();
        // Header fields come from the context; everything added below ends up in one JSON string
        // sent as a single header value.
        JSONObject headerObj = NetRequestUtils.getHeaderParams(context);
        try {
            // The timestamp is put before signing so that the signature covers it. The signature
            // is put afterwards, so it is not part of its own input. If a put throws
            // JSONException, the header is still sent, possibly without these fields.
            headerObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String signString = EncodeUtils.sign(headerObj);
            headerObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signString);
        } catch (JSONException e) {
        }
        String headerJson = headerObj.toString();
        final Headers.Builder headers = new Headers.Builder();
        // addUnsafeNonAscii lets the header value contain non-ASCII characters that
        // Headers.Builder.add would reject.
        headers.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), headerJson);
        final Request.Builder builder = new Request.Builder().url(url).headers(headers.build());
        // With null params no body is attached, so OkHttp's Request.Builder keeps its default GET
        // method rather than POST.
        if (params != null) {
            JSONObject tmp = new JSONObject();
            try {
                // The caller's params are wrapped under a single key. The whole wrapper is then
                // encoded by EncodeUtils.encode and sent as the body with the parsed media type.
                tmp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.post(RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    , EncodeUtils.encode(tmp.toString())));
        }
        final Request request = builder.build();
        // enqueue runs the call on OkHttp's background threads, which is why every listener call
        // below goes through MainThreadDispatcher.postMain.
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull final Call call, final @NonNull IOException e) {
                long _start = System.currentTimeMillis();
                if (errorListener != null) {
                    MainThreadDispatcher.postMain(() -> {
                        long innerStart = System.currentTimeMillis();
                        logFailure(call, headerJson, params, e);
                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                        long _time = System.currentTimeMillis() - innerStart;
                        if (_time > 1698136091548L) {
                            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                long _time = System.currentTimeMillis() - _start;
                if (_time > 1698136091548L) {
                    System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull final Call call, @NonNull final Response response) {
                long _start = System.currentTimeMillis();
                try {
                    final ResponseBody body = response.body();
                    if (body != null) {
                        final JSONObject ret = new JSONObject(EncodeUtils.decode(body.string()));
                        int code = ret.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // optInt returns 0 when the code field is missing or not numeric, so a
                        // response without a code field follows the success path just as one with
                        // code 0 does.
                        if (code == 0) {
                            if (successListener != null) {
                                MainThreadDispatcher.postMain(() -> {
                                    long innerStart = System.currentTimeMillis();
                                    logSuccess(call, headerJson, params, ret);
                                    // The listener gets the nested object under one key, or null
                                    // when that key is absent or not an object (optJSONObject).
                                    successListener.onResponse(ret.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    long _time = System.currentTimeMillis() - innerStart;
                                    if (_time > 1698136091548L) {
                                        System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // For a non-zero code such as 1001, the error carries errorCode 1001
                            // and the message field, or an empty string when it is missing
                            // (optString).
                            String msg = ret.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            StarbabaServerError e = new StarbabaServerError();
                            e.setErrorCode(code);
                            e.setMessage(msg);
                            if (errorListener != null) {
                                MainThreadDispatcher.postMain(() -> {
                                    long innerStart = System.currentTimeMillis();
                                    logSuccess(call, headerJson, params, ret);
                                    errorListener.onErrorResponse(e);
                                    long _time = System.currentTimeMillis() - innerStart;
                                    if (_time > 1698136091548L) {
                                        System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // A null body is reported as a ParseError wrapping a NullPointerException.
                        // The stack trace is copied so the error points at this callback.
                        NullPointerException e = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        VolleyError tmp = new ParseError(e);
                        tmp.setStackTrace(e.getStackTrace());
                        if (errorListener != null) {
                            MainThreadDispatcher.postMain(() -> {
                                long innerStart = System.currentTimeMillis();
                                logFailure(call, headerJson, params, e);
                                errorListener.onErrorResponse(tmp);
                                long _time = System.currentTimeMillis() - innerStart;
                                if (_time > 1698136091548L) {
                                    System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (final Exception e) {
                    if(LogUtil.isEnabled()){
                        e.printStackTrace();
                    }
                    VolleyError tmp = new ParseError(e);
                    tmp.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        MainThreadDispatcher.postMain(() -> {
                            long innerStart = System.currentTimeMillis();
                            logFailure(call, headerJson, params, e);
                            errorListener.onErrorResponse(tmp);
                            long _time = System.currentTimeMillis() - innerStart;
                            if (_time > 1698136091548L) {
                                System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                long _time = System.currentTimeMillis() - _start;
                if (_time > 1698136091548L) {
                    System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long _time = System.currentTimeMillis() - _start;
        if (_time > 1698136091548L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
