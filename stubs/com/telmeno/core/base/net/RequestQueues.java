// Stand-in for the maker's SDK (com.telmeno.core): holder of its Volley request queue.
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestQueues {
    private static RequestQueue requestQueue;

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public static RequestQueue getInstance(Context context) {
        return getRequestQueue(context);
    }

    public static RequestQueue getQueue(Context context) {
        return getRequestQueue(context);
    }
}
