/*
 * Builds protobuf requests, sends them through Volley, and hands each decoded reply to the base
 * class's listeners as a message of a type the caller picks. A caller starts with newBuilder,
 * which binds the context's request queue and the response prototype, then may set a request
 * message and raw mode before building. Later the base class calls createRequest with a uri, which
 * wraps this state in a ProtobufVolleyRequest. That inner request sends the message as its body
 * and keeps the response bytes unchanged through the network step. On delivery it decodes them
 * straight into the prototype's type, or first unwraps a NetProtobuf.Response envelope and checks
 * its code. Success and failure both come back through the outer deliverResponse and deliverError,
 * which log when logging is enabled and then call the stored listeners.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.RequestQueues;
import com.syvetor.business.net.StarbabaServerError;
import com.telmeno.core.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Generic over the expected response message type: T fixes what successful responses are decoded
 * into and what responseListener receives.
 */
public class ProtobufNetRequest<T extends Message> extends BaseNetRequest<ProtobufNetRequest<T>, T> {

    /** 请求消息的体 */
    private final Message requestMessage;

    /** 请求消息的响应原型 */
    private final T responsePrototype;

    /**
     * When true, the whole response body is decoded as T; when false, it is first parsed as a
     * NetProtobuf.Response envelope whose data field holds T. Copied from the builder and passed
     * unchanged into each ProtobufVolleyRequest.
     */
    private boolean rawMode;

    protected ProtobufNetRequest(Builder<T> b) {
        super(b);
        // A message set on the builder wins; otherwise the requestData field, as left by the base
        // constructor, is cast to Message. If it holds another non-null type the cast throws
        // ClassCastException, and if both are null no body is sent.
        this.requestMessage = b.requestMessage != null ? b.requestMessage : (Message) requestData;
        this.responsePrototype = b.responsePrototype;
        this.rawMode = b.rawMode;
        requestType = 0;
    }


