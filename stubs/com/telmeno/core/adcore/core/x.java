// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the SDK facade under its obfuscated name (AdCoreConfig).
package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

public class x extends AdCoreConfig {
    public static void F(Application app, boolean flag) {
        application = app;
    }

    public static void r0(Application app, w sdkConfig) {
        init(app, sdkConfig);
    }

    public static void W0(Application app, w sdkConfig) {
        init(app, sdkConfig);
    }

    public static Context N() {
        return getContext();
    }

    public static w a0() {
        return getConfig();
    }

    public static String c0() {
        return config == null ? null : config.getChannel();
    }

    public static Object e0() {
        return null;
    }

    public static Object f0() {
        return null;
    }

    public static void E(String id) {
        deviceId = id;
    }

    public static void I0(Context context, String json) {
    }

    public static void R0(Activity activity) {
    }

    public static void o1(String value) {
    }

    public static void v1(String eventName, JSONObject params) {
    }
}
