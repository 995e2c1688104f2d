/*
 * Hosts a web page inside a pull-to-refresh container, with a loading page, a game-mode loading
 * page, an error view and an ad container laid out around it. After inflation, onFinishInflate
 * finds the child views, installs the chrome, page, download, scroll and refresh handlers on the
 * web view, and creates a main-thread handler and a load-timeout runnable. A caller must run
 * load() or initWebInterface() before loadUrl() or postUrl(), because loadPage() does nothing
 * without a web interface. Each loadPage() arms a 30-second timeout. The page and chrome callbacks
 * share the loadFailed, timedOut and pageFinished flags to decide whether the web view or the
 * error view ends up visible.
 */
package com.syvetor.business.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.R;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.net.webviewcache.WebViewCache;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.web.BaseWebInterface;
import com.syvetor.business.web.CommonWebCallback;
import com.syvetor.business.web.FileChooserChromeClient;
import com.syvetor.business.web.WebViewHelper;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import unnamed.BuildFlags;
import unnamed.DebugLogger;
import unnamed.MessageEvent;
import unnamed.MessageEventListener;

public class QuanWebView extends RelativeLayout implements CommonWebCallback, FileChooserChromeClient.FileChooserCallback {
    /**
     * Delay in milliseconds (30 s) before timeoutRunnable marks the load as failed; it is
     * cancelled when progress reaches 100 first.
     */
    private static final long LOAD_TIME_OUT_MILL_SECOND = 30000;
    protected final String tag = this.getClass().getSimpleName();

    public interface ResumeOnPauseCallBack {
        void onEnableResumeOnPause(boolean enable);
    }

    public interface RefreshProxyListener {
        void onRefresh();
    }

    public interface LoadListener {
        void onLoaded();
    }

    public interface ReloadWhenLoginCallBack {
        void onReloadWhenLogin(boolean enable);
    }

    public interface ScrollCallBack {
        void onScrolled(int scrollY);
    }

    protected View loadingPage;
    protected View loadingGamePage;
    protected CommonPullToRefreshWebView pullToRefreshWebView;
    protected BaseWebView webView;
    protected CommonErrorView errorView;
    protected FeedAdContainerView feedAdContainer;
    protected boolean debugMode = BuildFlags.isDebug();
    /**
     * Set by onReceivedError or by the timeout; onPageFinished reads it to choose the error view
     * and then clears it so the next load starts clean.
     */
    protected boolean loadFailed = false;
    /**
     * Set only when the timeout fires, so the next progress-100 callback clears it instead of
     * cancelling a runnable that has already run.
     */
    protected boolean timedOut = false;
    /**
     * Once true, loadPage keeps the current content visible instead of switching to the loading
     * page; shouldOverrideUrlLoading resets it for each in-page navigation.
     */
    protected boolean pageFinished = false;
    protected BaseWebInterface webInterface;
    private boolean isGameMode;
    protected String url;
    protected boolean withHead = true;
    /**
     * Chooses the request path in loadPage: true sends a JSON body through
     * WebViewHelper.postJsonData, false does a plain or header-bearing GET; loadUrl sets it false
     * and postUrl sets it true.
     */
    private boolean postRequest = true;
    private String postData;
    private FileChooserChromeClient.FileChooserCallback openFileChooserCallBack;
    private LoadListener loadListener;
    private RefreshProxyListener refreshProxyListener;
    private ResumeOnPauseCallBack resumeOnPauseCallBack;
    private ReloadWhenLoginCallBack reloadWhenLoginCallBack;
    private ScrollCallBack scrollCallBack;
    private ViewGroup parentView;

    public QuanWebView(Context context) {
        super(context);
    }

    /**
     * Runs after initViews in onFinishInflate; the handler is bound to the main looper so the
     * timeout runnable touches views on the UI thread.
     */
    private void initHandlerAndTimeout() {
        initHandler();
        initTimeoutRunnable();
    }

