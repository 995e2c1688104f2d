/*
 * Wraps the Sensors Analytics SDK for the app. initSensors picks a server URL from the base host
 * and NetConstants.setting39, starts the SDK, and registers super properties that go with every
 * later event. It then uploads device profile data and tracks installation. The other methods
 * reach the started SDK through SensorsDataAPI.sharedInstance(). pushProfile is the shared path
 * for user properties: it stamps the current time and chooses set-once or overwrite.
 */
package com.syvetor.business.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.base.utils.AppInfoUtils;
import com.syvetor.base.utils.DateUtils;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BuildFlags;
import unnamed.CocosBridge;
import com.syvetor.business.utils.DeviceUtils;
import unnamed.NetConstants;

import wendu.dsbridge.DWebView;

public class AnalyticsHelper {

    public static final String defaultUrl = StringDecoder.decode(new byte[]{} , new byte[]{});

    /**
     * 初始化神策数据
     *
     * @param context 上下文
     */
    public static void initSensors(Application context) {

        // The base host depends on the debug flag, so debug and release builds can reach different
        // hosts.
        String baseHost = NetRequestParams.getBaseHost(BuildFlags.isDebugMode());
        String serverUrl;
        // When the host differs from setting42, one fixed URL is used; otherwise isTestEnvironment
        // chooses between two URLs.
        if (!NetConstants.setting42.equals(baseHost)) {
            serverUrl = StringDecoder.decode(new byte[]{} , new byte[]{});
        } else {
            if (isTestEnvironment()) {
                serverUrl = StringDecoder.decode(new byte[]{} , new byte[]{});
            } else {
                serverUrl = StringDecoder.decode(new byte[]{} , new byte[]{});
            }
        }
        SAConfigOptions saConfigOptions = new SAConfigOptions(serverUrl);
        // Only app start and app end are auto-tracked, and SDK logging follows the debug flag.
        saConfigOptions.setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START | SensorsAnalyticsAutoTrackEventType.APP_END)
                .enableLog(BuildFlags.isDebugMode());
        // Collection is disabled whenever isCloseAd() returns false.
        if (!AppConfig.getInstance().isCloseAd()) {
            saConfigOptions.disableDataCollect();
        }

        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions);
        // Super properties are registered after start, so later events carry these five values;
        // any exception is swallowed and initialization still continues.
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{} , new byte[]{}) ,
                    NetConstants.setting39);
            object.put(StringDecoder.decode(new byte[]{} ,
                    new byte[]{}) , DeviceUtils.getDeviceId(context));
            object.put(StringDecoder.decode(new byte[]{} ,
                    new byte[]{}) , AppInfoUtils.getVersionCode(context ,
                            context.getPackageName()));
            object.put(StringDecoder.decode(new byte[]{} ,
                    new byte[]{}) , NetConstants.setting10);
            object.put(StringDecoder.decode(new byte[]{} ,
                    new byte[]{}) , Build.VERSION.SDK_INT);
            SensorsDataAPI.sharedInstance().registerSuperProperties(object);
        } catch (Exception exception) {

        }
        reportDeviceProfile(context);
        //埋点--应用安装
        trackInstall();
    }

    /**
     * Sends two profile batches. Identity fields are set once, so values already stored are kept.
     * Version code and the reflection flag are overwritten on every call.
     */
    public static void reportDeviceProfile(Context context) {
        String accountId = CocosBridge.getInstance().getAccount().getUserId();
        String deviceId = DeviceUtils.getDeviceId(context);
        // A null or empty account id falls back to the device id, so a logged-out user is
        // identified by the device.
        String userId = TextUtils.isEmpty(accountId) ? deviceId : accountId;
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{} ,
                    new byte[]{}) , NetConstants.setting39);
            object.put(StringDecoder.decode(new byte[]{} , new byte[]{}) , NetConstants.setting59);
            object.put(StringDecoder.decode(new byte[]{} , new byte[]{}) ,
                    deviceId);
            object.put(StringDecoder.decode(new byte[]{} , new byte[]{}) , userId);
            // Each batch has its own try block, so a JSON error in the first does not stop the
            // second.
            pushProfile(object ,true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{} ,
                    new byte[]{}) , AppInfoUtils.getVersionCode(context ,
                            context.getPackageName()));
            object.put(StringDecoder.decode(new byte[]{} , new byte[]{}) ,
                    ReflectionFlagChecker.isReflectiveFlagEnabled());

            pushProfile(object ,false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * True when setting39 equals either of two decoded values; it is only consulted when the base
     * host equals setting42.
     */
    private static boolean isTestEnvironment() {
        String channel = NetConstants.setting39;
        return channel.equals(StringDecoder.decode(new byte[]{} , new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{} , new byte[]{}));
    }

    public static void enableWebTracking(DWebView dWebView) {
        // A null web view is ignored rather than passed to the SDK.
        if (dWebView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(dWebView ,
                    true , true);
        }
    }

    /**
     * The event is always sent to the SDK. In debug builds the name and properties are also
     * wrapped into one object and logged as formatted JSON, with JSON errors ignored.
     */
    public static void trackEvent(String eventName , JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName , properties);

        if (BuildFlags.isDebugMode()) {
            try {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{} , new byte[]{}) , eventName);
                json.put(StringDecoder.decode(new byte[]{} ,
                        new byte[]{}) , properties);
                LogUtils.e(StringDecoder.decode(new byte[]{} ,
                        new byte[]{}) , JsonUtils.formatJson(json.toString()));
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Uses set-once, so a user id already stored in the profile is not replaced by later calls.
     */
    public static void setUserId(String userId) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{} , new byte[]{}) ,
                    userId);
            pushProfile(object ,true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 埋点APP安装
     */
    public static void trackInstall() {
        SensorsDataAPI.sharedInstance()
                .trackInstallation(StringDecoder.decode(new byte[]{} ,
                        new byte[]{}));
    }

    /**
     * 上传用戶属性
     *
     * @param profile 用戶属性
     * @param isOnce  true : 如果用戶属性早已存在 ，将被忽略
     */
    public static void pushProfile(JSONObject profile , boolean isOnce) {
        // A null profile returns without uploading anything.
        if (profile == null) return;
        try {
            // The timestamp is written into the caller's object itself, so the caller sees the
            // added key afterwards.
            profile.put(StringDecoder.decode(new byte[]{} , new byte[]{}) , DateUtils.getNowTime());
            if (isOnce) {
                SensorsDataAPI.sharedInstance().profileSetOnce(profile);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(profile);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void noOp() {
    }
}
