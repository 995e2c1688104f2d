// Stand-in for the maker's SDK (com.telmeno.core): a plain text request to a URL, sent through Volley.
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

public class NetRequest extends BaseNetRequest<NetRequest, String> {
    protected NetRequest(Builder builder) {
        super(builder);
    }

    public static Builder requestBuilder(Context context) {
        return new Builder(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Request<?> createRequest(String url, JSONObject body) {
        return new StringRequest(requestMethod, url, responseListener, errorListener);
    }

    public static class Builder extends BaseNetRequestBuilder<String> {
        protected Builder(Context context) {
            super(context, RequestQueues.getRequestQueue(context));
        }

        @Override
        public BaseNetRequest build2() {
            return new NetRequest(this);
        }
    }
}
