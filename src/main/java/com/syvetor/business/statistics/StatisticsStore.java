/*
 * Keeps one statistic id in a private SharedPreferences file of the app. save overwrites it
 * through apply(), which writes in the background, and load returns it, or an empty string when
 * none was saved.
 */
package com.syvetor.business.statistics;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;

/**
 * 保存服务端在事件上报后返回的统计 id，供页面读取
 */
public class StatisticsStore {
    private static final String PREFS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_STAT_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void save(String statId) {
        prefs().edit().putString(KEY_STAT_ID, statId).apply();
    }

    public static String load() {
        return prefs().getString(KEY_STAT_ID, "");
    }
}
