// Stand-in for the maker's SDK (com.telmeno.core): a code and message reply.
package com.telmeno.core.support.functions.common;

import com.android.volley.VolleyError;

public class CommonResp {
    private final int code;
    private final String msg;

    public CommonResp(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static CommonResp dealByVolleyError(VolleyError error) {
        int code = error.networkResponse != null ? error.networkResponse.statusCode : -1;
        return new CommonResp(code, error.getMessage());
    }
}
