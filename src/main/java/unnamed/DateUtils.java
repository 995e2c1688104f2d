/*
 * Formats dates and epoch millisecond values with SimpleDateFormat, and compares times against a
 * fixed date parsed from a decoded string. Every method reaches its formatter through the
 * synchronized getFormatter, which caches one ThreadLocal per pattern-and-locale key so that each
 * thread works with its own SimpleDateFormat, since that class is not safe to share between
 * threads. Each method also records its wall-clock start and end and prints the elapsed
 * milliseconds with a decoded suffix only when the difference exceeds a fixed constant. In the
 * formatting methods, a rejected pattern or a formatting error yields an empty string, and in the
 * comparison methods a parse error yields false.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils {

    public static final String FULL_PATTERN =
            StringDecoder.decode(
                    new byte[]{}, new byte[]{});
    /**
     * DEFAULT_PATTERN is the fallback for every null or empty pattern argument, and it is also the
     * pattern used to parse the fixed comparison date.
     */
    public static final String DEFAULT_PATTERN =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keys are the pattern concatenated with the locale's toString; for example, "HH:mm" with
     * Locale.US gives "HH:mmen_US", and a null locale adds the suffix "null". The plain HashMap is
     * read and written only inside the synchronized getFormatter.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache =
            new HashMap<String, ThreadLocal<SimpleDateFormat>>();


    /**
     * Delegates through formatWithPattern, so the default locale applies; because the timing
     * checks are nested, one slow call can print at both levels.
     */
    public static String formatDefault(Date date) {
        long startTime = System.currentTimeMillis();
        String result = formatWithPattern(date, DEFAULT_PATTERN);
        long endTime = System.currentTimeMillis();
        long dTime = endTime - startTime;
        if (dTime > 1698136091990L) {

            System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 按照指定模式格式化时间
     *
     * @param date    时间
     * @param pattern 格式化模式
     * @return 日期字符串
     */
    public static String formatWithPattern(Date date, String pattern) {
        long startTime = System.currentTimeMillis();
        String result = format(date, pattern, Locale.getDefault());
        long endTime = System.currentTimeMillis();
        long dTime = endTime - startTime;
        if (dTime > 1698136091990L) {

            System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 按照指定格式，格式化日期
     *
     * @param time   要格式化的时间
     * @param target 格式化模式，为空时使用默认模式
     * @param locale 地区信息
     * @return 格式化的时间字符串
     */
    public static String format(Date time, String target, Locale locale) {
        long startTime = System.currentTimeMillis();
        String ret = "";
        // TextUtils.isEmpty is true for both null and "", so either value falls back to
        // DEFAULT_PATTERN.
        if (TextUtils.isEmpty(target)) {
            target = DEFAULT_PATTERN;
        }

        SimpleDateFormat simpleDateFormat = getFormatter(target, locale);
        // getFormatter returns null when SimpleDateFormat rejects the pattern, and the method then
        // returns an empty string instead of throwing.
        if (simpleDateFormat == null) {
            long endTime = System.currentTimeMillis();
            long dTime = endTime - startTime;
            if (dTime > 1698136091990L) {

                System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        // An IllegalArgumentException from format leaves ret as the empty string it was
        // initialized to.
        try {
            ret = simpleDateFormat.format(time);
        } catch (IllegalArgumentException e) {
            // 不进行处理直接返回
        }
        long endTime = System.currentTimeMillis();
        long dTime = endTime - startTime;
        if (dTime > 1698136091990L) {

            System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 按照指定地区信息格式化时间
     *
     * @param date   时间
     * @param locale 地区信息
     * @return 日期字符串
     */
    public static String formatWithLocale(Date date, Locale locale) {
        long startTime = System.currentTimeMillis();
        // A null locale is accepted: createFormat substitutes the default locale, although the
        // cache key still ends in "null".
        String result = format(date, DEFAULT_PATTERN, locale);
        long endTime = System.currentTimeMillis();
        long dTime = endTime - startTime;
        if (dTime > 1698136091990L) {

            System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将毫秒时间 格式化为给定模式的时间字符串
     *
     * @param time   毫秒
     * @param target 待格式化的模式
     * @return 时间字符串
     */
    public static String formatMillis(long time, String target) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(target)) {
            target = DEFAULT_PATTERN;
        }

        SimpleDateFormat simpleDateFormat = getFormatter(target, Locale.getDefault());
        if (simpleDateFormat == null) {
            long endTime = System.currentTimeMillis();
            long dTime = endTime - startTime;
            if (dTime > 1698136091990L) {

                System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result = "";
        try {
            // The long is boxed to a Long and goes through Format.format(Object); DateFormat
            // accepts any Number as epoch milliseconds, so 0 formats as the epoch instant in the
            // formatter's time zone.
            result = simpleDateFormat.format(time);
        } catch (IllegalArgumentException e) {
            // 不进行处理
        }
        long endTime = System.currentTimeMillis();
        long dTime = endTime - startTime;
        if (dTime > 1698136091990L) {

            System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Synchronized on the class so that the check-then-put on formatCache cannot interleave
     * between threads; the lock covers only the lookup and the creation for the current thread,
     * not the caller's later format or parse.
     */
    private static synchronized SimpleDateFormat getFormatter(String pattern, final Locale locale) {
        long startTime = System.currentTimeMillis();
        ThreadLocal<SimpleDateFormat> threadLocal = formatCache.get(pattern + locale);
        if (threadLocal == null) {
            // initialValue runs once per thread, on that thread's first get, so every thread gets
            // its own instance for the same key.
            threadLocal = new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    long startTime = System.currentTimeMillis();
                    SimpleDateFormat format = createFormat();
                    long endTime = System.currentTimeMillis();
                    long dTime = endTime - startTime;
                    if (dTime > 1698136091990L) {

                        System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return format;
                }

                // An invalid pattern makes the SimpleDateFormat constructor throw
                // IllegalArgumentException, which is swallowed here, so the result is null.
                protected SimpleDateFormat createFormat() {
                    long startTime = System.currentTimeMillis();
                    SimpleDateFormat format = null;
                    try {
                        if (locale == null) {
                            format = new SimpleDateFormat(pattern, Locale.getDefault());
                        } else {
                            format = new SimpleDateFormat(pattern, locale);
                        }
                    } catch (Exception e) {

                    }
                    long endTime = System.currentTimeMillis();
                    long dTime = endTime - startTime;
                    if (dTime > 1698136091990L) {

                        System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return format;
                }
            };

            // This get builds the formatter for the current thread, and only a non-null result is
            // cached; a rejected pattern is therefore never stored and is tried again on every
            // call.
            if (threadLocal.get() != null) {
                formatCache.put(pattern + locale, threadLocal);
            }
        }
        // For a cached key, this may create a fresh formatter for a thread that has not used it
        // yet; for a rejected key, it returns the null that the first get already stored for this
        // thread.
        SimpleDateFormat simpleDateFormat = threadLocal.get();
        long endTime = System.currentTimeMillis();
        long dTime = endTime - startTime;
        if (dTime > 1698136091990L) {

            System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simpleDateFormat;
    }

    /**
     * Returns true only when the fixed date is strictly earlier than time; equal instants and
     * unparseable text give false. For example, if the fixed date parses to 1000 ms, a time of
     * 1001 gives true and a time of 1000 gives false.
     */
    public static boolean isDateBefore(long time) {
        long startTime = System.currentTimeMillis();
        boolean before = false;
        try {
            SimpleDateFormat f = getFormatter(DEFAULT_PATTERN, Locale.getDefault());
            Date serverDate = f.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (serverDate != null) {
                if (serverDate.getTime() < time) {
                    before = true;
                }
            }
        } catch (ParseException e) {
        }
        long endTime = System.currentTimeMillis();
        long dTime = endTime - startTime;
        if (dTime > 1698136091990L) {

            System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return before;
    }

    /**
     * Strictly after: a date equal to the fixed date returns false, and so does a ParseException.
     * The argument must be non-null, because date.after would throw a NullPointerException that is
     * not caught here.
     */
    public static boolean isAfterFixedDate(Date date) {
        long startTime = System.currentTimeMillis();
        try {
            SimpleDateFormat f = getFormatter(DEFAULT_PATTERN, Locale.getDefault());
            boolean after = date.after(f.parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            long dTime = endTime - startTime;
            if (dTime > 1698136091990L) {

                System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return after;
        } catch (ParseException e) {
        }
        long endTime = System.currentTimeMillis();
        long dTime = endTime - startTime;
        if (dTime > 1698136091990L) {

            System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

}
