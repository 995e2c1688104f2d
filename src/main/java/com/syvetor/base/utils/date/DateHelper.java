/*
 * Date parsing, formatting and arithmetic built around the DateStyle patterns and one cached
 * SimpleDateFormat per thread. String inputs mostly go through detectDateStyle, which tries each
 * style whose isShowOnly is false and chooses among the matches through findClosestTimestamp. The
 * detected style then drives parseDate, reformatDate and the addField family, so a result string
 * keeps the style of its input. Each format or parse borrows the thread's instance from
 * getCachedFormat, which re-applies the requested pattern each time. Most parse and format
 * failures are printed and turned into null, 0 or -1 rather than thrown.
 */
package com.syvetor.base.utils.date;

import android.annotation.SuppressLint;

import com.syvetor.vipgift.StringDecoder;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateHelper {
    private static final String presetString = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Each thread keeps a single SimpleDateFormat whose pattern is changed on every
     * getCachedFormat call. A returned format must therefore be used before the same thread asks
     * for another pattern.
     */
    private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<SimpleDateFormat>();

    /**
     * Held only while a thread builds its first cached format.
     */
    private static final Object lock = new Object();

    /**
     * Returns days, hours, minutes and seconds, dropping leftover milliseconds. Example:
     * 90,061,000 ms = 86,400,000 + 3,600,000 + 60,000 + 1,000 gives {1, 1, 1, 1}. A negative
     * duration yields zero or negative components, since Java division truncates toward zero.
     */
    public static long[] splitDuration(long duration) {
        return new long[]{
                duration / (24 * 60 * 60 * 1000),                      // 天
                duration % (24 * 60 * 60 * 1000) / (60 * 60 * 1000),   // 时
                duration % (60 * 60 * 1000) / (60 * 1000),             // 分
                duration % (60 * 1000) / 1000                          // 秒
        };
    }

    /**
     * 在两两差值最小的一对时间戳中返回绝对值较大的一个；
     * 只有一个时间戳时直接返回它，只有两个时间戳时返回null
     *
     * @param timeMillisList 时间戳列表
     * @return 找到的时间戳对应的日期，未找到时为null
     */
    private static Date findClosestTimestamp(List<Long> timeMillisList) {
        // diff maps a gap to the pair that produced it, so when two pairs have the same gap the
        // later pair in i, j order wins.
        Map<Long, long[]> diff = new HashMap<Long, long[]>();
        List<Long> abs = new ArrayList<Long>();
        long closestTimestamp = 0;

        if (timeMillisList == null || timeMillisList.size() <= 0) {
            return closestTimestamp != 0 ? new Date(closestTimestamp) : null;
        }
        // A timestamp equal to 0 is always reported as not found, here and at the end.
        if (timeMillisList.size() <= 1) {
            closestTimestamp = timeMillisList.get(0);
            return closestTimestamp != 0 ? new Date(closestTimestamp) : null;
        }

        // 算出两两之间的差距，将作为结果的差距的绝对值放入abs中，以两个时间戳作为元素放入diff中作为值，最后再进行查找
        long absValue;
        for (int i = 0; i < timeMillisList.size(); i++) {
            for (int j = i + 1; j < timeMillisList.size(); j++) {
                absValue = Math.abs(timeMillisList.get(i) - timeMillisList.get(j));
                abs.add(absValue);
                long[] closePerDiff = new long[]{timeMillisList.get(i), timeMillisList.get(j)};
                diff.put(absValue, closePerDiff);
            }
        }

        // 在差距中寻找最短
        long diffMin = -1;
        if (abs != null && !abs.isEmpty()) {
            diffMin = abs.get(0);
            for (int i = 1; i < abs.size(); i++) {
                if (diffMin > abs.get(i)) {
                    diffMin = abs.get(i);
                }
            }
        }

        // 找出最短差距的时间戳对
        if (diffMin != -1) {
            long[] closePerDiff = diff.get(diffMin);
            closestTimestamp = closePerDiff[0];
            long timestampB = closePerDiff[1];

            // abs holds one gap per pair, so it has more than one entry only when there are three
            // or more timestamps. Example: [100, 130, 170] gives gaps 30, 70 and 40; the smallest
            // belongs to (100, 130), and 130 is returned.
            if (abs.size() > 1) {
                // 取两者中绝对值较大的一个
                long absFrist = Math.abs(closestTimestamp);
                long absSecond = Math.abs(timestampB);
                closestTimestamp = absFrist <= absSecond ? timestampB : closestTimestamp;
            } else {
                closestTimestamp = 0;
            }
        }

        return closestTimestamp != 0 ? new Date(closestTimestamp) : null;
    }


    /**
     * 将指定日期格式化为年月日格式：yyyy-MM-dd
     */
    public static String formatYmd(Date date) {
        return formatDate(date, DateStyle.YYYY_MM_DD);
    }

    /**
     * 将指定日期格式化为年月日格式：yyyy-MM-dd
     */
    public static String toDateString(String dateStr) {
        return reformatDate(dateStr, DateStyle.YYYY_MM_DD);
    }


    /**
     * Creates the thread's format on first use with lenient parsing off, so out-of-range fields
     * such as month 13 fail instead of rolling over. applyPattern runs on every call, including
     * the first, and throws IllegalArgumentException for a bad pattern.
     */
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getCachedFormat(String pattern) throws RuntimeException {
        SimpleDateFormat dateFormat = formatCache.get();
        if (dateFormat == null) {
            synchronized (lock) {
                dateFormat = new SimpleDateFormat(pattern);
                dateFormat.setLenient(false);
                formatCache.set(dateFormat);
            }
        }
        dateFormat.applyPattern(pattern);
        return dateFormat;
    }


    /**
     * 根据指定的日期字符串探测日期格式
     */
    public static DateStyle detectDateStyle(String strDate) {
        // Each candidate style is parsed with a ParsePosition and rejected unless the whole string
        // was consumed, so a style that matches only a prefix does not count. Matches are keyed by
        // epoch millis, so two styles giving the same instant collapse to the later one. The
        // choice then follows findClosestTimestamp: one match returns its style, exactly two give
        // null, and three or more pick a style from the closest pair. A null string matches
        // nothing and returns null.
        Map<Long, DateStyle> diff = new HashMap<Long, DateStyle>();
        List<Long> abs = new ArrayList<Long>();
        Date date;
        for (DateStyle dateStyle : DateStyle.values()) {
            if (dateStyle.isShowOnly()) continue;
            date = null;
            if (strDate != null) {
                try {
                    ParsePosition pos = new ParsePosition(0);
                    date = getCachedFormat(dateStyle.getValue()).parse(strDate, pos);
                    if (pos.getIndex() != strDate.length()) {
                        date = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (date != null) {
                abs.add(date.getTime());
                diff.put(date.getTime(), dateStyle);
            }
        }
        date = findClosestTimestamp(abs);
        return date != null ? diff.get(date.getTime()) : null;
    }


    /**
     * 根据指定的日期获取天数
     */
    public static int getDayOfMonth(String date) {
        return getDayOfMonth(parseDate(date));
    }

    /**
     * 根据指定的日期获取天数
     */
    public static int getDayOfMonth(Date date) {
        return getCalendarField(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * 根据指定的日期获取小时
     */
    public static int getHour(String date) {
        return getHour(parseDate(date));
    }

    /**
     * 根据指定的日期获取小时
     */
    public static int getHour(Date date) {
        return getCalendarField(date, Calendar.HOUR_OF_DAY);
    }

    /**
     * A null date yields 0 for any field. The field is read in the default time zone used by
     * Calendar.getInstance.
     */
    private static int getCalendarField(Date date, int field) {
        int value = 0;
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
            value = c.get(field);
        }
        return value;
    }

    /**
     * 计算两个时间差，返回的是的天数
     */
    public static int daysBetweenMillis(long today, long delay) {
        // Integer division truncates toward zero: 36 hours apart gives 1, and a today earlier than
        // delay gives a negative count.
        return (int) ((today - delay) / (1000 * 60 * 60 * 24));
    }


    /**
     * 计算两个日期相差的天数
     */
    public static int daysBetween(String curDate, String preDate) {
        return daysBetween(parseDate(curDate), parseDate(preDate));
    }

    /**
     * 计算两个日期相差的天数，任一日期无效时返回-1
     */
    public static int daysBetween(Date curDate, Date preDate) {
        long diff = -1L;
        // Formatting and reparsing through the YYYY_MM_DD style drops whatever that style does not
        // print before the subtraction. A null or unparsable input ends as null here and makes the
        // method return -1 below.
        curDate = parseDate(formatYmd(curDate), DateStyle.YYYY_MM_DD);
        preDate = parseDate(formatYmd(preDate), DateStyle.YYYY_MM_DD);
        if (curDate == null || preDate == null) {
            return -1;
        }

        diff = curDate.getTime() - preDate.getTime();

        // Rounding rather than truncating keeps a day with a daylight-saving shift whole: a
        // 23-hour gap is 0.958 days and rounds to 1. Math.abs makes the argument order irrelevant.
        return (int) Math.abs(Math.round(diff / (1000 * 60 * 60 * 24d)));
    }

    /**
     * 将指定的时间段转化为天，0天表达是不满24小时
     */
    public static long toDays(long duration) {
        // Same value as the first component of splitDuration.
        return duration / (24 * 60 * 60 * 1000);
    }


    public static int getMinute(String date) {
        return getMinute(parseDate(date));
    }

    public static int getMinute(Date date) {
        return getCalendarField(date, Calendar.MINUTE);
    }

    public static int getMonth(String date) {
        return getMonth(parseDate(date));
    }

    public static int getMonth(Date date) {
        // Calendar.MONTH is zero-based, so 1 is added. Because getCalendarField returns 0 for
        // null, a null or unparsable date gives 1 here.
        return getCalendarField(date, Calendar.MONTH) + 1;
    }

    public static int getSecond(String date) {
        return getSecond(parseDate(date));
    }

    public static int getSecond(Date date) {
        return getCalendarField(date, Calendar.SECOND);
    }

    public static String formatTimeOfDay(String dateStr) {
        return reformatDate(dateStr, DateStyle.HH_MM_SS);
    }

    public static String formatToStyle(String dateStr, DateStyle dateStyle) {
        return reformatDate(dateStr, dateStyle);
    }

    public static String formatTimeOfDay(Date date) {
        return formatDate(date, DateStyle.HH_MM_SS);
    }

    public static Week getWeek(String date) {
        // Returns null when no style is detected. Otherwise the detected style is reused for
        // parsing, so detection runs only once.
        Week week = null;
        DateStyle dateStyle = detectDateStyle(date);
        if (dateStyle != null) {
            week = getWeek(parseDate(date, dateStyle));
        }
        return week;
    }

    public static Week getWeek(Date date) {
        Week week = null;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 maps Sunday to
        // case 0.
        int weekNumber = c.get(Calendar.DAY_OF_WEEK) - 1;
        switch (weekNumber) {
            case 0:
                week = Week.SUNDAY;
                break;
            case 1:
                week = Week.MONDAY;
                break;
            case 2:
                week = Week.TUESDAY;
                break;
            case 3:
                week = Week.WEDNESDAY;
                break;
            case 4:
                week = Week.THURSDAY;
                break;
            case 5:
                week = Week.FRIDAY;
                break;
            case 6:
                week = Week.SATURDAY;
                break;
        }
        return week;
    }

    public static String formatDate(Date date, DateStyle dateStyle) {
        String formatDate = null;
        // A null style or a null date gives null.
        if (dateStyle != null) {
            formatDate = formatWithPattern(date, dateStyle.getValue());
        }
        return formatDate;
    }

    public static int getYear(String date) {
        return getYear(parseDate(date));
    }

    public static String formatWithPattern(Date date, String pattern) {
        String formatDate = null;
        if (date != null) {
            try {
                // Exceptions from the pattern or the formatter are printed and give null.
                formatDate = getCachedFormat(pattern).format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return formatDate;
    }

    public static int getYear(Date date) {
        return getCalendarField(date, Calendar.YEAR);
    }

    /**
     * Detection and parsing use the thread's cached format one after the other. A string that no
     * style matches gives null.
     */
    public static Date parseDate(String strDate) {
        return parseDate(strDate, detectDateStyle(strDate));
    }

    /**
     * 是否是有效日期
     */
    public static boolean isValidDate(String strDate) {
        return strDate == null ? false : detectDateStyle(strDate) != null ? true : false;
    }

    public static Date parseDate(String strDate, DateStyle dateStyle) {
        Date date = null;
        if (dateStyle != null) {
            date = parseWithPattern(strDate, dateStyle.getValue());
        }
        return date;
    }


    public static Date parseWithPattern(String strDate, String pattern) {
        Date date = null;
        if (strDate != null) {
            try {
                // Unlike detectDateStyle, parse(String) ignores characters left over after a
                // readable date. It throws ParseException when no date can be read, and that
                // becomes null.
                date = getCachedFormat(pattern).parse(strDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }


    public static String reformatDate(String strDate, DateStyle newDateStyle) {
        DateStyle dateStyle = detectDateStyle(strDate);
        return reformatDateBetweenStyles(strDate, dateStyle, newDateStyle);
    }


    public static String reformatDateBetweenStyles(String strDate, DateStyle oldDateStyle, DateStyle newDateStyle) {
        String reformat = null;
        if (oldDateStyle != null && newDateStyle != null) {
            reformat = reformatDatePatterns(strDate, oldDateStyle.getValue(), newDateStyle.getValue());
        }
        return reformat;
    }

    public static String reformatDateFromStyle(String strDate, DateStyle oldDateStyle, String newPattern) {
        String reformat = null;
        if (oldDateStyle != null) {
            reformat = reformatDatePatterns(strDate, oldDateStyle.getValue(), newPattern);
        }
        return reformat;
    }


    public static String reformatDateToPattern(String strDate, String newPattern) {
        DateStyle dateStyle = detectDateStyle(strDate);
        return reformatDateFromStyle(strDate, dateStyle, newPattern);
    }


    public static String reformatDateFromPattern(String strDate, String oldPattern, DateStyle newDateStyle) {
        String reformat = null;
        if (newDateStyle != null) {
            reformat = reformatDatePatterns(strDate, oldPattern, newDateStyle.getValue());
        }
        return reformat;
    }


    public static String reformatDatePatterns(String strDate, String oldPattern, String newPattern) {
        // A null from parsing goes into formatWithPattern, which returns null for it, so a failure
        // at any step ends in null.
        Date date = parseWithPattern(strDate, oldPattern);
        return formatWithPattern(date, newPattern);
    }

    public static String addDays(String strDate, int dayAmount) {
        return addField(strDate, Calendar.DAY_OF_MONTH, dayAmount);
    }


    public static Date addDays(Date date, int dayAmount) {
        return addField(date, Calendar.DAY_OF_MONTH, dayAmount);
    }


    public static String addHours(String strDate, int hourAmount) {
        return addField(strDate, Calendar.HOUR_OF_DAY, hourAmount);
    }

    public static Date addHours(Date date, int hourAmount) {
        return addField(date, Calendar.HOUR_OF_DAY, hourAmount);
    }


    /**
     * The detected style is used both to parse and to format, so the result has the same layout as
     * the input. A string with no detected style gives null.
     */
    private static String addField(String strDate, int dateType, int amount) {
        String newStrDate = null;
        DateStyle dateStyle = detectDateStyle(strDate);
        if (dateStyle != null) {
            Date date = parseDate(strDate, dateStyle);
            date = addField(date, dateType, amount);
            newStrDate = formatDate(date, dateStyle);
        }
        return newStrDate;
    }


    /**
     * Calendar.add carries into larger fields and clamps smaller ones. Adding 1 month to 31
     * January gives the last day of February, and adding 25 hours moves to the next day.
     */
    private static Date addField(Date date, int dateType, int amount) {
        Date myDate = null;
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(dateType, amount);
            myDate = calendar.getTime();
        }
        return myDate;
    }

    public static String addMinutes(String strDate, int minuteAmount) {
        return addField(strDate, Calendar.MINUTE, minuteAmount);
    }

    public static Date addMinutes(Date date, int minuteAmount) {
        return addField(date, Calendar.MINUTE, minuteAmount);
    }

    public static String addMonths(String strDate, int monthAmount) {
        return addField(strDate, Calendar.MONTH, monthAmount);
    }

    public static Date addMonths(Date date, int monthAmount) {
        return addField(date, Calendar.MONTH, monthAmount);
    }

    public static String addSeconds(String strDate, int secondAmount) {
        return addField(strDate, Calendar.SECOND, secondAmount);
    }


    public static Date addSeconds(Date date, int secondAmount) {
        return addField(date, Calendar.SECOND, secondAmount);
    }

    public static String addYears(String strDate, int yearAmount) {
        return addField(strDate, Calendar.YEAR, yearAmount);
    }

    public static Date addYears(Date date, int yearAmount) {
        return addField(date, Calendar.YEAR, yearAmount);
    }

    public static long roundTripMillis(long millis) {
        try {
            // Formatting and reparsing with the decoded pattern drops any precision that pattern
            // does not print. Any failure returns millis unchanged.
            SimpleDateFormat simpleDateFormat = getCachedFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return simpleDateFormat.parse(simpleDateFormat.format(new Date(millis))).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return millis;
        }
    }

}
