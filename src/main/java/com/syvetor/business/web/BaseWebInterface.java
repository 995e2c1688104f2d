/*
 * Exposes native Android features to JavaScript running in a dsbridge DWebView. Each bridge method
 * reads its arguments from a JSONObject and does its work, often by posting to the main thread
 * through MainThreadDispatcher or to a background executor through TaskExecutor. It answers with a
 * return value, through the dsbridge CompletionHandler, or by loading a script URL into the page.
 * The web view and the hosting CommonWebCallback container are reached only through weak
 * references, and most screen work is forwarded to that container while it is still alive. Ads
 * flow through two lazily created loaders, FeedAdLoader for the in-page feed container and
 * VideoAdLoader for video ads, whose results pass through the inner AdResultHandler. destory marks
 * the instance finished and drops the context, web view and worker maps, and many later calls
 * check isDestory or a null context before acting.
 */
package com.syvetor.business.web;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.android.encode.encode24.GZEncodeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syvetor.base.utils.AesUtils;
import com.syvetor.base.utils.DisplayUtils;
import com.syvetor.base.utils.NotificationHelper;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.base.utils.AppInfoUtils;
import com.syvetor.base.utils.HashUtils;
import com.syvetor.business.R;
import com.syvetor.business.bean.AdDialogBean;
import com.syvetor.business.cocos.bridge_interface.ICocosBridgeHandle;
import com.syvetor.business.cocos.bridge_interface.JsBridgeApi;
import com.syvetor.business.cocos.feed_display_support.AdResultCallback;
import com.syvetor.business.cocos.feed_display_support.FeedAdLoader;
import com.syvetor.business.cocos.feed_display_support.VideoAdLoader;
import com.syvetor.business.dialog.CoverPageLoadingDialog;
import com.syvetor.business.dialog.LoadingV2Dialog;
import com.syvetor.business.net.CommonServerError;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.permission.MustCheckPermissionActivity;
import com.syvetor.business.router.account.alipay.AlipayAuthBean;
import com.syvetor.business.router.account.alipay.AlipayAuthCallback;
import com.syvetor.business.share.ShareManager;
import com.syvetor.business.statistics.StatisticsStore;
import com.syvetor.business.statistics.StatisticsReporter;
import com.syvetor.business.statistics.StatisticsTracker;
import com.syvetor.business.utils.ActivityStackManager;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.utils.AppConfig;
import com.syvetor.business.utils.PropertyStore;
import com.syvetor.business.utils.SoftInputUtils;
import com.syvetor.business.view.AdDialogView;
import com.syvetor.business.view.AdTipView;
import com.syvetor.business.view.FeedAdContainerView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.gdtcore.apk.GdtApkType;
import com.telmeno.core.support.functions.setting.SettingBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UserInfoBean;
import com.syvetor.business.utils.DeviceUtils;
import unnamed.NetConstants;
import unnamed.StorageConfig;
import unnamed.CocosMainPageReadyEvent;
import unnamed.LaunchStatusEvent;
import unnamed.ApkDownloader;
import unnamed.RequestClient;
import unnamed.CocosBridge;
import unnamed.TaskExecutor;
import unnamed.WeixinLoginBean;
import unnamed.WeixinLoginListener;
import unnamed.BuildFlags;
import unnamed.AppUsageTracker;
import unnamed.MainThreadDispatcher;
import unnamed.StatusBarUtils;
import unnamed.LoginCallback;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class BaseWebInterface implements ICocosBridgeHandle {
    /**
     * Weak so the bridge does not keep the web view alive. destory also nulls the reference
     * itself, which is why getWebView checks both the reference and its target.
     */
    protected WeakReference<DWebView> webViewReference;
    /**
     * Held strongly until destory sets it to null; many handlers re-read it, sometimes inside a
     * posted task, and return early when it is gone.
     */
    protected Context mContext;
    /**
     * Weak reference to the hosting screen; getContainer returns null once it is collected, and
     * callers then skip their screen work.
     */
    protected WeakReference<CommonWebCallback> containerReference;
    /**
     * Created lazily on the main thread by preloadAdDialog or showAdDialog and then reused;
     * closeAdDialog only hides it and never drops it.
     */
    private AdDialogView mAdDialogView;
    /**
     * Package-private tip view shown with a video ad. showAd and showCache replace it, and
     * destoryAdTipView hides and clears it.
     */
    AdTipView mAdTipView;
    /**
     * Whatever JsBridgeApi.showLoading returns is kept here, and hideLoading hands the same
     * instance back to be dismissed.
     */
    private LoadingV2Dialog loadingV2Dialog;
    /**
     * Written only inside a main-thread task in showCoverPageLoading; hideCoverPageLoading
     * dismisses whichever instance the field holds when its task runs.
     */
    private CoverPageLoadingDialog coverPageLoadingDialog;
    /**
     * Pending callback from onInputHeight. Keyboard heights stream to it as progress data until
     * offInputHeight completes it a final time and clears it.
     */
    private CompletionHandler inputHeightHandler;
    /**
     * Only one listener is kept: registerNetworkStatusChangedListener unregisters the previous one
     * before storing a new one.
     */
    private NetworkUtils.OnNetworkStatusChangedListener networkStatusChangedListener;
    /**
     * Set by destory and never reset; ad and dialog handlers test it so that calls arriving after
     * teardown do nothing.
     */
    protected boolean isDestory = false;
    /**
     * Every non-null worker in this map gets P called on it by destory, and the map is then set to
     * null.
     */
    HashMap<String, AdWorker> mAdWorkers = new HashMap<>();
    /**
     * Set to null by destory along with the worker maps.
     */
    HashMap<String, Boolean> mAdLoaded = new HashMap<>();
    /**
     * Private worker map that destory walks like mAdWorkers before nulling it.
     */
    private HashMap<String, AdWorker> mAdWorkersForNative = new HashMap<>();
    // 当前是否处于正在请求或展示中的状态
    private boolean mAdLoading = false;

    /**
     * Created on the first loadAdView with the container's feed view. showAdView, hideAdView,
     * trackMGet and trackMPrepare skip their feed work until it exists.
     */
    private FeedAdLoader mFeedAdDisplaySupport;
    /**
     * Created on the first loadAdSdk; showAd and showCache return early while it is still null.
     */
    private VideoAdLoader mVideoAdSupport;

    /**
     * Only stores its collaborators: the web view and callback are wrapped weakly and the context
     * is held strongly until destory.
     */
    public BaseWebInterface(Context context, DWebView webView, CommonWebCallback cb) {
        mContext = context;
        webViewReference = new WeakReference<>(webView);
        containerReference = new WeakReference<>(cb);
    }

    /**
     * ------ ------ 私有方法 ------ ----
     */

    private void alipayAuthorize(Context context, final CompletionHandler completionHandler) {
        // Two-step flow: the account manager runs the Alipay authorization, and on success the
        // result is submitted to the main service. Each callback outcome completes the page's
        // handler once with a JSON object: status 1 on success, or a message and status 0 on
        // failure.
        CocosBridge.getInstance().getAccountManager().alipayLogin(context, new AlipayAuthCallback() {
            @Override
            public void onAuthSuccess(AlipayAuthBean alipayAuthBean) {
                // A synchronous throw from submitAlipayAuth is caught here, so the page still
                // receives a failure object instead of no reply.
                try {
                    CocosBridge.getInstance().getMainService().submitAlipayAuth(alipayAuthBean, data -> {
                        JSONObject object = new JSONObject();
                        try {
                            // The success reply carries only the status flag, set to 1.
                            object.put(StringDecoder.decode(new byte[]{},new byte[]{}), 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        completionHandler.complete(object.toString());
                    }, error -> {
                        JSONObject object = new JSONObject();
                        try {
                            // Server-side rejection: the error's message goes under the message
                            // key and the status is 0.
                            object.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                                    error.getMessage());
                            object.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        completionHandler.complete(object.toString());
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    JSONObject object = new JSONObject();
                    try {
                        // Fallback reply with a fixed message from StringDecoder and status 0,
                        // built when submission itself threw.
                        object.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                                StringDecoder.decode(new byte[]{},new byte[]{}));
                        object.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    completionHandler.complete(object.toString());
                }
            }

            @Override
            public void onCancel() {
                // The user backed out of authorization: a fixed message with status 0, the same
                // shape as the other failures.
                JSONObject object = new JSONObject();
                try {
                    object.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                            StringDecoder.decode(new byte[]{},new byte[]{}));
                    object.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                completionHandler.complete(object.toString());
            }

            @Override
            public void onError(String error) {
                // Passes the SDK's own error text through unchanged, with status 0.
                JSONObject object = new JSONObject();
                try {
                    object.put(StringDecoder.decode(new byte[]{},new byte[]{}), error);
                    object.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                completionHandler.complete(object.toString());
            }
        });
    }

    /**
     * Hides and then drops the tip view. A second call does nothing because the field is already
     * null. showAd, showCache and destory call it before replacing or tearing down.
     */
    final void destoryAdTipView() {
        if (mAdTipView != null) {
            mAdTipView.hide();
            mAdTipView = null;
        }
    }

    /**
     * Saves a bitmap into StorageConfig.galleryDir under a name made from the current millisecond
     * time. The PNG or JPEG format is picked from the URL's ending. It returns silently once
     * destory has cleared the context.
     */
    private void saveImageToGallery(Bitmap bmp, String imgUrl, boolean notify){
        if(mContext == null){
            return;
        }
        // The same timestamp string is used both as the file stem and as the name passed to
        // FileUtils. For example, time 12345 gives fileName "12345" and a path ending in "/12345"
        // plus the chosen extension.
        String fileName = "" + System.currentTimeMillis();
        String filePath = StorageConfig.galleryDir + File.separator + fileName;
        Bitmap.CompressFormat compressFormat;
        // Only this suffix test picks the format. The extension appended to the path and the
        // CompressFormat are set together in each branch, so they always agree.
        if (imgUrl.endsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            filePath += StringDecoder.decode(new byte[]{},new byte[]{});
            compressFormat = Bitmap.CompressFormat.PNG;
        } else {
            filePath += StringDecoder.decode(new byte[]{},new byte[]{});
            compressFormat = Bitmap.CompressFormat.JPEG;
        }
        // notify is passed straight through: savePicture asks for it and saveBase64Picture does
        // not.
        com.syvetor.base.utils.FileUtils.saveBitmapToGallery(
                mContext, bmp, notify, filePath, fileName, compressFormat
        );
    }

    private void weixinAuthorize(Context context, final CompletionHandler completionHandler) {
        // Same shape as alipayAuthorize but for WeChat: after the client login succeeds, the login
        // bean is sent to MainService.requestData. Each outcome replies once with status 1, or
        // with a message and status 0.
        CocosBridge.getInstance().getAccountManager().weixinLogin(context, new WeixinLoginListener() {
            @Override
            public void onLoginSuccess(WeixinLoginBean weixinLoginBean) {
                // Guards a synchronous throw from requestData so the page still receives the fixed
                // failure object built below.
                try {
                    CocosBridge.getInstance().getMainService().requestData(weixinLoginBean, data -> {
                        JSONObject object = new JSONObject();
                        try {
                            object.put(StringDecoder.decode(new byte[]{},new byte[]{}), 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        completionHandler.complete(object.toString());
                    }, error -> {
                        JSONObject object = new JSONObject();
                        try {
                            object.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                                    error.getMessage());
                            object.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        completionHandler.complete(object.toString());
                    });
                } catch (Exception e) {
                    e.printStackTrace();

                    JSONObject object = new JSONObject();
                    try {
                        object.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                                StringDecoder.decode(new byte[]{},new byte[]{}));
                        object.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    completionHandler.complete(object.toString());
                }
            }

            @Override
            public void onCancel() {
                JSONObject object = new JSONObject();
                try {
                    object.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                            StringDecoder.decode(new byte[]{},new byte[]{}));
                    object.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                completionHandler.complete(object.toString());
            }

            @Override
            public void onError(String error) {
                JSONObject object = new JSONObject();
                try {
                    object.put(StringDecoder.decode(new byte[]{},new byte[]{}), error);
                    object.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                completionHandler.complete(object.toString());
            }
        });
    }

    /**
     * ------ ------ bridge 方法 ------ ----
     */

    @JavascriptInterface
    public String a(JSONObject jsonObject) {
        // Reads one string field, which optString turns into an empty string when absent, and
        // returns GZEncodeUtils.aEn3 applied to it as a synchronous bridge result.
        return GZEncodeUtils.aEn3(jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{})));
    }

    /**
     * Counterpart of a: reads one string field and returns GZEncodeUtils.aDe3 applied to it.
     */
    @JavascriptInterface
    public String b(JSONObject jsonObject) {
        return GZEncodeUtils.aDe3(jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{})));
    }

    /**
     * 绑定微信或支付宝授权
     */
    @JavascriptInterface
    public void bind(final JSONObject jsonObject, final CompletionHandler completionHandler) {
        // A null argument returns with no reply, and so does an item that matches neither branch;
        // only the two recognised values start a flow.
        if(jsonObject == null){
            return;
        }
        // optString yields an empty string for a missing key, so item is never null and equals is
        // always callable.
        String item = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (item.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            // Checked before starting login, so a device without the WeChat client gets an
            // immediate status 0 reply with a fixed message.
            if (!AppHelper.isWeixinInstalled(mContext)) {
                JSONObject object = new JSONObject();
                try {
                    object.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                            StringDecoder.decode(new byte[]{},new byte[]{}));
                    object.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                completionHandler.complete(object.toString());
                return;
            }

            weixinAuthorize(mContext, completionHandler);
        } else if (item.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            // The Alipay check needs no context, unlike the WeChat one; a missing client likewise
            // answers status 0 and returns.
            if(!AppHelper.isAlipayInstalled()){
                JSONObject object = new JSONObject();
                try {
                    object.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                            StringDecoder.decode(new byte[]{},new byte[]{}));
                    object.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                completionHandler.complete(object.toString());
                return;
            }

            alipayAuthorize(mContext, completionHandler);
        }
    }

    /**
     * 请求后台接口
     */
    @JavascriptInterface
    public void c(JSONObject json, final CompletionHandler completionHandler) {
        // Forwards two string fields from the page to RequestClient. Success passes the response's
        // string form through. A CommonServerError passes the server's own body. Any other error
        // is wrapped as an object whose nested header holds code 1 and the error message.
        try {
            RequestClient.getInstance().request(
                    json.optString(StringDecoder.decode(new byte[]{},new byte[]{})),
                    json.optString(StringDecoder.decode(new byte[]{},new byte[]{})),
                    response -> completionHandler.complete(response.toString()),
                    error -> {
                        // Server errors already carry a body in the page's expected format, so it
                        // is returned untouched rather than rewrapped.
                        if (error instanceof CommonServerError) {
                            completionHandler.complete(((CommonServerError) error).getResponse());
                        } else {
                            try {
                                JSONObject header = new JSONObject();
                                header.put(StringDecoder.decode(new byte[]{},new byte[]{}), 1);
                                header.put(StringDecoder.decode(new byte[]{},new byte[]{}), error.getMessage());
                                JSONObject object = new JSONObject();
                                object.put(StringDecoder.decode(new byte[]{},new byte[]{}), header);
                                completionHandler.complete(object.toString());
                            } catch (JSONException e) {
                                //ignore
                            }
                        }
                    }
            );
        } catch (Exception e) {
            // Builds the same envelope as the asynchronous error branch, so the page handles one
            // error shape whether the request failed before or after dispatch.
            try {
                JSONObject header = new JSONObject();
                header.put(StringDecoder.decode(new byte[]{},new byte[]{}), 1);
                header.put(StringDecoder.decode(new byte[]{},new byte[]{}), e.getMessage());
                JSONObject object = new JSONObject();
                object.put(StringDecoder.decode(new byte[]{},new byte[]{}), header);
                completionHandler.complete(object.toString());
            } catch (JSONException e2) {
                //ignore
            }
        }
    }

    @Override
    @JavascriptInterface
    public void close(JSONObject json) {
        // Closing is left to the container; once it has been collected, the call does nothing.
        CommonWebCallback container = getContainer();
        if (container != null) {
            container.close();
        }
    }
    /**
     * 关闭view
     */
    @JavascriptInterface
    public void closeAdDialog(JSONObject json) {
        // Posted to the main thread because hideDialog touches views; if no dialog was ever
        // created, the task does nothing.
        MainThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mAdDialogView != null) {
                    mAdDialogView.hideDialog();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void cocosMainPageReady(JSONObject jsonObject) {
        // Posted sticky, so EventBus subscribers that register after this call still receive the
        // event.
        EventBus.getDefault().postSticky(new CocosMainPageReadyEvent());
    }

    @JavascriptInterface
    public void copyToClipboard(final JSONObject jsonObject) throws JSONException {
        // Missing JSON or empty text is ignored before any thread hop.
        if (jsonObject == null) {
            return;
        }
        final String text = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The clipboard write runs on the main thread and re-reads mContext there, since destory
        // may clear it between posting and running.
        MainThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Context context = mContext;
                if (context == null) {
                    return;
                }
                // The system service is looked up by the name returned from StringDecoder, cast to
                // ClipboardManager, and set through the legacy setText call.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
                cm.setText(text);
            }
        }, false);
    }

    /**
     * Teardown order: the flag is set first, then the web view and context are dropped, the shared
     * ShareManager is released, P is called on each stored worker, the maps are nulled and the tip
     * view is hidden.
     */
    public void destory() {
        // Set first so that main-thread tasks queued earlier, such as those from preloadAdDialog
        // or showAdDialog, see it and return.
        isDestory = true;
        if (webViewReference != null) {
            webViewReference = null;
        }
        mContext = null;

        // ShareManager is reached through getInstance, so release acts on that shared instance
        // rather than on one owned by this bridge.
        ShareManager.getInstance().release();
        // Null entries are skipped, and the map is nulled afterwards so later reads find no
        // workers.
        if (mAdWorkers != null) {
            for (AdWorker adWorker : mAdWorkers.values()) {
                if (null != adWorker)
                    adWorker.P();
            }
            mAdWorkers = null;
        }
        if (mAdLoaded != null) {
            mAdLoaded = null;
        }
        // Called after the maps are gone; it only touches mAdTipView.
        destoryAdTipView();
        if(mAdWorkersForNative != null){
            for (AdWorker adWorker : mAdWorkersForNative.values()) {
                if (null != adWorker)
                    adWorker.P();
            }
            mAdWorkersForNative = null;
        }
    }

    @JavascriptInterface
    public void disableLightStatusBar(JSONObject jsonObject) {
        // An activity is needed both now and when the posted task runs, and getActivity is called
        // again inside the task.
        if (getActivity() == null) {
            return;
        }
        // setLightStatusBar in enableLightStatusBar is the counterpart; isLightStatusBar reads the
        // current state back.
        MainThreadDispatcher.postMain(() -> StatusBarUtils.clearLightStatusBar(getActivity()));
    }

    @Override
    @JavascriptInterface
    public void downloadApk(JSONObject json) {
        // Delegates entirely to JsBridgeApi.downloadUpdate; nothing is returned to the page.
        JsBridgeApi.downloadUpdate(json);
    }

    @Override
    @JavascriptInterface
    public void downloadApkByProgressRate(JSONObject json, CompletionHandler completionHandler) {
        // The handler goes with the JSON to JsBridgeApi.downloadWithProgress, which is responsible
        // for any progress or final reply.
        JsBridgeApi.downloadWithProgress(json, completionHandler);
    }

    @JavascriptInterface
    public void downloadFile(String packageName, String url) {
        // Takes two plain strings rather than a JSONObject, and does nothing once destory has
        // cleared the context.
        if (mContext == null) {
            return;
        }

        // A null, empty or whitespace-only URL is ignored before any download, notification or
        // toast.
        if (url == null || TextUtils.isEmpty(url.trim()))
            return;

        // The download is started asynchronously with a null third argument and false, and a
        // notification titled with the package name follows at once.
        ApkDownloader.getInstance(mContext).downloadAsync(packageName, url, null, false);

        AppInfoUtils.showNotification(R.mipmap.business_app_icon, mContext, packageName, packageName + StringDecoder.decode(new byte[]{},new byte[]{}));

        // Toasts must be shown on the main looper, so the toast runs directly only when already
        // there and is posted otherwise.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.makeToastWithText(mContext, StringDecoder.decode(new byte[]{},new byte[]{}), Toast.LENGTH_LONG)
                    .show();
        } else {
            MainThreadDispatcher.postMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeToastWithText(mContext, StringDecoder.decode(new byte[]{},new byte[]{}), Toast.LENGTH_LONG)
                            .show();
                }
            });
        }
    }

    @Override
    @JavascriptInterface
    public void downloadedApkFileList(JSONObject json, CompletionHandler completionHandler) {
        // Lists downloaded files through JsBridgeApi; the reply comes through the handler passed
        // along.
        JsBridgeApi.listDownloadedFiles(json, completionHandler);
    }

    @JavascriptInterface
    public String dt(JSONObject jsonObject) {
        // Both inputs come from optString, so missing keys read as empty strings and fall into the
        // early return below.
        String vector = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        String content = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        String decrypt = "";
        if (TextUtils.isEmpty(vector) || TextUtils.isEmpty(content)) {
            return decrypt;
        }
        // The logged-in user's access token is used as the key material; with no user or an empty
        // token, the empty result is returned.
        UserInfoBean user = CocosBridge.getInstance().getAccountManager().getUserInfo();
        if (user == null || TextUtils.isEmpty(user.accessToken)) {
            return decrypt;
        }
        // AesUtils.decrypt receives vector, the token and content in that order; any exception
        // leaves the empty-string result.
        try {
            decrypt = AesUtils.decrypt(vector, user.accessToken, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypt;
    }

    @JavascriptInterface
    public void enableLightStatusBar(JSONObject jsonObject) {
        // Mirror of disableLightStatusBar: both need an activity now and again when the posted
        // task runs.
        if (getActivity() == null) {
            return;
        }
        MainThreadDispatcher.postMain(() -> StatusBarUtils.setLightStatusBar(getActivity()));
    }

    @Override
    @JavascriptInterface
    public void enableOnBackpressed(JSONObject jsonData) {
        if (jsonData == null) {
            return;
        }
        // optBoolean defaults to false, so a missing or non-boolean key turns back-press handling
        // off rather than on.
        final boolean enable = jsonData.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), false);
        // The container is looked up inside the main-thread task, so a screen closed in between is
        // skipped.
        MainThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                CommonWebCallback container = getContainer();
                if (container != null) {
                    container.enableOnBackPressed(enable);
                }
            }
        }, false);
    }

    @Override
    @JavascriptInterface
    public void enableOnResumeOnPause(JSONObject jsonData) {
        if (jsonData == null) {
            return;
        }

        // Same pattern as enableOnBackpressed: the flag defaults to false and is applied on the
        // main thread only if the container still exists.
        final boolean enable = jsonData.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), false);
        MainThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                CommonWebCallback container = getContainer();
                if (container != null) {
                    container.enableOnResumeOnPause(enable);
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void enablePullToRefresh(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        // Pull-to-refresh flag with a false default, forwarded to the container on the main
        // thread.
        final boolean enable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), false);
        MainThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                CommonWebCallback container = getContainer();
                if (container != null) {
                    container.enablePullToRefresh(enable);
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void enableReloadWhenLogin(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        // Reload-on-login flag with a false default, forwarded the same way.
        final boolean enable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), false);
        MainThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                CommonWebCallback container = getContainer();
                if (container != null) {
                    container.enableReloadWhenLogin(enable);
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void enableUploadAdSdkStatistic(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        // Statistics-upload flag with a false default, forwarded the same way.
        final boolean enable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), false);
        MainThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                CommonWebCallback container = getContainer();
                if (container != null) {
                    container.enableUploadAdSdkStatistic(enable);
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void enterMainPage(JSONObject jsonObject) {
        // The argument is ignored; the statistic is reported before the tracker state changes.
        StatisticsReporter.reportAppHiddenDetailed();
        // Sets the tracker state to the value -2.
        StatisticsTracker.instance.setState(-2);
    }

    @JavascriptInterface
    public String et(JSONObject jsonObject) {
        // Mirror of dt: the same key lookups and the same empty-string returns for missing input
        // or a missing token.
        String vector = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        String content = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        String encrypt = "";
        if (TextUtils.isEmpty(vector) || TextUtils.isEmpty(content)) {
            return encrypt;
        }
        // Encryption uses the same access token as dt, so text produced here can be read back by
        // dt only while that token is unchanged.
        UserInfoBean user = CocosBridge.getInstance().getAccountManager().getUserInfo();
        if (user == null || TextUtils.isEmpty(user.accessToken)) {
            return encrypt;
        }
        try {
            encrypt = AesUtils.encrypt(vector, user.accessToken, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypt;
    }

    /**
     * Returns the container's activity, or null once the container is gone; many handlers check
     * this before touching the UI.
     */
    protected Activity getActivity() {
        CommonWebCallback container = getContainer();
        if (container != null) {
            return container.getActivity();
        }
        return null;
    }

    @JavascriptInterface
    public long getAppUserTime(JSONObject jsonObject) {
        // Returned synchronously as a long from AppUsageTracker; the argument is ignored.
        return AppUsageTracker.getInstance().getUserTime();
    }

    @JavascriptInterface
    public void getClipboardText(final JSONObject jsonObject, final CompletionHandler completionHandler) throws JSONException {
        // Reads on the main thread. If the context was cleared, the task returns and the handler
        // is never completed.
        MainThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Context context = mContext;
                if (context == null) {
                    return;
                }
                // Any failure, including a missing clipboard service, is only logged, and no reply
                // is sent.
                try {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
                    JSONObject object = new JSONObject();
                    // getText may return null on an empty clipboard; org.json's put with a null
                    // value removes the key, so the reply is then an empty object.
                    object.put(StringDecoder.decode(new byte[]{},new byte[]{}), cm.getText());
                    completionHandler.complete(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }

    protected CommonWebCallback getContainer() {
        // Null when the reference itself is null or its target has been collected.
        if (containerReference != null) {
            return containerReference.get();
        }
        return null;
    }

    @Override
    @JavascriptInterface
    public String getItem(JSONObject json) {
        // Synchronous read of a stored value by JsBridgeApi; removeItem and setItem are its
        // counterparts.
        return JsBridgeApi.getStorageValue(json);
    }

    @JavascriptInterface
    public void getLastPageInfo(final JSONObject jsonObject, final CompletionHandler completionHandler) {
        // Builds a reply from the previous screen's title and URL held by ActivityStackManager, on
        // the main thread.
        MainThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), ActivityStackManager.getInstance().getPreviousTitle());
                    jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), ActivityStackManager.getInstance().getPreviousScreenUrl());
                    CommonWebCallback container = getContainer();
                    if (container != null) {
                        String pathId = container.getPathId();
                        // The path id is added only when non-empty, so pages must treat that key
                        // as optional.
                        if (!TextUtils.isEmpty(pathId)) {
                            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), pathId);
                        }
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
                // Completed even after a JSON error, so the page receives whatever fields were
                // added before it.
                completionHandler.complete(jsonObject.toString());
            }
        }, false);
    }

    @Override
    @JavascriptInterface
    public void getLaunchStatus(JSONObject jsonObject, final CompletionHandler completionHandler) {
        // The reply is left to whichever EventBus subscriber handles LaunchStatusEvent, since the
        // event carries the handler.
        EventBus.getDefault().post(new LaunchStatusEvent(completionHandler));
    }

    @Override
    @JavascriptInterface
    public String getNetworkState(JSONObject jsonData) {
        // Synchronous form; getNetworkStateCompletionHandler returns the same JsBridgeApi value
        // through a callback instead.
        return JsBridgeApi.getNetworkType();
    }

    @Override
    @JavascriptInterface
    public void getNetworkStateCompletionHandler(JSONObject jsonData, final CompletionHandler completionHandler) {
        // Completes immediately on the calling thread with the network type string.
        completionHandler.complete(JsBridgeApi.getNetworkType());
    }

    @Override
    @JavascriptInterface
    public String getPheadString(JSONObject jsonData) {
        // Returns the common request parameters, built with phone id and true as the flag, as a
        // JSON string.
        return NetRequestParams.buildCommonParamsWithPhoneId(mContext, true).toString();
    }

    @JavascriptInterface
    public String getPushInfo(JSONObject json) {
        // Round-trips the push data through JSONObject so only parseable JSON is returned.
        String data = CocosBridge.getInstance().getPushService().getPushInfo();
        if (data != null) {
            try {
                // An unparseable string falls through to the default below, as does a null one.
                return new JSONObject(data).toString();
            } catch (Exception e) {
            }
        }
        // Default string from StringDecoder, returned when there is no usable push data.
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    @JavascriptInterface
    public void getStatusBarHeight(JSONObject jsonObject, CompletionHandler handler) {
        // BarUtils gives the height in pixels, unlike notchHeight, which reports dp.
        int height = BarUtils.getStatusBarHeight();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{},new byte[]{}), height);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(data.toString());
    }

    protected DWebView getWebView() {
        // Null when destory has cleared the reference or the view has been collected; callers that
        // load script URLs check this first.
        if (webViewReference != null) {
            return webViewReference.get();
        }
        return null;
    }

    @Override
    @JavascriptInterface
    public void hideAdView(JSONObject jsonObject) {
        // Calls refresh on the feed loader with the page's JSON; it does nothing when ads are
        // disabled or before loadAdView has created the loader.
        if(AppConfig.getInstance().isDisabled()){
            return;
        }
        // The loader and argument are checked on the calling thread, and the refresh itself runs
        // on the main thread, where exceptions are only logged.
        if (mFeedAdDisplaySupport != null && jsonObject != null) {
            MainThreadDispatcher.postMain(() -> {
                try {
                    mFeedAdDisplaySupport.refresh(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @JavascriptInterface
    public void hideCoverPageLoading(JSONObject jsonObject) {
        // The null check happens now and dismissal on the main thread, so the dialog dismissed is
        // whichever one the field holds when the task runs.
        if (coverPageLoadingDialog != null) {
            MainThreadDispatcher.postMain(() -> coverPageLoadingDialog.dismiss());
        }
    }

    @Override
    @JavascriptInterface
    public void hideLoading(JSONObject json) {
        // Passes the stored dialog, possibly null, to JsBridgeApi, which decides how to dismiss
        // it.
        JsBridgeApi.dismissLoading(loadingV2Dialog);
    }

    @JavascriptInterface
    public void hideLoadingDialog(JSONObject jsonObject) throws JSONException {
        // Forwards to the container on the main thread; showLoadingDialog is the counterpart.
        MainThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                CommonWebCallback container = getContainer();
                if (container != null) {
                    container.hideLoadingDialog();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void hideLoadingPage(JSONObject jsonObject) throws JSONException {
        MainThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                CommonWebCallback container = getContainer();
                if (container != null) {
                    container.hideLoadingPage();
                }
            }
        }, false);
    }

    @Override
    @JavascriptInterface
    public boolean isAppInstall(final JSONObject jsonObject) {
        // Synchronous boolean from JsBridgeApi for the app described in the JSON.
        return JsBridgeApi.isAppAvailable(jsonObject);
    }

    @Override
    @JavascriptInterface
    public boolean isCloseAd(JSONObject jsonData) {
        // Reads the close-ad setting from AppConfig; the argument is ignored.
        return AppConfig.getInstance().isCloseAdEnabled();
    }

    @JavascriptInterface
    public boolean isLightStatusBar(JSONObject jsonData) {
        // Passes getActivity straight through, so the result depends on how StatusBarUtils handles
        // a missing activity.
        return StatusBarUtils.isLightStatusBar(getActivity());
    }

    @JavascriptInterface
    public boolean isNaturalChannel(JSONObject jsonObject) {
        // Returns the natural-channel flag from AppConfig unchanged.
        return AppConfig.getInstance().isNaturalFlagSet();
    }

    @JavascriptInterface
    public void isNotificationEnabled(JSONObject jsonObject, CompletionHandler completionHandler) throws JSONException {
        JSONObject object = new JSONObject();
        // The flag is read once and used for both the reply and the statistics event, so the two
        // always agree.
        final boolean isEnabled = NotificationHelper.isNotificationEnabled(mContext);
        object.put(StringDecoder.decode(new byte[]{},new byte[]{}), isEnabled ? 1 : 0);
        completionHandler.complete(object.toString());

        // The SensorsData event is sent after the reply, so a failure building it cannot affect
        // what the page receives.
        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decode(new byte[]{},new byte[]{}), isEnabled);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},new byte[]{}), param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public boolean isSkipAd(JSONObject json) {
        // True when the channel equals NetConstants.skipAdChannel, or when BuildFlags enables the
        // feature and the stored property parses as true. Boolean.parseBoolean accepts only "true"
        // in any case, so "TRUE" gives true and "yes" or "1" give false.
        String channel = DeviceUtils.getChannel(AppHelper.getApplication());
        return TextUtils.equals(channel, NetConstants.skipAdChannel)
                || (BuildFlags.isFeatureEnabled() && Boolean.parseBoolean(PropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}))));
    }

    @Override
    @JavascriptInterface
    public void launch(final JSONObject jsonObject) {
        // Routes through JsBridgeApi.openRoute and closes the current container only after
        // navigation arrives, so a route that never arrives leaves the page open.
        JsBridgeApi.openRoute(jsonObject, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                CommonWebCallback container = getContainer();
                if (container != null) {
                    container.close();
                }
            }
        });
    }

    @JavascriptInterface
    public void launchApp(final JSONObject jsonObject, final CompletionHandler completionHandler) {
        JSONObject jb = new JSONObject();
        // A null argument or an empty URL replies status 0 without trying to launch.
        if (jsonObject == null) {
            try {
                jb.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            completionHandler.complete(jb.toString());
            return;
        }
        String url = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (TextUtils.isEmpty(url)) {
            try {
                jb.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            completionHandler.complete(jb.toString());
            return;
        }

        // AppInfoUtils.launchApp's boolean becomes 1 or 0 in the reply.
        boolean ret = AppInfoUtils.launchApp(mContext, url);
        try {
            jb.put(StringDecoder.decode(new byte[]{},new byte[]{}), ret ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        completionHandler.complete(jb.toString());
    }

    @JavascriptInterface
    public void launchMini(final JSONObject jsonObject) throws JSONException {
        // The path is optional; userName falls back to NetConstants.defaultMiniProgramUserName
        // when the key is absent.
        String path = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        String userName = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}), NetConstants.defaultMiniProgramUserName);
        int miniprogramType = jsonObject.optInt(StringDecoder.decode(new byte[]{},new byte[]{}));
        // optInt yields 0 for a missing or non-numeric key, so those cases and an explicit 0 all
        // become the release type. For example, {"path":""} sends the default user name, no path
        // and the release type.
        if (miniprogramType == 0) {
            miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        }

        // A new IWXAPI is created on every call with the app id from NetConstants.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, NetConstants.wxAppId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        // The path is assigned only when non-empty, so an empty value leaves the request's default
        // path untouched.
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        req.miniprogramType = miniprogramType;

        // sendReq's return value is ignored, so the page gets no indication of success.
        api.sendReq(req);
    }

    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject jsonObject) throws JSONException {
        // Passes the context and the full JSON text on unchanged to x.I0.
        com.telmeno.core.adcore.core.x.I0(mContext, jsonObject.toString());
    }

    @JavascriptInterface
    public void launchSettingPage(final JSONObject jsonObject) {
        // Every visibility flag defaults to true, so a null object or a missing key shows that
        // entry, and only an explicit false hides it.
        SettingBean settingBean = new SettingBean();
        if (jsonObject != null) {
            settingBean.setShowPrivacy(jsonObject.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true));
            settingBean.setShowUserTerm(jsonObject.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true));
            settingBean.setShowSDKList(jsonObject.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true));
            settingBean.setShowPermission(jsonObject.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true));
            settingBean.setShowRollback(jsonObject.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true));
            settingBean.setShowFeedback(jsonObject.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true));
            settingBean.setShowLogoutAccount(jsonObject.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true));
            settingBean.setShowPushMessage(jsonObject.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true));
        }
        // The filled bean goes to a.l together with the context.
        com.telmeno.core.support.functions.a.l(mContext, settingBean);
    }

    @Override
    @JavascriptInterface
    public void loadAdSdk(JSONObject jsonObject, final CompletionHandler completionHandler) {
        // Both guards return without completing the handler, so the page gets no reply when ads
        // are disabled or arguments are missing.
        if (AppConfig.getInstance().isDisabled()) {
            return;
        }

        if (getActivity() == null || jsonObject == null) {
            return;
        }
        MainThreadDispatcher.postMain(() -> {
            // Created once with the activity current at that moment and reused afterwards.
            if (mVideoAdSupport == null) {
                mVideoAdSupport = new VideoAdLoader(getActivity());
            }
            try {
                // AdTipHandler receives this bridge and the handler. Until setAdWorker runs right
                // after loadAd returns, fillAdInfo sees a null worker and adds no ad fields.
                AdResultHandler adResultHandler = new AdTipHandler(this, completionHandler);
                AdWorker adWorker = mVideoAdSupport.loadAd(jsonObject, adResultHandler);
                adResultHandler.setAdWorker(adWorker);
            } catch (Exception e) {
            }
        });
    }

    /**
     * 显示广告
     */
    @Override
    @JavascriptInterface
    public void loadAdView(JSONObject jsonObject) {
        // The guards run in order: a destroyed bridge, a busy flag, disabled ads, missing JSON,
        // then a missing container or feed view.
        if(isDestory){
            return;
        }
        if (mAdLoading) {
            return;
        }

        if (AppConfig.getInstance().isDisabled()) {
            return;
        }
        if (jsonObject == null) {
            return;
        }

        CommonWebCallback container = getContainer();
        if (container == null) {
            return;
        }

        // The feed view must come from the container; without it, no loader is created.
        FeedAdContainerView adContainer = container.getFeedAdContainer();
        if (adContainer == null) {
            return;
        }
        MainThreadDispatcher.postMain(() -> {
            // The first call binds the loader to this feed view and the current activity, and
            // later calls reuse it.
            if (mFeedAdDisplaySupport == null) {
                mFeedAdDisplaySupport = new FeedAdLoader(adContainer, getActivity());
            }
            try {
                // LoadUrlHandler is built with only this bridge, unlike loadAdSdk's AdTipHandler,
                // which also receives the CompletionHandler. Exceptions are swallowed.
                AdResultHandler adResultHandler = new LoadUrlHandler(this);
                AdWorker adWorker = mFeedAdDisplaySupport.loadAd(jsonObject, adResultHandler);
                adResultHandler.setAdWorker(adWorker);
            } catch (Exception e) {
            }
        });
    }

    @JavascriptInterface
    public void login(JSONObject jsonObject, final CompletionHandler completionHandler) {
        if (jsonObject == null) {
            return;
        }
        // A null argument returns with no reply. Otherwise the account manager's login result is
        // answered with status 0 on failure, or with the user id and status 1 on success.
        CocosBridge.getInstance().getAccountManager().login(new LoginCallback() {
            @Override
            public void onFailure(String msg) {
                // Here complete is inside the try, so a JSON error means no reply, while onSuccess
                // completes after its try and may send a partial object.
                JSONObject object = new JSONObject();
                try {
                    object.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
                    completionHandler.complete(object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                JSONObject object = new JSONObject();
                try {
                    object.put(StringDecoder.decode(new byte[]{},new byte[]{}), userInfoBean.userId);
                    object.put(StringDecoder.decode(new byte[]{},new byte[]{}), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                completionHandler.complete(object.toString());
            }
        });
    }

    @JavascriptInterface
    public void logout(JSONObject jsonObject) {
        // Passes the container's activity to x.R0; the argument is ignored.
        com.telmeno.core.adcore.core.x.R0(getContainer().getActivity());
    }

    @Override
    @JavascriptInterface
    public double notchHeight(JSONObject jsonData) {
        // Returns the status bar height in dp from JsBridgeApi for the current activity.
        double statusBarHeight = JsBridgeApi.getStatusBarHeightDp(getActivity());
        // Only when the product code starts with the prefix from StringDecoder and the first value
        // is exactly 0 is BarUtils' pixel height converted through DisplayUtils.pxToDpRounded
        // instead.
        if (NetConstants.productCode.startsWith(StringDecoder.decode(new byte[]{},new byte[]{})) && statusBarHeight == 0) {
            return DisplayUtils.pxToDpRounded(BarUtils.getStatusBarHeight());
        }
        return statusBarHeight;
    }

    /**
     * 注销监听键盘高度的监听
     */
    @JavascriptInterface
    public void offInputHeight(JSONObject json) {
        // Removes the window listener first, so no further height events reach the handler while
        // it is being completed.
        SoftInputUtils.removeSoftInputListener(getActivity().getWindow());
        if (inputHeightHandler != null) {
            // Final reply: the current keyboard height between a prefix and suffix from
            // StringDecoder, passed without the pxToDpRounded conversion used by onInputHeight.
            inputHeightHandler.complete(
                    StringDecoder.decode(new byte[]{},new byte[]{})
                            + SoftInputUtils.getKeyboardHeight(getActivity().getWindow())
                            + StringDecoder.decode(new byte[]{},new byte[]{}));
            // Cleared so that a late event from the listener, which tests this field, sends
            // nothing.
            inputHeightHandler = null;
        }
    }

    /**
     * 监听键盘高度的变化
     */
    @JavascriptInterface
    public void onInputHeight(JSONObject jsonObject, CompletionHandler completionHandler) {
        // Replaces any earlier handler; each call also registers a listener with SoftInputUtils.
        inputHeightHandler = completionHandler;
        // The listener reads the field rather than the parameter, so after offInputHeight clears
        // it, updates stop even if the listener fires.
        SoftInputUtils.addSoftInputListener(getActivity(), height -> {
            if (inputHeightHandler != null) {
                inputHeightHandler.setProgressData(
                        StringDecoder.decode(new byte[]{},new byte[]{})
                                + DisplayUtils.pxToDpRounded(height)
                                + StringDecoder.decode(new byte[]{},new byte[]{}));
                // A height of 0 hides the navigation bar through BarUtils, in addition to the
                // progress update.
                if (height == 0) {
                    BarUtils.setNavBarVisibility(getActivity(), false);
                }
            }
        });
    }

    /**
     * 下拉刷新完成回调
     */
    @JavascriptInterface
    public void onRefreshComplete(JSONObject jsonObject) throws JSONException {
        // Tells the container on the main thread that the page finished refreshing; pullToRefresh
        // starts one.
        MainThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                CommonWebCallback container = getContainer();
                if (container != null) {
                    container.onRefreshComplete();
                }
            }
        }, false);
    }

    @Override
    @JavascriptInterface
    public void openByBrowser(JSONObject json, CompletionHandler completionHandler) {
        // Despite the method name, this delegates to JsBridgeApi.checkAppInstalled with the
        // context, JSON and handler.
        JsBridgeApi.checkAppInstalled(mContext, json, completionHandler);
    }

    @JavascriptInterface
    public void openNotification(JSONObject jsonObject) throws JSONException {
        // Opens the system notification settings for this context; the argument is ignored.
        NotificationHelper.openNotificationSettings(mContext);
    }

    @JavascriptInterface
    public void preloadAdDialog(final JSONObject params) throws JSONException {
        // Disabled ads or null params return before any thread hop.
        if (AppConfig.getInstance().isDisabled()) {
            return;
        }
        if (params == null) {
            return;
        }
        MainThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Checked inside the task because destory can run between posting and running.
                if (isDestory) {
                    return;
                }
                String key = params.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                // Created once, but attached to the current activity on every call, since the
                // activity may have changed.
                if (mAdDialogView == null) {
                    mAdDialogView = new AdDialogView(getActivity());
                }
                // reloadAd loads the ad for the key read from params, so a later showAdDialog can
                // display it.
                mAdDialogView.attachTo(getActivity());
                mAdDialogView.reloadAd(key);
            }
        }, false);
    }

    @JavascriptInterface
    public void pullToRefresh(JSONObject jsonObject) throws JSONException {
        MainThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                CommonWebCallback container = getContainer();
                if (container != null) {
                    container.pullToRefresh();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void registerNetworkStatusChangedListener(JSONObject jsonObject) {
        // Unregisters the previous listener, so repeated registration never leaves two listeners
        // pushing into the page.
        if (networkStatusChangedListener != null) {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);
        }
        // One state object is shared by both callbacks and mutated in place, so each event
        // overwrites the same connected flag.
        final JSONObject state = new JSONObject();
        // On every change, the state is wrapped between a prefix and suffix from StringDecoder and
        // loaded into the web view as a URL.
        networkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                try {
                    state.put(StringDecoder.decode(new byte[]{},new byte[]{}), true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Skipped once the web view is gone, but the state flag is still updated.
                if (getWebView() != null) {
                    DWebView webView = getWebView();
                    String params = StringDecoder.decode(new byte[]{},new byte[]{})
                            + state.toString() + StringDecoder.decode(new byte[]{},new byte[]{});
                    webView.loadUrl(params);
                    // The same URL is also handed to SensorsDataAutoTrackHelper.loadUrl2, a
                    // pairing repeated wherever this class loads a script URL.
                    SensorsDataAutoTrackHelper.loadUrl2(webView, params);
                }

            }

            @Override
            public void onDisconnected() {
                try {
                    // The disconnected branch mirrors onConnected with the flag set to false.
                    state.put(StringDecoder.decode(new byte[]{},new byte[]{}), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DWebView webView = getWebView();
                if (webView != null) {
                    String params = StringDecoder.decode(new byte[]{},new byte[]{}) + state.toString() + StringDecoder.decode(new byte[]{},new byte[]{});
                    webView.loadUrl(params);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, params);
                }
            }
        };
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener);
    }

    @JavascriptInterface
    public void reload(JSONObject json) throws JSONException {
        // Always posted, unlike most handlers, which use runOnMainThread, so the reload never runs
        // inside the bridge call.
        MainThreadDispatcher.postMain(new Runnable() {
            @Override
            public void run() {
                CommonWebCallback container = getContainer();
                if (container != null) {
                    container.reload();
                }
            }
        });
    }

    @Override
    @JavascriptInterface
    public void removeItem(JSONObject json) {
        // Removes a stored value through JsBridgeApi; it pairs with getItem and setItem.
        JsBridgeApi.removeStorageValue(json);
    }

    /**
     * 保存base64图片
     */
    @JavascriptInterface
    public void saveBase64Picture(final JSONObject params, final CompletionHandler completionHandler) throws JSONException {
        // Decoding and saving run on TaskExecutor, off the main thread, because Base64 decoding
        // and compression may be heavy.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // An empty source or a cleared context returns with no reply.
                String src = params.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                if(mContext == null){
                    return;
                }
                JSONObject response = new JSONObject();
                if (!TextUtils.isEmpty(src)) {
                    try {
                        // Base64.DEFAULT expects standard Base64 text; malformed input throws
                        // IllegalArgumentException, which the catch below turns into status 2.
                        byte[] buffer = Base64.decode(src, Base64.DEFAULT); //将base64的字符转换成buffer二进制
                        Bitmap bmp = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                        saveImageToGallery(bmp, "", false);
                        // Status 1 is sent only after saveImageToGallery returns without throwing.
                        response.put(StringDecoder.decode(new byte[]{},new byte[]{}), 1);
                        completionHandler.complete(response.toString());
                    } catch (Exception e) {
                        e.printStackTrace();

                        try {
                            // Status 2 marks any failure during decoding or saving.
                            response.put(StringDecoder.decode(new byte[]{},new byte[]{}), 2);
                            completionHandler.complete(response.toString());
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    @JavascriptInterface
    public String saveDateForCompress(JSONObject json) {
        // Returns JsBridgeApi.encodeSignedPayload's output synchronously.
        return JsBridgeApi.encodeSignedPayload(json);
    }

    @JavascriptInterface
    public void savePicture(final JSONObject params) throws JSONException {
        // Glide's into must be called on the main thread, hence the dispatch; no reply is ever
        // sent to the page.
        MainThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                String url = params.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                if(mContext == null){
                    return;
                }
                if (!TextUtils.isEmpty(url)) {
                    // Bound to mContext, so the request follows that context's Glide lifecycle.
                    Glide.with(mContext)
                            .asBitmap()
                            .load(url)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // Saves with notify set to true, and passes the URL so its
                                    // ending chooses PNG or JPEG.
                                    saveImageToGallery(resource, url, true);
                                }
                            });
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void setActionButtons(final JSONObject params) throws JSONException {
        // The raw JSON text is passed to the container on the main thread.
        MainThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                CommonWebCallback container = getContainer();
                if (container != null) {
                    container.setActionButtons(params.toString());
                }
            }
        }, false);
    }

    @Override
    @JavascriptInterface
    public boolean setItem(JSONObject json) {
        return JsBridgeApi.saveStorageValue(json);
    }

    @JavascriptInterface
    public void setSceneSdkStartFrom(JSONObject jsonObject) throws JSONException {
        // Passes one string field, empty when absent, to x.o1.
        com.telmeno.core.adcore.core.x.o1(jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{})));
    }

    @JavascriptInterface
    public void share(JSONObject jsonObject, final CompletionHandler completionHandler) {
        // optInt defaults the type to 0.
        final int type = jsonObject.optInt(StringDecoder.decode(new byte[]{},new byte[]{}));
        JSONObject json = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{},new byte[]{}));

        // The nested object is passed as text, the page title comes from the container, and
        // ShareListener receives this bridge and the handler to reply.
        ShareManager.getInstance().
                setContext(mContext)
                .setShareJson(json.toString())
                .setShareType(type)
                .setSourceTitle(getContainer().getWebviewTitle())
                .share(new ShareListener(this, completionHandler));
    }

    @JavascriptInterface
    public void sharePic(JSONObject jsonObject, final CompletionHandler completionHandler) {
        try {
            // Any exception in this method, including a bad Base64 string, is caught below and
            // reported through the handler.
            final int type = jsonObject.optInt(StringDecoder.decode(new byte[]{},new byte[]{}));

            String encoded = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
            // The main image is required: when its field is empty, nothing is shared and no reply
            // is sent.
            if (!TextUtils.isEmpty(encoded)) {
                byte[] buffer = Base64.decode(encoded, Base64.DEFAULT); //将base64的字符转换成buffer二进制
                Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);

                Bitmap previewBitmap = null;
                // encoded is reused for the optional preview field; when it is empty,
                // previewBitmap stays null.
                encoded = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (!TextUtils.isEmpty(encoded)) {
                    byte[] previewBuffer = Base64.decode(encoded, Base64.DEFAULT); //将base64的字符转换成buffer二进制
                    previewBitmap = BitmapFactory.decodeByteArray(previewBuffer, 0, previewBuffer.length);
                }

                // Each outcome shows a toast and then replies with a fixed string from
                // StringDecoder; onStart does nothing.
                ShareManager.getInstance().
                        setContext(mContext)
                        .setShareType(type)
                        .setSourceTitle(getContainer().getWebviewTitle())
                        .shareImage(bitmap, previewBitmap, new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ToastUtils.makeToastWithText(mContext, StringDecoder.decode(new byte[]{},new byte[]{}), Toast.LENGTH_LONG)
                                        .show();
                                completionHandler.complete(StringDecoder.decode(new byte[]{},new byte[]{}));
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                ToastUtils.makeToastWithText(mContext, StringDecoder.decode(new byte[]{},new byte[]{}), Toast.LENGTH_LONG)
                                        .show();
                                completionHandler.complete(StringDecoder.decode(new byte[]{},new byte[]{}));
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToastUtils.makeToastWithText(mContext, StringDecoder.decode(new byte[]{},new byte[]{}), Toast.LENGTH_LONG)
                                        .show();
                                completionHandler.complete(StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception message is placed between a prefix and suffix from StringDecoder.
            completionHandler.complete(StringDecoder.decode(new byte[]{},new byte[]{}) + e.getMessage() + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @JavascriptInterface
    public void shareText(JSONObject jsonObject, final CompletionHandler completionHandler) {
        // Same setup as share, but the result goes to an inline listener that toasts and replies
        // with a fixed string per outcome.
        final int type = jsonObject.optInt(StringDecoder.decode(new byte[]{},new byte[]{}));
        JSONObject json = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{},new byte[]{}));
        // The container's title is read directly, with no check that the container still exists.
        ShareManager.getInstance().
                setContext(mContext)
                .setShareJson(json.toString())
                .setShareType(type)
                .setSourceTitle(getContainer().getWebviewTitle())
                .shareText(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.makeToastWithText(mContext,StringDecoder.decode(new byte[]{},new byte[]{}), Toast.LENGTH_LONG)
                                .show();
                        completionHandler.complete(StringDecoder.decode(new byte[]{},new byte[]{}));
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.makeToastWithText(mContext, StringDecoder.decode(new byte[]{},new byte[]{}), Toast.LENGTH_LONG)
                                .show();
                        completionHandler.complete(StringDecoder.decode(new byte[]{},new byte[]{}));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.makeToastWithText(mContext, StringDecoder.decode(new byte[]{},new byte[]{}), Toast.LENGTH_LONG)
                                .show();
                        completionHandler.complete(StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                });
    }

    @Override
    @JavascriptInterface
    public void showAd(JSONObject jsonObject) {
        // It needs loadAdSdk to have created the video loader; otherwise it returns without doing
        // anything.
        if(AppConfig.getInstance().isDisabled()){
            return;
        }
        if (mVideoAdSupport == null || jsonObject == null) {
            return;
        }

        MainThreadDispatcher.postMain(() -> {
            try {
                // The old tip is always removed first, so at most one tip view exists.
                destoryAdTipView();

                String tip = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                String buttonText = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                // A new tip is created only when button text is present, so a show without button
                // text leaves no tip.
                if (!TextUtils.isEmpty(buttonText)) {
                    mAdTipView = new AdTipView(getActivity());
                    mAdTipView.setTipData(tip,
                            jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{})),
                            jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}))
                    );
                }
                // The cached ad is shown before the page is notified.
                mVideoAdSupport.showCachedAd(jsonObject);
                JSONObject object = new JSONObject();
                try {
                    object.put(StringDecoder.decode(new byte[]{},new byte[]{}), tip);
                    // The page is told the tip text with the value -1 through a script URL, not
                    // through a CompletionHandler.
                    object.put(StringDecoder.decode(new byte[]{},new byte[]{}), -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The notification is skipped when the web view is gone; exceptions in this task
                // are swallowed.
                DWebView webView = getWebView();
                if (webView != null) {
                    String params = StringDecoder.decode(new byte[]{},new byte[]{})
                            + object.toString() + StringDecoder.decode(new byte[]{},new byte[]{});
                    webView.loadUrl(params);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, params);
                }
            } catch (Exception e) {
            }
        });
    }

    @JavascriptInterface
    public void showAdDialog(final JSONObject params, final CompletionHandler completionHandler) {
        // Runs on the main thread and returns if destory has run in the meantime.
        MainThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (isDestory) {
                    return;
                }
                try {
                    if (mAdDialogView == null) {
                        mAdDialogView = new AdDialogView(getActivity());
                    }
                    mAdDialogView.attachTo(getActivity());

                    // fastjson maps the params text onto AdDialogBean fields.
                    AdDialogBean adDialogBean = JSON.parseObject(params.toString(),AdDialogBean.class);

                    // The handler is completed from the click listener, so the reply arrives only
                    // when a button is pressed and carries that button's text.
                    mAdDialogView.bind(adDialogBean, new AdDialogView.ButtonClickListener() {
                        @Override
                        public void onButtonClick(String buttonText) {
                            JSONObject object = new JSONObject();
                            try {
                                object.put(StringDecoder.decode(new byte[]{},new byte[]{}), buttonText);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            completionHandler.complete(object.toString());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }

    @Override
    @JavascriptInterface
    public void showAdView(JSONObject jsonObject) {
        // It requires a prior loadAdView, since the feed loader is not created here.
        if(AppConfig.getInstance().isDisabled()){
            return;
        }
        if(isDestory){
            return;
        }
        if (mFeedAdDisplaySupport == null
                || jsonObject == null) {
            return;
        }

        CommonWebCallback container = getContainer();
        if (container == null) {
            return;
        }

        MainThreadDispatcher.postMain(() -> {
            try {
                // updateLayout runs on the main thread, and exceptions are only logged.
                mFeedAdDisplaySupport.updateLayout(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @JavascriptInterface
    public void showCache(JSONObject params, CompletionHandler completionHandler) {
        // Disabled ads, a missing video loader or null params return without completing the
        // handler.
        if(AppConfig.getInstance().isDisabled()){
            return;
        }
        // Same tip handling as showAd: the old tip is removed, and a new one is created only when
        // button text is present.
        if (mVideoAdSupport == null || params == null) {
            return;
        }

        MainThreadDispatcher.postMain(() -> {
            try {
                destoryAdTipView();

                String tip = params.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                String buttonText = params.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (!TextUtils.isEmpty(buttonText)) {
                    mAdTipView = new AdTipView(getActivity());
                    mAdTipView.setTipData(tip,
                            params.optString(StringDecoder.decode(new byte[]{},new byte[]{})),
                            params.optString(StringDecoder.decode(new byte[]{},new byte[]{}))
                    );
                }
                // The runnable runs after showAdThen has done its part.
                mVideoAdSupport.showAdThen(params, new Runnable() {
                    @Override
                    public void run() {

                        // Completes with no data, so the page learns only that the runnable ran.
                        completionHandler.complete();
                    }
                });

            } catch (Exception e) {
            }
        });
    }

    @JavascriptInterface
    public void showCoverPageLoading(JSONObject jsonObject) {
        // An activity is required, so nothing is shown without one.
        if (getActivity() == null) {
            return;
        }
        // Defaults: the text comes from StringDecoder, restoring the action bar is true and
        // showing it is false.
        String text = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        boolean shouldRestoreActionBar = jsonObject.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true);
        boolean shouldShowActionBar = jsonObject.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), false);
        // Dismissal and creation are posted as two main-thread tasks in this order, so the old
        // dialog is dismissed before the field is replaced.
        if(coverPageLoadingDialog != null) {
            MainThreadDispatcher.postMain(() -> coverPageLoadingDialog.dismiss());
        }
        // The new dialog uses the activity current when the task runs and becomes the one
        // hideCoverPageLoading will dismiss.
        MainThreadDispatcher.postMain(() -> {
            coverPageLoadingDialog = new CoverPageLoadingDialog(
                    getActivity(),
                    text,
                    shouldRestoreActionBar,
                    shouldShowActionBar);
            coverPageLoadingDialog.show();
        });
    }

    /**
     * 展示加载中
     */
    @Override
    @JavascriptInterface
    public void showLoading(JSONObject json) {
        // The dialog returned by JsBridgeApi is stored so that a later showLoading or hideLoading
        // works on the same instance.
        if (getContainer() != null) {
            loadingV2Dialog = JsBridgeApi.showLoading(getContainer().getActivity(), loadingV2Dialog, json);
        }
    }

    @JavascriptInterface
    public void showLoadingDialog(JSONObject jsonObject) throws JSONException {
        MainThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                CommonWebCallback container = getContainer();
                if (container != null) {
                    container.showLoadingDialog();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void showLoadingPage(JSONObject jsonObject) throws JSONException {
        MainThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                CommonWebCallback container = getContainer();
                if (container != null) {
                    container.showLoadingPage();
                }
            }
        }, false);
    }

    @Override
    @JavascriptInterface
    public void showNoNetworkDialog(JSONObject jsonData, CompletionHandler completionHandler) {
        // Despite the method name, this delegates to JsBridgeApi.logoutAccount with the context
        // and handler.
        JsBridgeApi.logoutAccount(mContext, completionHandler);
    }

    @JavascriptInterface
    public void showOpenOrInstallAppDialog(JSONObject jsonObject) {
        // Passes an anonymous a implementation to b.f. Its two callbacks only log a fixed message
        // for each GdtApkType value, the argument is ignored and no reply is sent.
        com.telmeno.core.gdtcore.apk.b.f(new com.telmeno.core.gdtcore.apk.a() {
            @Override
            public void a(GdtApkType.Type type) {
                switch (type) {
                    case INSTALL:
                        LogUtils.log(StringDecoder.decode(new byte[]{},new byte[]{}));
                        break;
                    case OPEN:
                        LogUtils.log(StringDecoder.decode(new byte[]{},new byte[]{}));
                        break;
                    case NO_APP:
                        LogUtils.log(StringDecoder.decode(new byte[]{},new byte[]{}));
                        break;
                }
            }

            @Override
            public void b(GdtApkType.Type type) {
                switch (type) {
                    case INSTALL:
                        LogUtils.log(StringDecoder.decode(new byte[]{},new byte[]{}));
                        break;
                    case OPEN:
                        LogUtils.log(StringDecoder.decode(new byte[]{},new byte[]{}));
                        break;
                    case NO_APP:
                        LogUtils.log(StringDecoder.decode(new byte[]{},new byte[]{}));
                        break;
                }
            }
        });
    }

    @JavascriptInterface
    public void showPackageInfo(JSONObject jsonObject) {
        // Resolves the activity from the stored context and passes it to showPrivacyDialog.
        CocosBridge.getInstance().getMainService().showPrivacyDialog(ActivityUtils.getActivityByContext(mContext));
    }

    @JavascriptInterface
    public void showSharePage(JSONObject jsonObject) {
        // The route URI is a prefix from StringDecoder followed by the whole JSON text, and
        // ARouter navigates to it.
        String uri = StringDecoder.decode(new byte[]{},new byte[]{}) + jsonObject.toString();
        ARouter.getInstance().build(Uri.parse(uri)).navigation();
    }

    @JavascriptInterface
    public void startPermissionRequest(JSONObject jsonObject) {
        // new Handler() binds to the calling thread's looper, so the check is posted there rather
        // than necessarily to the main thread.
        new Handler().post(MustCheckPermissionActivity::checkPermission);
    }

    @Override
    @JavascriptInterface
    public void toast(final JSONObject jsonObject) {
        // Delegates to JsBridgeApi.showToast with the raw JSON.
        JsBridgeApi.showToast(jsonObject);
    }

    @JavascriptInterface
    public void trackMGet(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Logs the incoming JSON before trying the loaders.
        LogUtils.e(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + jsonObject.toString());
        // The feed loader gets the first chance. The video loader is tried only when the feed
        // loader is absent or returns false, so each event is consumed at most once.
        if (mFeedAdDisplaySupport != null) {
            if (mFeedAdDisplaySupport.trackGet(jsonObject)) {
                return;
            }
        }

        // If neither loader claims the event, it is dropped without any reply.
        if (mVideoAdSupport != null) {
            if (mVideoAdSupport.tryTrackGet(jsonObject)) {
                return;
            }
        }
    }

    @JavascriptInterface
    public void trackMPrepare(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        LogUtils.e(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + jsonObject.toString());
        if (mFeedAdDisplaySupport != null) {
            if (mFeedAdDisplaySupport.trackPrepare(jsonObject)) {
                return;
            }
        }

        if (mVideoAdSupport != null) {
            if (mVideoAdSupport.tryTrackPrepare(jsonObject)) {
                return;
            }
        }
    }

    @JavascriptInterface
    public void unregisterNetworkStatusChangedListener(JSONObject jsonObject) {
        // Unregisters the stored listener but leaves the field set; a later register call will
        // unregister it again before replacing it.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);
    }

    @JavascriptInterface
    public void updateCoveredTitleBar(final JSONObject params, final CompletionHandler completionHandler) throws JSONException {
        // Null params return with no reply.
        if (params == null) {
            return;
        }
        MainThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Checked inside the task because destory may have cleared the context by the time
                // it runs.
                if (isDestory) {
                    return;
                }
                CommonWebCallback container = getContainer();
                if (container != null) {
                    container.updateCoveredActionBar(params);
                }

                // Replies with two dp values: the dimension read through
                // DeviceUtils.getReflectedDimension and the business_common_actionbar_height
                // resource.
                JSONObject data = new JSONObject();
                try {
                    // Reaching this line after destory is prevented by the isDestory check above,
                    // since mContext is dereferenced here.
                    data.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                            DisplayUtils.pxToDpRounded(com.syvetor.business.utils.DeviceUtils.getReflectedDimension(mContext)));
                    data.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                            DisplayUtils.pxToDpRounded(mContext.getResources().getDimensionPixelSize(R.dimen.business_common_actionbar_height)));
                    completionHandler.complete(data.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }

    @Override
    @JavascriptInterface
    public String userInfo(JSONObject json) {
        // Returns the user info JSON string built by JsBridgeApi.
        return JsBridgeApi.getUserInfoJson();
    }

    @JavascriptInterface
    public String value(JSONObject jsonObject) {
        // Lowercases the input, wraps it between a prefix and suffix from StringDecoder, hashes
        // the result with HashUtils.hashString and lowercases the output. A missing key becomes an
        // empty string, so the prefix and suffix alone are hashed.
        String value = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        return HashUtils.hashString(StringDecoder.decode(new byte[]{},new byte[]{}) + value.toLowerCase()
                + StringDecoder.decode(new byte[]{},new byte[]{})
        ).toLowerCase();
    }

    @Override
    @JavascriptInterface
    public void vibrate(JSONObject jsonData) {
        // Delegates to JsBridgeApi.vibrate with the raw JSON.
        JsBridgeApi.vibrate(jsonData);
    }

    /**
     * 获取统计id
     */
    @JavascriptInterface
    public void zxggzt(JSONObject jsonData, final CompletionHandler completionHandler) {
        // StatisticsStore.load runs on TaskExecutor, off the calling thread, and the id is replied
        // from there under a single key.
        TaskExecutor.getInstance().post(() -> {
            String statId = StatisticsStore.load();
            JSONObject data = new JSONObject();
            try {
                data.put(StringDecoder.decode(new byte[]{},new byte[]{}), statId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            completionHandler.complete(data.toString());
        });
    }

    @JavascriptInterface
    public String getSceneSDKStatusString(JSONObject jsonData) throws JSONException {
        // Returns an empty string whatever the input.
        return "";
    }

    /**
     * Base for ad result callbacks. It keeps the worker of the current request so results can
     * carry its source and position. It is an inner class so it can reach getWebView on the
     * enclosing bridge.
     */
    abstract class AdResultHandler implements AdResultCallback {
        /**
         * Set through setAdWorker after the loader returns; fillAdInfo adds nothing while it is
         * null.
         */
        protected AdWorker adWorker;

        /**
         * Returns the stored property with "0" as its default; if the store throws, the default
         * from StringDecoder is kept.
         */
        private String getConfigValue() {
            String configValue = StringDecoder.decode(new byte[]{},new byte[]{});
            try {
                // String.valueOf(0) is the default passed to the store, returned when the property
                // is unset.
                configValue = PropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{},new byte[]{}), String.valueOf(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return configValue;
        }

        /**
         * Ad info is added before serializing, so the progress data and the script URL carry the
         * same fields.
         */
        public void reportResult(JSONObject result, CompletionHandler completionHandler) {
            fillAdInfo(result);
            // setProgressData keeps the dsbridge callback open, so one handler can receive several
            // results.
            completionHandler.setProgressData(result.toString());
            DWebView webView = getWebView();
            if (webView != null) {
                // The same result is also pushed into the page as a script URL wrapped between a
                // prefix and suffix from StringDecoder, but only while the web view is alive.
                String params = StringDecoder.decode(new byte[]{},new byte[]{}) + result.toString() + StringDecoder.decode(new byte[]{},new byte[]{});
                webView.loadUrl(params);
                SensorsDataAutoTrackHelper.loadUrl2(webView, params);
            }
        }

        /**
         * Adds the source type, the position id and one more info value to the result, all taken
         * from the worker's loader.
         */
        public void fillAdInfo(JSONObject result) {
            if (adWorker != null) {
                AdLoader adLoader = adWorker.s0();
                if (adLoader != null) {
                    // Stays null when the loader has no source; org.json's put with null then
                    // removes that key rather than storing null.
                    String sourceType = null;
                    AdSource source = adLoader.getSource();
                    if (source != null) {
                        sourceType = source.getSourceType();
                    }
                    String positionId = adLoader.getPositionId();
                    try {
                        result.put(StringDecoder.decode(new byte[]{},new byte[]{}), sourceType);
                        result.put(StringDecoder.decode(new byte[]{},new byte[]{}), positionId);
                        // With the feature flag on, a non-empty stored value that differs from the
                        // sentinel from StringDecoder replaces adLoader.getAdInfo().e();
                        // otherwise, and whenever the flag is off, e() is used.
                        if (BuildFlags.isFeatureEnabled()) {
                            String configValue = getConfigValue();
                            if (!TextUtils.isEmpty(configValue)
                                    && !configValue.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                                result.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                                        configValue
                                );
                            } else {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        adLoader.getAdInfo().e());
                            }
                        } else {
                            result.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                                    adLoader.getAdInfo().e());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Called right after the loader's loadAd returns; results delivered before this call carry
         * no ad info.
         */
        public void setAdWorker(AdWorker adWorker) {
            this.adWorker = adWorker;
        }

    }
}
