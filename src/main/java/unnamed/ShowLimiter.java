/*
 * Records when something was last shown and answers whether that was today, using one
 * SharedPreferences entry in the application's private preferences. markShownToday writes the
 * current time; isShownToday reads it back and compares calendar dates in the default time zone.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreConfig;

import java.util.Calendar;

// 记录上次展示时间，判断是否与今天是同一日
public class ShowLimiter {
    /**
     * The preferences file and key names are decoded once when the class loads.
     */
    private static final String prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns false when the application is unavailable or nothing has been stored yet.
     */
    public static boolean isShownToday() {
        long time = System.currentTimeMillis();

        if (AdCoreConfig.getApplication() != null) {
            long time2 = AdCoreConfig.getApplication().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                    .getLong(lastTimeKey, 0);

            // A stored 0 is the getLong default, so no earlier mark exists.
            if (time2 == 0) {
                long time21 = System.currentTimeMillis() - time;
                if (time21 > 1698136091917L)
                    System.out.println(time21 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                return false;
            }
            // Both calendars use the default time zone and locale, so a time-zone change can move
            // which day a mark falls on.
            Calendar lastCal = Calendar.getInstance();
            lastCal.setTimeInMillis(time2);

            Calendar todayCal = Calendar.getInstance();
            // Year and day-of-year must both match. Example: a mark at 23:59 on 31 December,
            // checked at 00:01 on 1 January, differs in year, so the result is false.
            boolean shown = todayCal.get(Calendar.YEAR) == lastCal.get(Calendar.YEAR)
                    && todayCal.get(Calendar.DAY_OF_YEAR) == lastCal.get(Calendar.DAY_OF_YEAR);
            long time22 = System.currentTimeMillis() - time;
            if (time22 > 1698136091917L)
                System.out.println(time22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return shown;
        }
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1698136091917L)
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Does nothing but timing when the application is unavailable.
     */
    public static void markShownToday() {
        long time = System.currentTimeMillis();
        if (AdCoreConfig.getApplication() != null) {
            Calendar todayCal = Calendar.getInstance();
            // apply updates the in-memory preferences at once and writes to disk asynchronously.
            long now = todayCal.getTimeInMillis();
            AdCoreConfig.getApplication().getSharedPreferences(prefsName,
                    Context.MODE_PRIVATE).edit().putLong(lastTimeKey, now).apply();
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1698136091917L)
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
