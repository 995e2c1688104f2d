// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the SDK facade: keeps the Application and the config given to init; its privacy agreement is a plain two-choice dialog, its device activation answers from the network state.
package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.telmeno.core.R;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.privacyAgreement.PrivacyAgreementCallback;

public class AdCoreConfig {
    private static final AdCoreConfig INSTANCE = new AdCoreConfig();
    private static final MdidInfo MDID_INFO = new MdidInfo();
    static Application application;
    static w config;
    static String userId;
    static String deviceId;

    public interface DeviceActivateCallback {
        void onResult(DeviceActivateBean bean);
    }

    public static class DeviceActivateBean {
        public int code;
        public String activityChannel;
        public int attributionCount;
        private boolean nature;

        public boolean isNature() {
            return nature;
        }
    }

    public static void init(Application app, w sdkConfig) {
        application = app;
        config = sdkConfig;
    }

    public static AdCoreConfig getInstance() {
        return INSTANCE;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static w getConfig() {
        return config;
    }

    public static w getParams() {
        return config;
    }

    public static boolean isDebug() {
        return config != null && config.isDebug();
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public boolean isDebugEnabled() {
        return isDebug();
    }

    public String getBaiduAppSid() {
        return config == null ? null : config.Z();
    }

    public String getAppSid() {
        return getBaiduAppSid();
    }

    public static MdidInfo getMdidInfo() {
        return MDID_INFO;
    }

    public static Object getAppParam() {
        return config == null ? null : config.getAppParam();
    }

    public static String getRequestHost() {
        return null;
    }

    public static void onLaunch(String from) {
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void deviceActivate(int permissionState, DeviceActivateCallback callback) {
        DeviceActivateBean bean = new DeviceActivateBean();
        NetworkInfo network = ((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            bean.code = 200;
            bean.activityChannel = config.getChannel();
        } else {
            bean.code = -1;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(bean));
    }

    public static void wxLoginAuthorize(Context context, IWxCallback callback) {
        callback.onWxLoginAuthorizeResult(null);
    }

    public static void aliLoginAuthorize(Activity activity, IAliCallback callback) {
        callback.onLoginFailure("no Alipay sign-in here");
    }

    public static void showPrivacyAgreement(Activity activity, PrivacyAgreementCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_agreement_title)
                .setMessage(R.string.privacy_agreement_text)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agreement_agree, (dialog, which) -> callback.onAgreed())
                .setNegativeButton(R.string.privacy_agreement_disagree, (dialog, which) -> {
                    callback.onUserAction(0);
                    activity.finish();
                })
                .show();
    }
}
