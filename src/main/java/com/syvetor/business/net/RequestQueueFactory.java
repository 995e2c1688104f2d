/*
 * Builds Volley RequestQueues that run on OkHttp through OkHttpStack, each client with a Stetho
 * network interceptor. createQueue makes a new started queue with a disk cache under the context's
 * cache directory. Three synchronized getters each lazily create and cache one queue, and they
 * differ in thread pool size and in how the queue is built.
 */
package com.syvetor.business.net;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;

import okhttp3.OkHttpClient;

import unnamed.BuildFlags;
import unnamed.OkHttpStack;

public class RequestQueueFactory {

    private static RequestQueue appQueue;

    private static RequestQueue contextQueue;

    private static RequestQueue volleyQueue;

    private RequestQueueFactory() {
    }

    /**
     * Each call builds and starts a new queue, not cached here. Responses are delivered on
     * AsyncTask.SERIAL_EXECUTOR, so callbacks run one at a time on a background thread rather than
     * the main thread.
     */
    public static RequestQueue createQueue(final Context context, int threadPoolSize) {
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addNetworkInterceptor(new StethoInterceptor());
        BuildFlags.isDebug();
        OkHttpClient client = builder.build();
        OkHttpStack stack = new OkHttpStack(client);
        com.android.volley.toolbox.BasicNetwork network = new com.android.volley.toolbox.BasicNetwork(stack);
        RequestQueue queue = new RequestQueue(new com.android.volley.toolbox.DiskBasedCache(cacheDir), network, threadPoolSize,
                new com.android.volley.ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        queue.start();
        return queue;
    }

    public synchronized static RequestQueue getAppQueue() {
        int numCpu = Runtime.getRuntime().availableProcessors();
        if (appQueue == null) {
            // Pool size is the CPU count minus one, clamped to 1..4: 8 cores gives 4, 2 cores
            // gives 1, and 1 core gives 0, which is raised to 1.
            appQueue = createQueue(AppHelper.getApplication(), Math.max(1, Math.min(4, numCpu-1)));
        }
        return appQueue;
    }

    public synchronized static RequestQueue getContextQueue(final Context context) {
        int numCpu = Runtime.getRuntime().availableProcessors();
        if (contextQueue == null) {
            // At least 6 threads: 4 cores gives 6, 8 cores gives 7. Only the first caller's
            // context is used.
            contextQueue = createQueue(context, Math.max(6,numCpu-1));
        }
        return contextQueue;
    }

    public synchronized static RequestQueue getVolleyQueue(Context context) {
        if (volleyQueue == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addNetworkInterceptor(new StethoInterceptor())
                    .build();
            // Volley.newRequestQueue uses Volley's own cache location and default pool size and
            // returns the queue already started.
            volleyQueue = Volley.newRequestQueue(context, new OkHttpStack(client));
        }
        return volleyQueue;
    }

}
