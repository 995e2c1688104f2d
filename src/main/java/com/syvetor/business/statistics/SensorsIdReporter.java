/*
 * Builds a profile holding the IMEI under a decoded key and passes it to
 * AnalyticsHelper.pushProfile with true; a null imei or a failed put still pushes an empty
 * profile.
 */
package com.syvetor.business.statistics;

import com.syvetor.business.utils.AnalyticsHelper;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把设备标识写入神策用户属性（只写一次）
 */
public class SensorsIdReporter {
    private static final String KEY_IMEI = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void reportImei(String imei) {
        JSONObject profile = new JSONObject();
        try {
            profile.put(KEY_IMEI, imei);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsHelper.pushProfile(profile, true);
    }
}
