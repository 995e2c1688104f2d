// Stand-in for the maker's SDK (com.telmeno.core): base of its requests, sent through a Volley queue.
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import org.json.JSONObject;

public abstract class BaseNetRequest<R, T> {
    protected int requestMethod;
    protected String requestUrl;
    protected int requestType;
    protected Object requestData;
    protected JSONObject requestJson;
    protected Response.Listener responseListener;
    protected Response.ErrorListener errorListener;
    protected DefaultRetryPolicy retryPolicy;
    private final RequestQueue requestQueue;

    protected BaseNetRequest(BaseNetRequestBuilder builder) {
        requestQueue = builder.requestQueue;
        requestMethod = builder.requestMethod;
        requestUrl = builder.requestUrl;
        requestData = builder.requestData;
        requestJson = builder.requestJson;
        responseListener = builder.successListener;
        errorListener = builder.errorListener;
    }

    protected abstract Request<?> createRequest(String url, JSONObject body);

    public void request() {
        requestQueue.add(createRequest(requestUrl, requestJson));
    }

    public abstract static class BaseNetRequestBuilder<T> {
        protected final Context context;
        protected final RequestQueue requestQueue;
        protected int requestMethod;
        protected String requestUrl;
        protected Object requestData;
        protected JSONObject requestJson;
        protected Response.Listener<T> successListener;
        protected Response.ErrorListener errorListener;

        protected BaseNetRequestBuilder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
        }

        public BaseNetRequestBuilder<T> url(String url) {
            requestUrl = url;
            return this;
        }

        public BaseNetRequestBuilder<T> setUrl(String url) {
            return url(url);
        }

        public BaseNetRequestBuilder<T> method(int method) {
            requestMethod = method;
            return this;
        }

        public BaseNetRequestBuilder<T> setMethod(int method) {
            return method(method);
        }

        public BaseNetRequestBuilder<T> requestData(Object data) {
            requestData = data;
            return this;
        }

        public BaseNetRequestBuilder<T> setRequestData(Object data) {
            return requestData(data);
        }

        public BaseNetRequestBuilder<T> success(Response.Listener<T> listener) {
            successListener = listener;
            return this;
        }

        public BaseNetRequestBuilder<T> setSuccessListener(Response.Listener<T> listener) {
            return success(listener);
        }

        public BaseNetRequestBuilder<T> fail(Response.ErrorListener listener) {
            errorListener = listener;
            return this;
        }

        public BaseNetRequestBuilder<T> setErrorListener(Response.ErrorListener listener) {
            return fail(listener);
        }

        public abstract BaseNetRequest build2();

        @SuppressWarnings("unchecked")
        public <B extends BaseNetRequest> B build() {
            return (B) build2();
        }
    }
}
