/*
 * A process-wide singleton holding the login state and daily play-time counters, loaded from
 * SharedPreferences when first created. The whole state is stored as one JSON array under a single
 * preference key, so save and load must keep the same field order. Setters, clears, reset and
 * play-time updates each save afterwards. Play-time updates, and reads and writes of the remaining
 * seconds, first call rollDay, which resets that day's figures when the calendar day changes. The
 * methods that change state are synchronized on the instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONArray;

import java.util.Calendar;

/**
 * 防沉迷：保存登录账号、当日游戏时长、剩余秒数
 */
public class LoginSession {
    private static LoginSession instance;

    private String account;
    private String token;
    private String deviceId;
    private int maxHours;
    private boolean adult;
    private long totalPlayMillis;
    private long todayPlayMillis;
    private int playCount;
    /**
     * -1 means not set for today, in which case getRemainingSeconds reports the full daily limit.
     */
    private int remainingSeconds = -1;
    private int day;

    private LoginSession() {
        load();
    }

    public static synchronized LoginSession getInstance() {
        if (instance == null) {
            instance = new LoginSession();
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(token);
    }

    public boolean isVerified() {
        return !TextUtils.isEmpty(account);
    }

    public String getUserName() {
        return account;
    }

    /**
     * Returns the adult flag as the text "true" or "false".
     */
    public String getUserAge() {
        return String.valueOf(adult);
    }

    public String getUserIdentity() {
        return deviceId;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return deviceId;
    }

    public synchronized void saveLoginInfo(String account, String token, String deviceId, int maxHours, boolean adult) {
        this.account = account;
        this.token = token;
        this.deviceId = deviceId;
        this.maxHours = maxHours;
        this.adult = adult;
        save();
    }

    public synchronized void clearLogin() {
        // Account and device id are kept, so isVerified stays true while isLoggedIn becomes false.
        token = null;
        save();
    }

    public synchronized void clearAccount() {
        account = null;
        token = null;
        deviceId = null;
        maxHours = 0;
        adult = false;
        save();
    }

    /**
     * Resets only the play counters and the day; the login fields are kept.
     */
    public synchronized void reset() {
        totalPlayMillis = 0;
        todayPlayMillis = 0;
        playCount = 0;
        remainingSeconds = -1;
        day = 0;
        save();
    }

    /**
     * 累计游戏时长：每次调用加上一个检查间隔，返回累计的总时长
     */
    public synchronized long getPlayTime(long interval) {
        // Even a caller that only wants the total adds interval to both counters and saves.
        addPlayTime(interval);
        return totalPlayMillis;
    }

    /**
     * 当日游戏时长：每次调用加上一个检查间隔，返回当日的总时长
     */
    public synchronized long getPlayTimeMillis(long interval) {
        addPlayTime(interval);
        return todayPlayMillis;
    }

    /**
     * 玩过游戏的天数
     */
    public synchronized int getPlayCount() {
        return playCount;
    }

    /**
     * Hours are stored as whole numbers; for example, maxHours 2 gives 120 minutes, and 0 gives 0.
     */
    public int getTimeLimitMinutes() {
        return maxHours * 60;
    }

    /**
     * 当日剩余可玩秒数，新的一天从时长上限开始
     */
    public synchronized int getRemainingSeconds() {
        // Rolling the day first drops a value saved on an earlier day, so each day starts at the
        // full limit; for example, maxHours 1 gives 3600 seconds.
        rollDay();
        if (remainingSeconds < 0) {
            return getTimeLimitMinutes() * 60;
        }
        return remainingSeconds;
    }

    public synchronized void saveRemainingSeconds(int seconds) {
        rollDay();
        remainingSeconds = seconds;
        save();
    }

    private void addPlayTime(long interval) {
        rollDay();
        // An addition made while today's total is still 0 counts as a new play day.
        if (todayPlayMillis == 0) {
            playCount++;
        }
        todayPlayMillis += interval;
        totalPlayMillis += interval;
        save();
    }

    private void rollDay() {
        Calendar calendar = Calendar.getInstance();
        // Encodes the day as year * 1000 + day of year; since the day of year is at most 366, two
        // days never share a code, and 0 means no day has been recorded yet.
        int today = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        // Only today's time and the remaining seconds reset; totalPlayMillis and playCount carry
        // over. Nothing is saved here, so the caller saves.
        if (day != today) {
            day = today;
            todayPlayMillis = 0;
            remainingSeconds = -1;
        }
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    /**
     * The entry order is the storage format: load reads indices 0 to 9 in this same order. Null
     * strings are written as "", so they come back empty.
     */
    private void save() {
        JSONArray values = new JSONArray();
        values.put(account == null ? "" : account);
        values.put(token == null ? "" : token);
        values.put(deviceId == null ? "" : deviceId);
        values.put(maxHours);
        values.put(adult);
        values.put(totalPlayMillis);
        values.put(todayPlayMillis);
        values.put(playCount);
        values.put(remainingSeconds);
        values.put(day);
        prefs().edit().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), values.toString()).apply();
    }

    private void load() {
        try {
            String saved = prefs().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (TextUtils.isEmpty(saved)) {
                return;
            }
            JSONArray values = new JSONArray(saved);
            // A saved "" comes back as "", which TextUtils.isEmpty treats like null, so isLoggedIn
            // and isVerified behave the same after a reload.
            account = values.optString(0);
            token = values.optString(1);
            deviceId = values.optString(2);
            maxHours = values.optInt(3);
            adult = values.optBoolean(4);
            totalPlayMillis = values.optLong(5);
            todayPlayMillis = values.optLong(6);
            playCount = values.optInt(7);
            // The default of -1 keeps "not set" when this entry is missing.
            remainingSeconds = values.optInt(8, -1);
            day = values.optInt(9);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
