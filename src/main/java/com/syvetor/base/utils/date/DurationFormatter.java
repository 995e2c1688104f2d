/*
 * Turns a millisecond duration, or the span between two dates, into a day-hour-minute-second
 * string whose unit labels come from StringDecoder.
 */
package com.syvetor.base.utils.date;

import com.syvetor.vipgift.StringDecoder;

import java.util.Date;

public class DurationFormatter {

    /**
     * Private, so the class cannot be instantiated from outside and only its static methods are
     * used.
     */
    private DurationFormatter() {
    }

    /**
     * 格式化给定的时长
     *
     * @param duration 时长(单位：毫秒)
     */
    public static String formatDuration(long duration) {
        // Same split as DateHelper.splitDuration: leftover milliseconds are dropped and each
        // component is followed by its own decoded label. For example, 90,061,000 ms puts 1 before
        // each of the four labels.
        long[] timeComponents = {
                duration / (24 * 60 * 60 * 1000),
                duration % (24 * 60 * 60 * 1000) / (60 * 60 * 1000),
                duration % (60 * 60 * 1000) / (60 * 1000),
                duration % (60 * 1000) / 1000
        };
        // 分别对应天,时,分,秒
        return timeComponents[0] + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeComponents[1] + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeComponents[2] + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeComponents[3] + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 格式化指定时间区间时长
     *
     * @param begin 开始时间
     * @param end   结束时间
     * @return 时间区间时长
     */
    public static String durationBetween(Date begin, Date end) {
        // An end before begin gives a negative duration and so zero or negative components.
        long duration = end.getTime() - begin.getTime();
        return formatDuration(duration);
    }
}