    /**
     * Final success step for a decoded message. It logs the method, URL, request message as JSON,
     * uri and response, then forwards the message to responseListener through a raw cast, so the
     * listener's declared type is not checked here.
     */
    private void deliverResponse(String url, Message message) {
        long t = System.currentTimeMillis();
        // Response logger
        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestMethod);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // The response is printed as JSON only when it is non-null and its simple class name
            // differs from one fixed name.
            if (message != null && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message.getClass().getSimpleName())) {
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(message));
            }
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no responseListener the message is dropped; the logging above still happens.
        if (responseListener != null)
            ((Response.Listener) responseListener).onResponse(message);

        long cost = System.currentTimeMillis() - t;
        // Prints the elapsed milliseconds only when they exceed the fixed threshold; the same
        // check recurs throughout the class.
        if (cost > 1698136091550L){
            System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Failure path mirroring deliverResponse: logs the same request details plus the error
     * message, or an empty string when the error is null. It then passes the error, which may be a
     * ParseError or a StarbabaServerError from the inner request, to errorListener.
     */
    private void deliverError(String url, VolleyError volleyError) {
        long t = System.currentTimeMillis();
        // Response error logger
        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestMethod);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (volleyError != null?volleyError.getMessage():""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.errorListener != null)
            this.errorListener.onErrorResponse(volleyError);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1698136091550L){
            System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Entry point for callers: takes the shared queue for this context from RequestQueues and
     * stores the prototype every response is decoded against. The prototype must be non-null,
     * because parseAndDeliver calls newBuilderForType on it.
     */
    public static <T extends Message> Builder<T> newBuilder(Context context, T responsePrototype) {
        long l = System.currentTimeMillis();
        Builder<T> builder = new Builder<T>(context, RequestQueues.getRequestQueue(context)).setResponsePrototype(responsePrototype);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1698136091550L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Wires this request's state into a Volley request. The uri argument goes into the
     * constructor's authToken position, so a non-empty uri becomes the single header sent by
     * getHeaders; jsonBody is not used. Both lambdas capture uri only so the outer deliver methods
     * can log it.
     */
    @Override
    protected Request<?> createRequest(String uri, JSONObject jsonBody) {
        long startT = System.currentTimeMillis();
        Response.Listener successListener = (Response.Listener<Message>) message -> deliverResponse(uri, message);
        Response.ErrorListener errorListener = error -> deliverError(uri, error);
        ProtobufVolleyRequest<T> request = new ProtobufVolleyRequest<T>(requestMethod, requestUrl, uri, requestMessage, responsePrototype, rawMode, successListener, errorListener);
        DefaultRetryPolicy retryPolicy = this.retryPolicy;
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // Default when none was configured: 30000 ms timeout, one retry, backoff multiplier
            // 1.0. After a first timeout, Volley gives the retry 30000 + 30000 * 1.0 = 60000 ms.
            retryPolicy = new DefaultRetryPolicy(30000, 1, 1.0F);
            request.setRetryPolicy(retryPolicy);
        }

        // Request logger
        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestMethod);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
            // Prefers requestData for the logged body and falls back to the request message
            // printed as JSON.
            if (requestData != null) {
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestData.toString());
            } else {
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            }
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + uri);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long cost = System.currentTimeMillis() - startT;
        if (cost > 1698136091550L){
            System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return request;
    }

    /**
     * Volley request whose network step keeps the raw bytes and whose delivery step does all
     * protobuf decoding and envelope checks.
     */
    public static class ProtobufVolleyRequest<T extends Message> extends Request<byte[]> {
        /**
         * Held only while reading successListener in parseAndDeliver.
         */
        private final Object lock = new Object();
        private final Response.Listener<T> successListener;

        /** 身份认证字符串 */
        private final String authToken;

        /** 请求数据的原始数据模型 */
        private final MessageLite messageBody;

        /** 返回数据的原始数据模型，解析返回数据时由它创建Builder */
        private final T responsePrototype;

        public static final int NO_FLAGS = 0;

        private final boolean rawMode;

        /**
         * Stores the parts as given. msgBody may be null for a request with no body, and a null
         * callbacks means responses are never decoded.
         */
        public ProtobufVolleyRequest(int method, String url, String authToken, MessageLite msgBody, T prototype, boolean rawMode,
                                     Response.Listener<T> callbacks, @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authToken = authToken;
            this.messageBody = msgBody;
            this.successListener = callbacks;
            this.responsePrototype = prototype;
            this.rawMode = rawMode;
        }

        /**
         * 解析数据，如果解析失败会抛出InvalidProtocolBufferException异常
         */
        private void parseAndDeliver(ByteString data) throws InvalidProtocolBufferException {
            long t4 = System.currentTimeMillis();
            if (successListener != null) {
                Response.Listener listener;
                synchronized (lock) {
                    listener = successListener;
                }
                // Builds a fresh T of the prototype's type and merges in the bytes. mergeFrom
                // throws InvalidProtocolBufferException on malformed data, which handleBytes turns
                // into a ParseError. Because this sits inside the null check, with no listener the
                // bytes are never parsed and malformed data goes unreported.
                listener.onResponse(responsePrototype.newBuilderForType().mergeFrom(data).build());
            }

            long cost4 = System.currentTimeMillis() - t4;
            if (cost4 > 1698136091549L){
                System.out.println(cost4+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        /**
         * Keeps the body bytes as they are and attaches cache info from the response headers.
         * Decoding waits until deliverResponse, so a protobuf error surfaces there rather than
         * here; any exception in this step becomes a ParseError response.
         */
        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long t3 = System.currentTimeMillis();
            Response<byte[]> output = null;
            try {
                byte[] data = response.data;
                output = Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception exception) {
                long cost3 = System.currentTimeMillis() - t3;
                if (cost3 > 1698136091549L){
                    System.out.println(cost3+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return Response.error(new ParseError(exception));
            }
            long cost3 = System.currentTimeMillis() - t3;
            if (cost3 > 1698136091549L){
                System.out.println(cost3+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return output;
        }

        /**
         * Chooses the decode path from rawMode. Example: with rawMode false and an envelope whose
         * code is 0, the envelope's data bytes are decoded as T. With code 5, T is never decoded,
         * and a StarbabaServerError carrying 5 and the envelope's msg goes to the error listener.
         */
        protected void handleBytes(byte[] response) {
            long t2 = System.currentTimeMillis();
            // Only InvalidProtocolBufferException is caught; any other exception, including one
            // thrown by a listener, propagates out of delivery.
            try {
                if (rawMode) {
                    // copyFrom copies the array, so later changes to response do not affect the
                    // decode.
                    parseAndDeliver(ByteString.copyFrom(response));
                } else {
                    // 根据protobuf接口规范ServerRespons外壳， 检查code字段，如果失败立刻用errorListener返回
                    NetProtobuf.Response serverResponse = NetProtobuf.Response.parseFrom(response);

                    // Response logger
                    if (LogUtil.isEnabled()) {
                        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(serverResponse));
                    }

                    if (serverResponse.getCode() == 0) {
                        parseAndDeliver(serverResponse.getData());
                    } else {
                        StarbabaServerError err = new StarbabaServerError();
                        err.setErrorCode(serverResponse.getCode());
                        err.setMessage(serverResponse.getMsg());
                        // Request.deliverError passes this to the error listener given at
                        // construction, which ends in the outer deliverError.
                        deliverError(err);
                    }
                }
            } catch (InvalidProtocolBufferException exception) {
                if (LogUtil.isEnabled()) {
                    exception.printStackTrace();
                }
                VolleyError error = new ParseError(exception);
                // Keeps the protobuf exception's stack trace on the wrapper, so logs point at the
                // failing parse rather than at this line.
                error.setStackTrace(exception.getStackTrace());
                deliverError(error);
            }
            long cost2 = System.currentTimeMillis() - t2;
            if (cost2 > 1698136091549L){
                System.out.println(cost2+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        /**
         * Volley calls this with the bytes returned by parseNetworkResponse; all decoding and
         * listener calls start from here.
         */
        @Override
        protected void deliverResponse(byte[] response) {
            long t1 = System.currentTimeMillis();
            handleBytes((byte[]) response);
            long cost1 = System.currentTimeMillis() - t1;
            if (cost1 > 1698136091549L){
                System.out.println(cost1+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        /**
         * Serializes the request message afresh on each call; returning null tells Volley the
         * request has no body.
         */
        @Override
        public byte[] getBody() {
            long t = System.currentTimeMillis();
            if (messageBody != null){
                long cost = System.currentTimeMillis() - t;
                if (cost > 1698136091549L){
                    System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return messageBody.toByteArray();
            }
            long cost = System.currentTimeMillis() - t;
            if (cost > 1698136091549L){
                System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }

        /**
         * Returns one fixed content type for every request, whatever the method or body.
         */
        @Override
        public String getBodyContentType() {
            long t = System.currentTimeMillis();
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - t;
            if (cost > 1698136091549L){
                System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return contentType;
        }

        /**
         * A non-empty authToken yields a new map holding only that one header, which replaces
         * super's headers rather than adding to them. A null or empty token falls back to Volley's
         * default headers, an empty map unless a subclass overrides them.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long start = System.currentTimeMillis();
            if(!TextUtils.isEmpty(authToken)){
                Map<String, String> params = new HashMap<>();
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authToken);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1698136091549L){
                    System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return params;
            }
            Map<String, String> headers = super.getHeaders();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1698136091549L){
                System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return headers;
        }
    }// end class ProtobufVolleyRequest

    /**
     * Adds the protobuf options on top of the base builder's settings. Its constructor is private,
     * so instances come only from newBuilder.
     */
    public static class Builder<T extends Message> extends BaseNetRequest.BaseNetRequestBuilder<T> {
        /**
         * 构造ProtobufNetRequest的Builder
         */
        private Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**  Message 类型的请求 指定Message */
        private Message requestMessage;

        /** Message 类型的请求 指定  rawMode 直接返回请求的协议对象*/
        private boolean rawMode = false;

        /** Message 类型的消息的原型 */
        private T responsePrototype;

        /**
         * Private, so the prototype is set only once, by newBuilder.
         */
        private Builder<T> setResponsePrototype(T prototype) {
            long t1 = System.currentTimeMillis();
            this.responsePrototype = prototype;
            long cost1 = System.currentTimeMillis() - t1;
            if (cost1 > 1698136091549L){
                System.out.println(cost1+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        /**
         * Base-class build hook; delegates to buildProtobufRequest, so the same URL check and JSON
         * default apply.
         */
        @Override
        public BaseNetRequest build2() {
            long t0 = System.currentTimeMillis();
            ProtobufNetRequest<T> byteRequest = buildProtobufRequest();
            long cost0 = System.currentTimeMillis() - t0;
            if (cost0 > 1698136091549L){
                System.out.println(cost0+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return byteRequest;
        }

        /**
         * 这里指定请求的protoBuf模型
         * @param requestBody 请求协议数据
         */
        public <M extends Message> Builder<T> setRequestBody(M requestBody) {
            long startT = System.currentTimeMillis();
            // Takes precedence over requestData in the request constructor. A second call replaces
            // the earlier message, and null restores the requestData fallback.
            this.requestMessage = requestBody;
            long timetime = System.currentTimeMillis() - startT;
            if (timetime > 1698136091549L){
                System.out.println(timetime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        public ProtobufNetRequest<T> buildProtobufRequest() {
            long t = System.currentTimeMillis();
            // Puts an empty JSONObject in place of a missing requestJson, so the field is never
            // null after build.
            if (requestJson == null) // prevent null data
                requestJson = new JSONObject();
            // A missing URL fails with IllegalArgumentException at build time, before any request
            // object exists.
            if (requestUrl == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - t;
                if (cost > 1698136091549L){
                    System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                throw exception;
            }

            // The constructor copies requestMessage, responsePrototype and rawMode, so later
            // setter calls on this builder do not change those in the built request.
            ProtobufNetRequest<T> ret = new ProtobufNetRequest<>(this);

            long cost = System.currentTimeMillis() - t;
            if (cost > 1698136091549L){
                System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return ret;
        }

        /**
         * One-way switch: no setter turns it back off, so once set the builder stays in raw mode
         * for every later build.
         */
        public Builder<T> setRawMode() {
            long t0 = System.currentTimeMillis();
            this.rawMode = true;
            long cost0 = System.currentTimeMillis() - t0;
            if (cost0 > 1698136091549L){
                System.out.println(cost0+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }
    }// end class Builder<T>
}// end Class ProtobufNetRequest<T -> Message>
