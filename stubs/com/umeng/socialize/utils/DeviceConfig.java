// Stand-in for Umeng share's DeviceConfig (Umeng's repo only): device identifiers, read from the system.
package com.umeng.socialize.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceConfig {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * This stub always gives an empty string, unlike Umeng's DeviceConfig, which reads the
     * device's MAC address.
     */
    public static String getMac(Context context) {
        return "";
    }
}
