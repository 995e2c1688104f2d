/*
 * Static accessors over one private SharedPreferences file, which is fetched again on every call;
 * the three keys are decoded once, when the class loads. Saving a device id also stores the
 * current time in milliseconds, so the id and its saved time are always written together.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvetor.business.utils.AppHelper;
import com.syvetor.vipgift.StringDecoder;

/**
 * 缓存设备号及其保存时间和有效时长
 */
public class CacheStore {
    private static final String KEY_DEVICE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_SAVED_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_CACHE_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static SharedPreferences prefs() {
        return AppHelper.getApplication().getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    /**
     * Returns 0 when no device id has been saved.
     */
    public static long getSavedTime() {
        return prefs().getLong(KEY_SAVED_TIME, 0L);
    }

    /**
     * Returns null when no device id has been saved.
     */
    public static String getSavedDeviceId() {
        return prefs().getString(KEY_DEVICE_ID, null);
    }

    public static void saveDeviceId(String deviceId) {
        // apply writes to disk in the background, but reads made afterwards in this process
        // already see the new values.
        prefs().edit().putString(KEY_DEVICE_ID, deviceId).putLong(KEY_SAVED_TIME, System.currentTimeMillis()).apply();
    }

    /**
     * Returns 0 until saveCacheTime has been called.
     */
    public static long getExpiryDelay() {
        return prefs().getLong(KEY_CACHE_TIME, 0L);
    }

    public static void saveCacheTime(long cacheTime) {
        prefs().edit().putLong(KEY_CACHE_TIME, cacheTime).apply();
    }
}
