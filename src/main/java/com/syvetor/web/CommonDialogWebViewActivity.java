/*
 * Shows a web page in a dialog-styled activity over a backdrop that starts transparent. onCreate
 * reads the intent, builds the views, arms a 30-second timeout and loads the url, either by POST
 * with a JSON body or by GET with extra headers. The chrome client, the web client and the timeout
 * runnable set three shared flags: hasError, loadSuccess and timeout. When progress reaches 100,
 * onProgressChanged reads these flags to show either the page or the error view. Through
 * CommonWebCallback the page can close the dialog and turn on forwarding of back presses and
 * pause/resume events, which are then sent to it as JS.
 */
package com.syvetor.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.business.activity.BaseLoadingActivity;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.utils.DeviceUtils;
import com.syvetor.business.view.BaseWebView;
import com.syvetor.business.view.CommonErrorView;
import com.syvetor.business.view.FeedAdContainerView;
import com.syvetor.business.web.BaseWebInterface;
import com.syvetor.business.web.CommonWebCallback;
import com.syvetor.business.web.WebViewHelper;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BuildFlags;
import unnamed.DebugLogger;

@Route(path = "/web/CommonDialogWebViewActivity")
public class CommonDialogWebViewActivity extends BaseLoadingActivity implements CommonWebCallback {
    private final boolean DEBUG = BuildFlags.isDebug();
    private final String TAG = getClass().getSimpleName();

    /**
     * Intent extra keys read by initData for the url, the POST switch, the header switch and the
     * extra data.
     */
    public static final String KEY_USE_POST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_WITH_HEAD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_DATA = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Load timeout in milliseconds: 30 * 1000 = 30000, so timeoutRunnable fires 30 seconds after a
     * load starts unless progress reaches 100 first.
     */
    private final long LOAD_TIME_OUT = 30 * 1000L;

    private Handler handler = new Handler();
    private ImageView closeButton;
    // 点击背景区域时，关闭activity
    private View backgroundView;
    private BaseWebView contentWebView;
    private BaseWebInterface webAppInterface;

    // webview加载页面期间，是否出错
    private boolean hasError = false;
    /**
     * Becomes true only when progress reaches 100 with no error recorded; onBackPressed needs it
     * before handing back presses to the page.
     */
    private boolean loadSuccess = false;
    // 加载页面是否超时
    private boolean timeout = false;

    private CommonErrorView noDataView;
    /**
     * Posted on handler when a load starts and removed when progress reaches 100; if it runs
     * first, it marks the load as timed out and failed.
     */
    private Runnable timeoutRunnable;

    /**
     * Filled from the intent; takeOverBackPressed and callbackWhenResumAndPause can also be
     * changed later through the CommonWebCallback methods.
     */
    @Autowired
    protected String url;
    @Autowired
    protected boolean usePost;
    @Autowired
    protected boolean withHead;
    @Autowired
    protected boolean takeOverBackPressed;
    @Autowired
    protected boolean callbackWhenResumAndPause;
    @Autowired
    protected String data;

