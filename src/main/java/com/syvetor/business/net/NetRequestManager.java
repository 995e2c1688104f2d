/*
 * Base for request managers that share a Volley RequestQueue, obtained from RequestQueueFactory
 * for the application context, and build request URLs from the subclass's base URL.
 * clearReferences drops both the queue and the context, after which cancelRequests does nothing.
 */
package com.syvetor.business.net;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * <p> Description 网络请求管理类 </p>
 */

public abstract class NetRequestManager {

    protected RequestQueue requestQueue;
    protected Context context;

    protected NetRequestManager(Context context) {
        // The application context is stored and passed to the factory, so the manager never holds
        // the Activity or Service it was created with.
        this.context = context.getApplicationContext();
        this.requestQueue = RequestQueueFactory.getContextQueue(this.context);
    }

    public void cancelRequests(Object tag) {
        if (requestQueue != null) {
            // Cancels every request in the shared queue tagged with this object, including those
            // sent by other users of the same queue.
            requestQueue.cancelAll(tag);
        }
    }

    /**
     * 清除与 context 强引用相关的引用
     */
    public void clearReferences() {
        if (requestQueue != null) {
            requestQueue = null;
        }
        context = null;
    }

    /**
     * Defaults to the base URL unchanged; subclasses can override it.
     */
    protected String getRequestUrl() {
        return getBaseUrl();
    }

    protected abstract String getBaseUrl();
}
