/*
 * Configures, tracks and tears down the app's DWebView instances, and offers small helpers for
 * running scripts, routing URLs and posting JSON. setupWebView applies one settings profile and
 * registers the view in a static, weakly referenced list through addWebView. setBlockNetworkImage
 * later walks that list to toggle image loading on each live view. Both list operations lock the
 * class and prune cleared references as they go, so registration never keeps a view alive.
 * destroyWebView does not touch the list; destroyed views are pruned only once they are collected.
 */
package com.syvetor.business.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.syvetor.business.utils.AnalyticsHelper;
import com.syvetor.business.view.BaseWebView;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.DeviceInfo;

import wendu.dsbridge.DWebView;

/**
 * @Description WebView相关helper类
 **/
public class WebViewHelper {

    /**
     * Lazily created by the first addWebView call and null until then. Guarded by the
     * WebViewHelper.class lock.
     */
    private static ArrayList<WeakReference<DWebView>> webViewRefs;

    public static void addWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewHelper.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<>();
            }
            // Dead entries are collected and removed after the loop, because removing during the
            // for-each would throw ConcurrentModificationException.
            ArrayList<WeakReference<DWebView>> tempList = new ArrayList<>();
            for (WeakReference<DWebView> weak : webViewRefs) {
                if (weak == null) {
                    tempList.add(weak);
                } else {
                    WebView v = weak.get();
                    if (v == null) {
                        tempList.add(weak);
                    } else if (v == webView) {
                        // The view is already registered, so the method returns without adding it
                        // and a view appears at most once; dead entries seen so far are left for a
                        // later pass.
                        return;
                    }
                }
            }
            // WeakReference does not override equals, so removeAll matches by identity. For
            // example, [A, cleared] plus new view B becomes [A, B].
            webViewRefs.removeAll(tempList);
            webViewRefs.add(new WeakReference<>(webView));
        }
    }

    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            // Below API 15 the view is not detached from its parent before being destroyed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            // The view must not be used after destroy().
            webView.destroy();
        }
    }

    public static void evaluateJs(BaseWebView webView, String js) {
        try {
            // Null, empty and whitespace-only scripts are skipped; for example "  " trims to
            // empty. Any exception is only logged.
            if (webView != null && js != null && !TextUtils.isEmpty(js.trim())) {
                webView.evaluateJavascript(js);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isSpecialUrl(String url) {
        if (url == null) {
            // A null url counts as special.
            return true;
        }
        return url.startsWith(StringDecoder.decode(new byte[0], new byte[0])) || url.startsWith(StringDecoder.decode(new byte[0], new byte[0])) ||
                url.startsWith(StringDecoder.decode(new byte[0], new byte[0])) || url.startsWith(StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Returns false when the WebView should load the url itself. Returns true when the url is
     * consumed, either silently as a special url or by handing it to another activity.
     */
    public static boolean openUrlExternally(Context context, String url) {
        // These two prefixes are checked before the special ones, so they win if a url matches
        // both sets.
        if (url.startsWith(StringDecoder.decode(new byte[0], new byte[0])) || url.startsWith(StringDecoder.decode(new byte[0], new byte[0]))) {
            return false;
        }
        if (isSpecialUrl(url)) {
            return true;
        }
        try {
            // If no activity can handle the intent, the failure is ignored and true is still
            // returned, so the url is consumed anyway.
            context.startActivity(new Intent(StringDecoder.decode(new byte[0], new byte[0]), Uri.parse(url)));
        } catch (Exception ignore) {
        }
        return true;
    }

    public static boolean isTargetUrl(String url) {
        if (url == null) {
            return false;
        }
        // Matches a decoded marker anywhere in the url, not only at the start.
        return url.contains(StringDecoder.decode(new byte[0], new byte[0])) || url.contains(StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Wraps data in an envelope with two fields fixed at 0, then posts it as a UTF-8 body. If a
     * put fails it is only logged and the partial envelope is still sent.
     */
    public static void postJsonData(WebView webView, String url, JSONObject data) {
        JSONObject postData = new JSONObject();
        try {
            postData.put(StringDecoder.decode(new byte[0], new byte[0]), 0);
            postData.put(StringDecoder.decode(new byte[0], new byte[0]), 0);
            postData.put(StringDecoder.decode(new byte[0], new byte[0]), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] postByte = postData.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postByte);
        // The same url and bytes are also passed to SensorsDataAutoTrackHelper.postUrl2.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postByte);
    }

    public static void removeJsInterfaces(WebView webView) {
        // Three named interfaces are removed only below API 17; from API 17 on they stay
        // registered.
        if (webView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[0], new byte[0]));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[0], new byte[0]));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Applies the settings profile and then registers the view. Content debugging is a static,
     * process-wide switch, so the last call's debug flag applies to every WebView.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, DWebView webView, boolean debug) {
        if (webView == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }

        // Replaces any chrome client set earlier, such as a FileChooserChromeClient, so callers
        // must set their own after this call.
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings settings = webView.getSettings();
        if (settings == null) {
            // With no settings object the view is never registered and setBlockNetworkImage will
            // not reach it.
            return;
        }
        // 启用JavaScript
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 启用APP缓存
        settings.setAppCacheEnabled(true);

        // 支持DOM Storage API
        settings.setDomStorageEnabled(true);

        // 使页面符合手机屏幕的宽度
        settings.setUseWideViewPort(true);

        settings.setLoadWithOverviewMode(true);

        // 支持和控制缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // 文件访问与图片加载
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        // File access itself stays on, but pages loaded from file URLs cannot read other files or
        // other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 关闭多窗口支持
        settings.setSupportMultipleWindows(false);

        // 数据库与定位
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[0],
                new byte[0]), Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);

        // Registration comes after the settings so that later setBlockNetworkImage calls see a
        // fully configured view.
        addWebView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        removeJsInterfaces(webView);

        AnalyticsHelper.enableWebTracking(webView);
        // The user agent is captured here into DeviceInfo; later changes to it are not propagated.
        String ua = settings.getUserAgentString();
        DeviceInfo.setWebUserAgent(ua);
        // Media may start playing without a user gesture.
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Applies state to each live registered view and prunes dead entries in the same pass. Views
     * registered afterwards keep their own default until this is called again.
     */
    public static void setBlockNetworkImage(boolean state) {
        synchronized (WebViewHelper.class) {
            if (webViewRefs == null) {
                return;
            }
            ArrayList<WeakReference<DWebView>> tempList = new ArrayList<>();
            for (WeakReference<DWebView> weak : webViewRefs) {
                if (weak == null) {
                    tempList.add(weak);
                } else {
                    WebView v = weak.get();
                    if (v == null) {
                        tempList.add(weak);
                    } else {
                        WebSettings settings = v.getSettings();
                        if (settings != null) {
                            settings.setBlockNetworkImage(state);
                        }
                    }
                }
            }
            webViewRefs.removeAll(tempList);
        }
    }
}
