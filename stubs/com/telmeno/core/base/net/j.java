// Stand-in for the maker's SDK (com.telmeno.core): NetRequest under its shortened name.
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.Response;

public class j extends NetRequest {
    j(a builder) {
        super(builder);
    }

    public static a i(Context context) {
        return new a(context);
    }

    public void b() {
        request();
    }

    public static class a extends NetRequest.Builder {
        a(Context context) {
            super(context);
        }

        public a g(String url) {
            url(url);
            return this;
        }

        public a e(Response.Listener<String> listener) {
            success(listener);
            return this;
        }

        public a a(Response.ErrorListener listener) {
            fail(listener);
            return this;
        }

        public BaseNetRequest h() {
            return build2();
        }

        @Override
        public BaseNetRequest build2() {
            return new j(this);
        }
    }
}