    /**
     * Clears the field after teardown, so a second call (onDetachedFromWindow, then onDestroy)
     * does nothing.
     */
    private void destroyWebView() {
        if (contentWebView != null) {
            WebViewHelper.destroyWebView(contentWebView);
            contentWebView = null;
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the web view keeps its layout space while hidden.
     */
    private void hideContentView() {
        if (contentWebView != null && contentWebView.getVisibility() != View.INVISIBLE) {
            contentWebView.setVisibility(View.INVISIBLE);
        }
    }

    private void hideNoDataView() {
        if (noDataView != null && noDataView.getVisibility() != View.GONE) {
            noDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Assigns all four fields whenever an intent exists, replacing any values they already held.
     * usePost and withHead default to true, and url and data become null if their extras are
     * missing.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra(KEY_URL);
            usePost = intent.getBooleanExtra(KEY_USE_POST, true);
            withHead = intent.getBooleanExtra(KEY_WITH_HEAD, true);
            data = intent.getStringExtra(KEY_DATA);
        }
    }

    /**
     * Created once; onCreate and the retry listener post it, and onProgressChanged cancels it.
     */
    private void initTimeoutRunable() {
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (DEBUG) {
                    DebugLogger.tagged(TAG).debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // timeout tells onProgressChanged to ignore the next progress 100 from the
                // abandoned load, so the page does not replace the error view.
                timeout = true;

                hasError = true;
                hideContentView();
                hideLoadingDialog();
                showNoDataView();
            }
        };
    }

    /**
     * 初始化控件
     */
    private void initView() {
        backgroundView = findViewById(R.id.dialog_webview_layout);
        // The backdrop stays fully transparent until the page reaches progress 100, when
        // onProgressChanged sets its alpha to 255.
        backgroundView.getBackground().setAlpha(0);
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        closeButton = findViewById(R.id.dialog_webview_close_bt);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        noDataView = findViewById(R.id.no_data_view);
        // Retry acts only once the web view and JS interface exist. It clears the failure flags,
        // shows the loading dialog and restarts the timeout before loading again.
        noDataView.setRefreshClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (contentWebView != null && webAppInterface != null) {
                    hasError = false;
                    timeout = false;
                    showLoadingDialog();
                    hideNoDataView();
                    hideContentView();

                    if (handler != null && timeoutRunnable != null) {
                        // removeCallbacks drops every pending post of the runnable, so only the
                        // new 30-second timer remains and an older one cannot fail the new load.
                        handler.removeCallbacks(timeoutRunnable);
                        handler.postDelayed(timeoutRunnable, LOAD_TIME_OUT);
                    }

                    postUrlData();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        contentWebView = findViewById(R.id.dialog_webview);
        contentWebView.setBackgroundColor(Color.TRANSPARENT);
        contentWebView.getBackground().setAlpha(0);

        // 注入js接口函数
        initWebViewInterface();
        WebViewHelper.setupWebView(getApplicationContext(), contentWebView, DEBUG);

        contentWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (DEBUG) {
                    DebugLogger.tagged(TAG).debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + progress);
                }

                // Progress 100 is treated as the end of a load, whether it worked or not, so the
                // close button and opaque backdrop appear in every case.
                if (progress >= 100) {
                    closeButton.setVisibility(View.VISIBLE);
                    backgroundView.getBackground().setAlpha(255);

                    // A load that has already timed out keeps its error view. The flag is reset
                    // for the next load, and the method returns before the timeout removal, since
                    // the runnable has already run.
                    if (timeout) {
                        // 超时
                        timeout = false;
                        return;
                    } else {
                        if (!hasError) {
                            // 加载成功
                            loadSuccess = true;

                            hideLoadingDialog();
                            hideNoDataView();
                            showContentView();
                        } else {
                            // 加载出错
                            showNoDataView();
                            hideLoadingDialog();
                            hideContentView();
                            // Cleared so that a later load through shouldOverrideUrlLoading is not
                            // shown as failed because of this one.
                            hasError = false;
                        }
                    }

                    if (handler != null && timeoutRunnable != null) {
                        handler.removeCallbacks(timeoutRunnable);
                    }
                } else if (!DeviceUtils.isNetworkAvailable(getApplicationContext())) {
                    hasError = true;
                }
            }
        });

        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                if (DEBUG) {
                    DebugLogger.tagged(TAG).debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // Only records the failure; what to show is decided in onProgressChanged when
                // progress reaches 100.
                hasError = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the URL is handled, both when it opens
                // externally and when this view loads it itself.
                if (WebViewHelper.openUrlExternally(CommonDialogWebViewActivity.this, url)) {
                    // 不用处理，直接外部打开
                    return true;
                }

                // 对重定向类似操作，需要重置加载成功和错误失败的标志位
                loadSuccess = false;
                hasError = false;

                // A plain GET: the POST body and headers built by postUrlData are not sent again
                // for pages reached this way.
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }
        });
    }

    /**
     * Returns early without a web view, which leaves webAppInterface null; the retry listener then
     * does nothing.
     */
    private void initWebViewInterface() {
        if (contentWebView == null) {
            return;
        }

        webAppInterface = new BaseWebInterface(this, contentWebView, this);

        // 把JavaScriptInterface注入JS ，dsbridge的形式
        contentWebView.setJavascriptInterface(webAppInterface);
    }

    /**
     * 加载url，按需以post方式提交数据
     */
    private void postUrlData() {
        // Each load starts as neither succeeded nor failed, so back-press forwarding waits until
        // this load finishes cleanly.
        loadSuccess = false;
        hasError = false;

        if (usePost) {
            // The POST body holds the common request params under a decoded key when withHead is
            // set, then every top-level key of data is copied in. A data key with the same name
            // replaces the params entry; e.g. data {"a":1} adds "a": 1 beside the params.
            JSONObject paramsJson = new JSONObject();
            try {
                if (withHead) {
                    // 添加请求的头部数据
                    paramsJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            NetRequestParams.buildCommonParams(getApplicationContext()));
                }

                if (data != null && !TextUtils.isEmpty(data)) {
                    JSONObject jsonData = new JSONObject(data);
                    Iterator iter = jsonData.keys();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        paramsJson.put(key, jsonData.get(key));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Runs even after a JSONException, posting whatever keys were added before the
            // failure, possibly none.
            WebViewHelper.postJsonData(contentWebView, url, paramsJson);
        } else {
            // For GET, the params and data travel as request headers instead; the params object is
            // sent as its toString() text.
            HashMap<String, String> params = new HashMap<>();
            if (withHead) {
                // 添加请求的头部数据
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetRequestParams.buildCommonParams(getApplicationContext()).toString());
            }
            if (data != null && !TextUtils.isEmpty(data)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            }

            // With no headers to send, the url is loaded plainly; each load is mirrored by a
            // SensorsData tracking call.
            if (params.isEmpty()) {
                contentWebView.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(contentWebView, url);
            } else {
                contentWebView.loadUrl(url, params);
                SensorsDataAutoTrackHelper.loadUrl2(contentWebView, url, params);
            }
        }
    }

    private void showContentView() {
        if (contentWebView != null && contentWebView.getVisibility() != View.VISIBLE) {
            contentWebView.setVisibility(View.VISIBLE);
        }
    }

    private void showNoDataView() {
        if (noDataView != null && noDataView.getVisibility() != View.VISIBLE) {
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This and the callback methods below serve the CommonWebCallback that this activity passes to
     * BaseWebInterface.
     */
    @Override
    public void close() {
        finish();
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        takeOverBackPressed = enable;
    }

    /**
     * When enabled, onPause and onResume each run a JS snippet in the page.
     */
    @Override
    public void enableOnResumeOnPause(boolean enable) {
        callbackWhenResumAndPause = enable;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.web_common_dialog_webview_alpha_in, R.anim.web_common_dialog_webview_alpha_out);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * This dialog has no ad container, path id, push id or title, so these return null or an empty
     * string.
     */
    @Override
    public FeedAdContainerView getFeedAdContainer() {
        return null;
    }

    @Override
    public String getPathId() {
        return null;
    }

    @Override
    public String getPushArriveId() {
        return null;
    }

    @Override
    public String getWebviewTitle() {
        return "";
    }

    @Override
    public void hideLoadingPage() {
        // BaseLoadingActivity 会显示/隐藏 LoadingDialog, 因此这里不处理
    }

    /**
     * Pull-to-refresh, login reload, ad statistics, action buttons and tip updates are not
     * supported here; these callbacks do nothing.
     */
    @Override
    public void enablePullToRefresh(boolean enable) {

    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {

    }

    @Override
    public void enableUploadAdSdkStatistic(boolean enable) {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void setActionButtons(String data) {

    }

    @Override
    public void showLoadingPage() {
        // BaseLoadingActivity 会显示/隐藏 LoadingDialog, 因此这里不处理
    }

    @Override
    public void updateCoveredActionBar(JSONObject updateInfo) {

    }

    @Override
    public void updateTipStatus(int tipType) {

    }

    /**
     * The coordinates are relative to the window (getLocationInWindow), not the screen, and are
     * {0, 0} when the web view is gone.
     */
    @Override
    public int[] getWebViewLocationOnScreen() {
        int[] location = new int[]{0, 0};

        if (contentWebView == null) {
            return location;
        }

        contentWebView.getLocationInWindow(location);

        return location;
    }

    @Override
    public void onBackPressed() {
        // Back presses go to the page only after it has loaded fully without error; in every other
        // case the superclass handles them.
        if (takeOverBackPressed && contentWebView != null && loadSuccess && !hasError) {
            WebViewHelper.evaluateJs(contentWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.web_common_dialog_webview_alpha_in, R.anim.web_common_dialog_webview_alpha_out);

        setContentView(R.layout.web_activity_common_dialog_webview);

        // 加载数据
        initData();
        // The runnable must exist before it is posted below, and initView needs the layout set
        // above.
        initTimeoutRunable();
        initView();

        hasError = false;
        showLoadingDialog();
        hideContentView();

        // Cancel any pending copy before arming the 30-second timer, then start the load.
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, LOAD_TIME_OUT);

        postUrlData();
    }

    @Override
    public void onDestroy() {
        // Teardown releases the web view, then the JS interface, the retry listener and the
        // pending timeout. The timeout is removed before handler is nulled so it cannot fire on
        // released views.
        super.onDestroy();
        destroyWebView();
        if (webAppInterface != null) {
            webAppInterface.destory();
            webAppInterface = null;
        }

        contentWebView = null;

        if (noDataView != null) {
            noDataView.setRefreshClickListener(null);
            noDataView = null;
        }

        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler = null;
        }

        timeoutRunnable = null;
    }

    @Override
    public void onDetachedFromWindow() {
        destroyWebView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Enabled by the intent or later by enableOnResumeOnPause; onResume below sends its own
        // snippet the same way.
        if (callbackWhenResumAndPause) {
            WebViewHelper.evaluateJs(contentWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (callbackWhenResumAndPause) {
            WebViewHelper.evaluateJs(contentWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reload() {
        postUrlData();
    }
}