    private void initHandler() {
        handler = new Handler(Looper.getMainLooper());
    }

    public void setGameMode(boolean isGameMode) {
        this.isGameMode = isGameMode;
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setResumeOnPauseCallBack(ResumeOnPauseCallBack onEnableOnResumeOnPauseCallBack) {
        resumeOnPauseCallBack = onEnableOnResumeOnPauseCallBack;
    }

    public void setRefreshProxyListener(RefreshProxyListener onRefreshProxyListener) {
        refreshProxyListener = onRefreshProxyListener;
    }

    public void setScrollCallBack(ScrollCallBack onWebViewScrollCallBack) {
        scrollCallBack = onWebViewScrollCallBack;
    }

    public void setReloadWhenLoginCallBack(ReloadWhenLoginCallBack onEnableWhenLoginReloadPageBack) {
        reloadWhenLoginCallBack = onEnableWhenLoginReloadPageBack;
    }

    protected void showWebView() {
        ViewUtils.show(webView);
    }

    protected void showErrorView() {
        ViewUtils.show(errorView);
    }

    protected void showPullToRefresh() {
        ViewUtils.show(pullToRefreshWebView);
    }

    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    /**
     * Tears down children and listeners; afterwards loadPage returns early because webView and
     * webInterface are null, and no new timeout can be armed because handler is null.
     */
    public void release() {
        if (this.pullToRefreshWebView != null) {
            pullToRefreshWebView.onRefreshComplete();
            this.pullToRefreshWebView.clearAnimation();
            this.pullToRefreshWebView = null;
        }
        if (this.webView != null) {
            WebViewHelper.destroyWebView(this.webView);
            this.webView = null;
        }
        if (this.webInterface != null) {
            this.webInterface.destory();
            this.webInterface = null;
        }
        if (this.loadingPage != null) {
            this.loadingPage.clearAnimation();
            this.loadingPage = null;
        }
        if (this.errorView != null) {
            this.errorView.setRefreshClickListener(null);
            this.errorView = null;
        }
        setLoadListener(null);
        setOpenFileChooserCallBack(null);
        this.handler = null;
        this.timeoutRunnable = null;
    }

    public void enableOnResumeOnPause(boolean enable) {
        if (resumeOnPauseCallBack != null) {
            resumeOnPauseCallBack.onEnableResumeOnPause(enable);
        }
    }

    public void enablePullToRefresh(boolean enable) {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.setEnableRefresh(enable);
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        if (reloadWhenLoginCallBack != null) {
            reloadWhenLoginCallBack.onReloadWhenLogin(enable);
        }
    }

    public String getUrl() {
        return this.url;
    }

    public Activity getActivity() {
        return null;
    }

    public FeedAdContainerView getFeedAdContainer() {
        return feedAdContainer;
    }

    /**
     * Falls back to {0, 0} when the pull-to-refresh container is absent, for example after
     * release().
     */
    public int[] getWebViewLocationOnScreen() {
        int[] locations = {0, 0};
        if (pullToRefreshWebView == null) {
            return locations;
        }
        return pullToRefreshWebView.getWebViewLocationOnScreen();
    }

    public WebView getWebView() {
        return webView;
    }

    public String getPushArriveId() {
        return "";
    }

    @Override
    public String getWebviewTitle() {
        return "";
    }

    public void hideLoadingDialog() {
    }

    public void hideLoadingPage() {
        ViewUtils.hide(loadingGamePage);
        ViewUtils.hide(loadingPage);
    }

    public void goBack() {
        if (this.webView != null) {
            this.webView.goBack();
        }
    }

    protected void hideWebView() {
        ViewUtils.hide(webView);
    }

    protected void hideErrorView() {
        ViewUtils.hide(errorView);
    }

    protected void hidePullToRefresh() {
        ViewUtils.hide(pullToRefreshWebView);
    }

    /**
     * Sets both flags: loadFailed makes a later onPageFinished show the error view, and timedOut
     * tells the progress callback that the runnable has already fired.
     */
    protected void initTimeoutRunnable() {
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                timedOut = true;
                loadFailed = true;
                if (pullToRefreshWebView != null) {
                    pullToRefreshWebView.onRefreshComplete();
                }
                hideWebView();
                hideLoadingPage();
                showErrorView();
            }
        };
    }

    protected Runnable timeoutRunnable;
    protected final long loadTimeoutMillis = LOAD_TIME_OUT_MILL_SECOND;
    protected Handler handler;

    /**
     * Child lookup must come first, because initViews also configures the web view; the handler
     * and timeout exist before any loadPage call can use them.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        initHandlerAndTimeout();
    }

    public void onRefreshComplete() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.onRefreshComplete();
        }
    }

    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        if (openFileChooserCallBack != null) {
            openFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
        }
    }

    /**
     * Tapping refresh on the error view calls loadPage again, retrying the stored url with the
     * same post data and header settings.
     */
    protected void initViews() {
        errorView = findViewById(R.id.no_data_view);
        feedAdContainer = findViewById(R.id.ad_container_view);
        errorView.setRefreshClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                loadPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        loadingPage = findViewById(R.id.page_loading);
        loadingGamePage = findViewById(R.id.page_loading_game);
        pullToRefreshWebView = findViewById(R.id
                .share_order_webView);
        // Pull-to-refresh starts disabled and stays off until enablePullToRefresh(true) is called.
        enablePullToRefresh(false);

        // Needs pullToRefreshWebView to be found already, since initWebView takes the web view
        // from it when none exists yet.
        initWebView();
    }

    @Override
    public void pullToRefresh() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.autoRefresh();
        }
    }

    /**
     * Also called while recovering from a render-process loss: in that case webView is already the
     * new BaseWebView, so only settings, clients and listeners are reapplied, and the refresh
     * listener is replaced.
     */
    protected void initWebView() {
        if (webView == null) {
            webView = pullToRefreshWebView.getRefreshableView();
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebViewHelper.setupWebView(getContext().getApplicationContext(), webView, debugMode);
        webView.setWebChromeClient(new FileChooserChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Each time progress reports 100 it notifies the load listener and ends any
                // refresh. If the page loads in 5 s, removeCallbacks cancels the pending 30 s
                // runnable; if the runnable already fired, only the timedOut flag is cleared.
                if (newProgress >= 100) {
                    if (loadListener != null) {
                        loadListener.onLoaded();
                    }
                    onRefreshComplete();
                    if (timedOut) {
                        timedOut = false;
                        return;
                    }
                    if (handler != null && timeoutRunnable != null) {
                        handler.removeCallbacks(timeoutRunnable);
                    }
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!loadFailed) {
                    pageFinished = true;
                    hideErrorView();
                    showWebView();
                    showPullToRefresh();
                } else {
                    showErrorView();
                    hideLoadingPage();
                    hideWebView();
                    hidePullToRefresh();
                    loadFailed = false;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (debugMode) {
                    DebugLogger.tagged(tag).debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only records the failure; the view switch happens later in onPageFinished.
                loadFailed = true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so the page is not shown.
                handler.cancel();
            }

            @Nullable
            @org.jetbrains.annotations.Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Both shouldInterceptRequest overloads defer to WebViewCache; a null response
                // lets WebView fetch the resource from the network as usual.
                return WebViewCache.getInstance().interceptRequest(request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true in both branches means WebView never navigates by itself: URLs
                // handled externally stop here, and the others are loaded into this view after the
                // flags are reset. loadPage is not called, so no timeout is armed for these
                // navigations.
                if (WebViewHelper.openUrlExternally(getContext(), url)) {
                    return true;
                } else {
                    pageFinished = false;
                    loadFailed = false;
                    view.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    return true;
                }
            }

            @Nullable
            @org.jetbrains.annotations.Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return WebViewCache.getInstance().interceptRequest(url);
            }

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                // Reports the renderer loss with its didCrash value to analytics; any exception
                // while building or sending the event is printed and ignored.
                try {
                    JSONObject properties = new JSONObject();
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail.didCrash());
                    SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (BuildFlags.isDebug()) {
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + detail.didCrash());
                        ToastUtils.showToast(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}) + detail.didCrash());
                    }
                    // When the renderer was killed rather than crashed, a new BaseWebView replaces
                    // the old one in the container. It gets text zoom 100 and the existing
                    // webInterface, initWebView reinstalls its handlers, and loadPage reloads the
                    // stored request. Returning true reports the loss as handled; returning false
                    // on a crash leaves the platform's default handling, which ends the app
                    // process.
                    if (!detail.didCrash()) {
                        if (webView != null) {
                            webView = null;
                        }
                        // rebuild the web view in place of the one whose renderer was killed
                        webView = new BaseWebView(getContext());
                        pullToRefreshWebView.setRefreshContent(webView);
                        webView.getSettings().setTextZoom(100);
                        webView.setJavascriptInterface(webInterface);
                        initWebView();
                        loadPage();
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return super.onRenderProcessGone(view, detail);
                }

            }
        });
        // Pull-to-refresh uses WebView.reload rather than loadPage, so it shows no loading page
        // and arms no timeout; the proxy listener is told only when a web view exists.
        pullToRefreshWebView.setOnRefreshListener(new MessageEventListener() {
            @Override
            public void onResult(@NonNull MessageEvent refreshLayout) {
                if (webView != null) {
                    webView.reload();
                    if (refreshProxyListener != null) {
                        refreshProxyListener.onRefresh();
                    }
                }
            }
        });

        // fileName stays null when contentDisposition is empty or does not contain the key. Any
        // exception from downloadFile, including a null webInterface before load(), is swallowed.
        // Example: if the key starts at index 10, the name is taken from index 19 onward.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                String fileName = null;
                if (!TextUtils.isEmpty(contentDisposition)) {
                    String key = StringDecoder.decode(new byte[]{}, new byte[]{});
                    int index = contentDisposition.indexOf(key);
                    // the file name follows the 9-character key
                    if (index >= 0)
                        fileName = contentDisposition.substring(index + 9);
                }
                try {
                    webInterface.downloadFile(fileName, url);
                } catch (Exception e) {
                }
            }
        });


        // Forwards only the new vertical offset t; the horizontal and old offsets are dropped.
        webView.setScrollCallback(new BaseWebView.ScrollChangedCallback() {
            @Override
            public void onScrolled(int l, int t, int oldl, int oldt) {
                if (scrollCallBack != null) {
                    scrollCallBack.onScrolled(t);
                }
            }
        });
    }

    /**
     * Creates the JavaScript bridge with this view as its callback; loadPage stays a no-op until
     * this or initWebInterface has run.
     */
    public void load() {
        initWebInterface(null);
    }

    @Override
    public void reload() {
        loadPage();
    }

    /**
     * Does nothing before inflation or after release, when webView is null; a non-null callback
     * receives the bridge's calls instead of this view.
     */
    public void initWebInterface(CommonWebCallback webCallback) {
        if (webView == null) {
            return;
        }
        if (webCallback == null) {
            webInterface = new BaseWebInterface(getContext(), webView, this);
        } else {
            webInterface = new BaseWebInterface(getContext(), webView, webCallback);
        }
        webView.setJavascriptInterface(webInterface);
    }

    public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallBack) {
        if (openFileChooserCallBack != null) {
            openFileChooserCallBack.showFileChooserCallBack(filePathCallBack);
        }
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showLoadingPage() {
        if (!isGameMode) {
            ViewUtils.show(loadingPage);
        }
    }

    @Override
    public void close() {

    }

    @Override
    public void setActionButtons(String arrays) {
    }

    @Override
    public void updateCoveredActionBar(JSONObject params) {
    }

    @Override
    public void updateTipStatus(int status) {
    }

    @Override
    public void enableUploadAdSdkStatistic(boolean enable) {

    }

    @Override
    public void enableOnBackPressed(boolean enable) {
    }

    /**
     * Silently skips the load unless both the web view and the bridge exist.
     */
    protected void loadPage() {
        if (webView == null || webInterface == null) {
            return;
        }
        // On a first load the loading page covers the web view; after a page has finished, reloads
        // keep the old content visible instead.
        if (!pageFinished) {
            loadFailed = false;
            showLoadingPage();
            hideErrorView();
            hideWebView();
        }
        onRefreshComplete();
        // Removing before posting leaves at most one pending timeout, so repeated loads restart
        // the 30 s window instead of stacking runnables.
        if (handler != null && timeoutRunnable != null) {
            timedOut = false;
            handler.removeCallbacks(timeoutRunnable);
            handler.postDelayed(timeoutRunnable, loadTimeoutMillis);
        }
        try {
            JSONObject jsonObject = new JSONObject();
            HashMap<String, String> extraHeaders = new HashMap<>();
            // The same common parameters go both into the JSON body and into a header value; the
            // body uses the application context and the header uses this view's context.
            if (withHead) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetRequestParams.buildCommonParams(getContext().getApplicationContext()));
                extraHeaders.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetRequestParams.buildCommonParams(getContext()).toString());
            }
            // Keys from postData are copied over the body and override a common-parameter key of
            // the same name. Example: with withHead set and postData {"a":1}, the body holds the
            // common entry plus a=1. Invalid JSON throws, which the empty catch swallows, leaving
            // the armed timeout to show the error view.
            if (postData != null && !TextUtils.isEmpty(postData)) {
                JSONObject postParams = new JSONObject(postData);
                Iterator<String> keys = postParams.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    jsonObject.put(key, postParams.get(key));
                }
            }
            // The POST path sends only the JSON body and never uses extraHeaders. The GET path
            // sends extraHeaders only when the serialized body is non-empty and differs from the
            // decoded comparison value; otherwise it does a plain load.
            if (postRequest) {
                WebViewHelper.postJsonData(webView, this.url, jsonObject);
            } else {
                String postData = jsonObject.toString();
                if (!TextUtils.isEmpty(postData) && !postData.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    webView.loadUrl(url, extraHeaders);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url, extraHeaders);
                } else {
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Switches to GET for this and later loadPage calls. A postData left by an earlier postUrl is
     * still merged into the body, which on this path only affects whether headers are sent.
     */
    public void loadUrl(String url, boolean withHead) {
        this.postRequest = false;
        this.url = url;
        this.withHead = withHead;
        loadPage();
    }

    public void pauseWebView() {
        if (this.webView != null) {
            this.webView.onPause();
        }
    }

    public void resumeWebView() {
        if (this.webView != null) {
            this.webView.onResume();
        }
    }

    /**
     * Stores the URL, body and header choice so that later loadPage calls, such as an error retry
     * or render-process recovery, repeat the same POST.
     */
    public void postUrl(String url, String postData, boolean withHead) {
        this.url = url;
        this.postRequest = true;
        this.withHead = withHead;
        this.postData = postData;
        loadPage();
    }

    /**
     * Unlike reload(), which reruns loadPage with its body, headers and timeout, this only asks
     * WebView to reload the current page.
     */
    public void reloadWebView() {
        if (webView != null) {
            webView.reload();
        }
    }

    protected JSONObject getExtraParams() {
        return null;
    }

    public String getPathId() {
        return null;
    }

    /**
     * Also called with null from release().
     */
    public void setOpenFileChooserCallBack(FileChooserChromeClient.FileChooserCallback openFileChooserCallBack) {
        this.openFileChooserCallBack = openFileChooserCallBack;
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
