// Stand-in for the maker's SDK (com.telmeno.core): holder of its Volley request queue.
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

public class RequestQueues {
    private static RequestQueue requestQueue;

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            requestQueue.start();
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
