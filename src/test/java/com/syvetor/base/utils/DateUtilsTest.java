/*
 * Checks that DateUtils' current date and time strings match DateHelper's style detection,
 * conversion and day arithmetic. It also checks that a day count across a daylight-saving change
 * still counts whole days, and that six bare digits match no style.
 */
package com.syvetor.base.utils;

import static org.junit.Assert.assertEquals;

import com.syvetor.base.utils.date.DateHelper;
import com.syvetor.base.utils.date.DateStyle;

import java.util.TimeZone;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void nowDateAndTimeAreDetectedAndReformattedByDateHelper() {
        String today = DateUtils.getNowDate();
        String now = DateUtils.getNowTime();
        assertEquals(DateStyle.YYYY_MM_DD, DateHelper.detectDateStyle(today));
        assertEquals(DateStyle.YYYY_MM_DD_HH_MM_SS, DateHelper.detectDateStyle(now));
        // Taking the date part of now gives today, unless the two calls above straddle midnight.
        assertEquals(today, DateHelper.toDateString(now));
        assertEquals(0, DateHelper.daysBetween(today, now));
        // The later date goes first for a positive count: one day after today minus today gives 1.
        assertEquals(1, DateHelper.daysBetween(DateHelper.addDays(today, 1), today));
    }

    @Test
    public void daysBetweenCountsTheDayThatSpringsForward() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The two dates span the day Berlin moves its clocks forward, so that day is 23 hours
        // long; dividing the raw milliseconds by 24 hours would round it down to 0.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        // A one-element array lets the lambda hand its result back to the test thread.
        int[] days = new int[1];
        try {
            // a new thread: DateHelper keeps one formatter per thread, in the zone of its first use
            Thread thread = new Thread(() -> days[0] = DateHelper.daysBetween("2024-04-01", "2024-03-31"));
            thread.start();
            thread.join();
        } finally {
            // Restored in finally so a failed call cannot leave later tests in Berlin time.
            TimeZone.setDefault(zone);
        }
        assertEquals(1, days[0]);
    }

    @Test
    public void mergedTimeStyleIsForDisplayOnly() {
        // HHmmss (used in log file names) would otherwise match any six digits
        assertEquals(null, DateHelper.detectDateStyle("123456"));
        assertEquals(DateStyle.HH_MM_SS, DateHelper.detectDateStyle("12:34:56"));
    }
}
