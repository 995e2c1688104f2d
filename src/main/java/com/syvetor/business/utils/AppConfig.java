/*
 * Holds runtime switches in memory and mirrors them into one private SharedPreferences file, each
 * item stored under a decoded prefix followed by its item number. loadConfig() reads every stored
 * value back and marks the first run. Setters and update() write their items and stamp savedAt
 * through save(), and isExpired() checks that stamp against a seven-day limit. Getters only return
 * the fields, so they give false, 0 or null until loadConfig() has run on the single instance from
 * getInstance().
 */
package com.syvetor.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.syvetor.business.scenead.ADSdkPageLaunchChecker;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * 运行时配置：启动时由 loadConfig() 从本地读出，设置的值保存到本地，重启后仍有效
 */
public class AppConfig {
    private static final String PREFS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Item numbers appended to the prefix, so AGREED is stored under the prefix plus "1";
     * renumbering an item leaves its old value unread.
     */
    private static final int AGREED = 1;
    private static final int NATURAL_CHANNEL = 2;
    private static final int ATTRIBUTION_COUNT = 3;
    private static final int FIRST_RUN_DONE = 4;
    private static final int SAVED_AT = 5;
    private static final int AD_DISABLED = 6;
    private static final int CLOSE_AD_ENABLED = 7;
    private static final int REVIEW_ENABLED = 8;
    private static final int ATTRIBUTION_ENABLED = 9;
    private static final int ECPM_UPLOAD_SKIPPED = 10;
    private static final int FORCE_PERMISSION = 11;
    private static final int DEBUG_P_VERSION = 12;
    private static final int CITY_NAME = 13;
    private static final int STORED_FLAG = 14;
    /**
     * 保存的配置超过该时长即过期
     */
    private static final long EXPIRE_MILLIS = 7 * 24 * 60 * 60 * 1000L;

    /**
     * volatile so the double-checked lock in getInstance never hands another thread a partly built
     * instance.
     */
    private static volatile AppConfig instance;

    private boolean agreed;
    private boolean naturalChannel;
    private int attributionCount;
    private boolean firstRun;
    /**
     * Epoch milliseconds of the last save(); 0 means never saved.
     */
    private long savedAt;
    private boolean disabled;
    private boolean closeAdEnabled;
    private boolean reviewEnabled;
    private boolean attributionEnabled;
    private boolean ecpmUploadSkipped;
    private boolean forcePermission;
    private int debugPVersion;
    private String cityName;
    private boolean storedFlag;
    private ADSdkPageLaunchChecker pageLaunchChecker;

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The same key names the item in SharedPreferences and in the server JSON read by update().
     */
    private static String key(int item) {
        return KEY + item;
    }

    /**
     * Run it once at startup, before any getter is read.
     */
    public void loadConfig() {
        SharedPreferences prefs = prefs();
        agreed = prefs.getBoolean(key(AGREED), false);
        naturalChannel = prefs.getBoolean(key(NATURAL_CHANNEL), false);
        attributionCount = prefs.getInt(key(ATTRIBUTION_COUNT), 0);
        savedAt = prefs.getLong(key(SAVED_AT), 0);
        disabled = prefs.getBoolean(key(AD_DISABLED), false);
        closeAdEnabled = prefs.getBoolean(key(CLOSE_AD_ENABLED), false);
        reviewEnabled = prefs.getBoolean(key(REVIEW_ENABLED), false);
        attributionEnabled = prefs.getBoolean(key(ATTRIBUTION_ENABLED), false);
        ecpmUploadSkipped = prefs.getBoolean(key(ECPM_UPLOAD_SKIPPED), false);
        forcePermission = prefs.getBoolean(key(FORCE_PERMISSION), false);
        debugPVersion = prefs.getInt(key(DEBUG_P_VERSION), 0);
        cityName = prefs.getString(key(CITY_NAME), "");
        storedFlag = prefs.getBoolean(key(STORED_FLAG), false);
        // On a fresh install the marker is missing, so firstRun is true and the marker is written.
        // Any later loadConfig, even in the same process, gives false, because apply() updates the
        // in-memory values at once.
        firstRun = !prefs.getBoolean(key(FIRST_RUN_DONE), false);
        if (firstRun) {
            prefs.edit().putBoolean(key(FIRST_RUN_DONE), true).apply();
        }
    }

