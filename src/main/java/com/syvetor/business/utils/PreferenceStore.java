/*
 * Wraps one SharedPreferences file per instance: either the default file, or one of three private
 * files named by a decoded prefix plus 1, 2 or 3. Getters read directly. Put methods share one
 * lazily created Editor and return this for chaining, and nothing is saved until apply() or
 * commit() hands that editor over and drops it. removeKey is the exception: it applies at once,
 * taking any earlier unsaved puts with it.
 */
package com.syvetor.business.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;

/**
 * SharedPreferences 的读写封装；put 之后用 apply()（异步）或 commit()（同步）保存
 */
public class PreferenceStore {
    private static final String PREFS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int APP_PREFS = 1;
    private static final int SETTINGS_PREFS = 2;
    private static final int USER_PREFS = 3;

    private final SharedPreferences prefs;
    /**
     * The pending editor shared by every put since the last apply or commit; null means no changes
     * are pending.
     */
    private SharedPreferences.Editor editor;

    private PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * 默认偏好设置，每次启动时由 clearDefaultPrefs() 清空
     */
    public static PreferenceStore getInstance(Context context) {
        // Returns a new wrapper on each call, so puts pending on one wrapper are not seen through
        // another until saved.
        return new PreferenceStore(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public static PreferenceStore openAppPrefs(Context context) {
        return open(context, APP_PREFS);
    }

    public static PreferenceStore openSettingsPrefs(Context context) {
        return open(context, SETTINGS_PREFS);
    }

    public static PreferenceStore openUserPrefs(Context context) {
        return open(context, USER_PREFS);
    }

    private static PreferenceStore open(Context context, int file) {
        return new PreferenceStore(context.getSharedPreferences(PREFS_NAME + file, Context.MODE_PRIVATE));
    }

    public static void clearDefaultPrefs() {
        // Uses commit(), so the clear is written synchronously before the method returns.
        PreferenceManager.getDefaultSharedPreferences(Utils.getApp()).edit().clear().commit();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public PreferenceStore putString(String key, String value) {
        edit().putString(key, value);
        return this;
    }

    public PreferenceStore putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    public PreferenceStore putInt(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    public PreferenceStore removeKey(String key) {
        edit().remove(key);
        apply();
        return this;
    }

    public void apply() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }

    public boolean commit() {
        if (editor == null) {
            // With nothing pending there is nothing to write, so it reports success.
            return true;
        }
        boolean saved = editor.commit();
        editor = null;
        return saved;
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }
}
