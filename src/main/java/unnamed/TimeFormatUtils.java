/*
 * Formats times as text: two-digit padding, the relative age of a timestamp, and an
 * hours-minutes-seconds duration. formatDuration pads each of its parts with formatTwoDigits, and
 * all patterns and fixed strings come from StringDecoder.decode. Each method times itself and
 * prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormatUtils {
    public static final long MINUTE_MILLIS = 60 * 1000;
    public static final long HOUR_MILLIS = 60 * 60 * 1000;
    /**
     * 24*60*60*1000 is 86,400,000, which fits in int, so the int multiplication does not overflow
     * before it is widened to long.
     */
    public static final long DAY_MILLIS = 24 * 60 * 60 * 1000;

    public static String formatTwoDigits(int time) {
        long startTime = System.currentTimeMillis();
        String timeStr;
        // Values below 10, negatives included, go through the decoded pattern; larger values are
        // printed as plain decimal.
        if (time < 10) {
            timeStr = String.format(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        } else {
            timeStr = Integer.toString(time);
        }
        // 耗时超过阈值时输出日志
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091438L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeStr;
    }

    public static String formatTimeAgo(long timestamp) {
        long startTime = System.currentTimeMillis();
        // A timestamp in the future gives a negative diff and takes the first branch.
        long diff = System.currentTimeMillis() - timestamp;
        String result;
        if (diff < MINUTE_MILLIS) {
            result = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (diff < HOUR_MILLIS) {
            // Whole minutes, truncated: a diff of 150,000 ms is 150 s, which gives 2.
            int mins = (int) ((diff / 1000L) / 60L);
            result = String.format(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), mins);
        } else if (diff < DAY_MILLIS) {
            int hours = (int) (diff / 1000L / 60L / 60L);
            result = String.format(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), hours);
        } else {
            // For anything older than a day, an absolute date is formatted with the decoded
            // pattern and the default locale.
            result = new SimpleDateFormat(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})).format(timestamp);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091438L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String formatDuration(long durationMS) {
        long startTime = System.currentTimeMillis();
        // Zero and negative durations return a fixed decoded string instead of a formatted time.
        if (durationMS <= 0) {
            String result = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091438L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // E.g. 3,723,500 ms gives hour 1, remainder 123,500, min 2, remainder 3,500 and second 3,
        // and the leftover milliseconds are dropped. Hours are not wrapped at 24.
        int hour = (int) (durationMS / HOUR_MILLIS);
        int left = (int) (durationMS % HOUR_MILLIS);
        int min = left / (int) MINUTE_MILLIS;
        left = left % (int) MINUTE_MILLIS;
        int second = left / 1000;

        String result = String.format(Locale.CHINA, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), formatTwoDigits(hour), formatTwoDigits(min), formatTwoDigits(second));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091438L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
