// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the SDK facade: keeps the Application and the config given to init.
package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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
        return config == null ? null : config.getBaiduAppSid();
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
        bean.code = -1;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(bean));
    }
}
