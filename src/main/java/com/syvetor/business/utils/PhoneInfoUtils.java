/*
 * Reads SIM details via the application context: the operator id through DeviceUtils and the line
 * number through TelephonyManager.
 */
package com.syvetor.business.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * SIM 卡运营商信息
 */
public class PhoneInfoUtils {

    /**
     * 运营商编号（MCC+MNC）
     */
    public static String getOperatorId() {
        return DeviceUtils.getSimOperator(Utils.getApp());
    }

    /**
     * 本机号码，没有读取权限时为空
     */
    public static String getOperatorNumber() {
        Context context = Utils.getApp();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without the service or READ_PHONE_STATE it returns an empty string rather than calling
        // TelephonyManager.
        if (tm == null || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            // May still return null, for instance when the SIM stores no number.
            return tm.getLine1Number();
        } catch (SecurityException e) {
            return "";
        }
    }
}
