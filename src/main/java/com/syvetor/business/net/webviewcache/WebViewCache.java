/*
 * Holds one shared interceptor and forwards both intercept calls to it, returning null until init
 * supplies a Builder; calling init again replaces the interceptor.
 */
package com.syvetor.business.net.webviewcache;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

/**
 * WebView 缓存入口；init 之前不拦截任何请求
 */
public class WebViewCache {
    private static final WebViewCache INSTANCE = new WebViewCache();
    /**
     * volatile so that an interceptor set by init on one thread is visible to intercept calls on
     * another.
     */
    private volatile MyWebViewCacheInterceptor interceptor;

    public static WebViewCache getInstance() {
        return INSTANCE;
    }

    public void init(MyWebViewCacheInterceptor.Builder builder) {
        interceptor = new MyWebViewCacheInterceptor(builder);
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        return interceptor == null ? null : interceptor.interceptRequest(request);
    }

    public WebResourceResponse interceptRequest(String url) {
        return interceptor == null ? null : interceptor.interceptRequest(url);
    }
}
