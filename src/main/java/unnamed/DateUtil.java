/*
 * Static helpers that convert between Date, epoch seconds and two text forms: a local "yyyy-MM-dd
 * HH:mm:ss" pattern and an HTTP-style GMT date. Parse failures return null instead of throwing, so
 * callers must check for null.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Checks for strictly later. Equal times, or a null argument, give false.
     */
    public static boolean isAfter(Date date, Date other) {
        if (date != null && other != null) {
            long diff = date.getTime() - other.getTime();
            return diff > 0L;
        } else {
            return false;
        }
    }

    public static Date parseHttpDate(String expiresTime) {
        // Text without "GMT" is read as epoch seconds; for example, "1700000000" becomes the Date
        // at 1700000000000 ms. Non-numeric text returns null.
        if (expiresTime.indexOf("GMT") < 0) {
            try {
                long timestamp = Long.valueOf(expiresTime).longValue();
                return new Date(timestamp * 1000L);
            } catch (Exception e) {
                return null;
            }
        } else {
            // Locale.US keeps English day and month names whatever the device locale is.
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);

            try {
                return sdf.parse(expiresTime.trim());
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static String nowString() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date());
    }

    /**
     * A null sec fails when it is unboxed, and that exception is caught, so null is returned.
     */
    public static Date fromSeconds(Long sec) {
        try {
            return new Date(sec * 1000L);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Date parseDateTime(String dateTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            return format.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