    /**
     * Writes the caller's pending puts together with the new timestamp in one apply(), so every
     * setter and update() restarts the expiry clock.
     */
    private void save(SharedPreferences.Editor editor) {
        savedAt = System.currentTimeMillis();
        editor.putLong(key(SAVED_AT), savedAt).apply();
    }

    /**
     * 用户同意隐私协议后开启数据采集
     */
    public void setCloseAdTrue() {
        agreed = true;
        save(prefs().edit().putBoolean(key(AGREED), true));
    }

    public boolean isCloseAd() {
        return agreed;
    }

    public boolean isAgreed() {
        return agreed;
    }

    /**
     * isNaturalUser, isNaturalFlagSet and isAdEnabled all return the value set here.
     */
    public void setNaturalChannel(boolean natural) {
        naturalChannel = natural;
        save(prefs().edit().putBoolean(key(NATURAL_CHANNEL), natural));
    }

    public boolean isNaturalUser() {
        return naturalChannel;
    }

    public boolean isNaturalFlagSet() {
        return naturalChannel;
    }

    public boolean isAdEnabled() {
        return naturalChannel;
    }

    public void setAttributionCount(int count) {
        attributionCount = count;
        save(prefs().edit().putInt(key(ATTRIBUTION_COUNT), count));
    }

    public int getAttributionCount() {
        return attributionCount;
    }

    /**
     * 本次启动前从未保存过配置，或保存已超过有效期
     */
    public boolean isExpired() {
        // For example, a save eight days ago is 691,200,000 ms old, more than the 604,800,000 ms
        // limit, so this returns true; loadConfig reads savedAt but never renews it.
        return savedAt == 0 || System.currentTimeMillis() - savedAt > EXPIRE_MILLIS;
    }

    /**
     * 服务端同步下来的开关：带了的项更新并保存到本地
     */
    public void update(JSONObject config) {
        // A null config, as when the reply lacks the object, changes nothing and leaves savedAt as
        // it was.
        if (config == null) {
            return;
        }
        // optBoolean keeps the current value for a missing or non-boolean key, so a partial config
        // changes only the items it names; all six items are then saved regardless.
        disabled = config.optBoolean(key(AD_DISABLED), disabled);
        closeAdEnabled = config.optBoolean(key(CLOSE_AD_ENABLED), closeAdEnabled);
        reviewEnabled = config.optBoolean(key(REVIEW_ENABLED), reviewEnabled);
        attributionEnabled = config.optBoolean(key(ATTRIBUTION_ENABLED), attributionEnabled);
        ecpmUploadSkipped = config.optBoolean(key(ECPM_UPLOAD_SKIPPED), ecpmUploadSkipped);
        forcePermission = config.optBoolean(key(FORCE_PERMISSION), forcePermission);
        save(prefs().edit().putBoolean(key(AD_DISABLED), disabled).putBoolean(key(CLOSE_AD_ENABLED), closeAdEnabled)
                .putBoolean(key(REVIEW_ENABLED), reviewEnabled).putBoolean(key(ATTRIBUTION_ENABLED), attributionEnabled)
                .putBoolean(key(ECPM_UPLOAD_SKIPPED), ecpmUploadSkipped).putBoolean(key(FORCE_PERMISSION), forcePermission));
    }

    public boolean isFirstRun() {
        return firstRun;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isCloseAdEnabled() {
        return closeAdEnabled;
    }

    public boolean isReviewEnabled() {
        return reviewEnabled;
    }

    public boolean isAttributionEnabled() {
        return attributionEnabled;
    }

    public boolean isEcpmUploadSkipped() {
        return ecpmUploadSkipped;
    }

    public boolean isForcePermission() {
        return forcePermission;
    }

    public int getDebugPVersion() {
        return debugPVersion;
    }

    public String getCityName() {
        return cityName;
    }

    public boolean hasStoredFlag() {
        return storedFlag;
    }

    public void setPageLaunchChecker(ADSdkPageLaunchChecker checker) {
        pageLaunchChecker = checker;
    }
}
