package com.syvetor.base.utils;

import static org.junit.Assert.assertEquals;

import com.syvetor.base.utils.date.DateHelper;
import com.syvetor.base.utils.date.DateStyle;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void nowDateAndTimeAreDetectedAndReformattedByDateHelper() {
        String today = DateUtils.getNowDate();
        String now = DateUtils.getNowTime();
        assertEquals(DateStyle.YYYY_MM_DD, DateHelper.detectDateStyle(today));
        assertEquals(DateStyle.YYYY_MM_DD_HH_MM_SS, DateHelper.detectDateStyle(now));
        // Reformatting the full time in date style gives today's date.
        assertEquals(today, DateHelper.toDateString(now));
        // The same calendar day counts as 0, whatever the time part.
        assertEquals(0, DateHelper.daysBetween(today, now));
        // A first argument one day later gives 1, so the order is later, then earlier.
        assertEquals(1, DateHelper.daysBetween(DateHelper.addDays(today, 1), today));
    }

    @Test
    public void mergedTimeStyleIsForDisplayOnly() {
        // HHmmss (used in log file names) would otherwise match any six digits
        assertEquals(null, DateHelper.detectDateStyle("123456"));
        assertEquals(DateStyle.HH_MM_SS, DateHelper.detectDateStyle("12:34:56"));
    }
}
