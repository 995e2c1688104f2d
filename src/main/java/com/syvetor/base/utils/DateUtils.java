/*
 * Formats the current moment through DateHelper, either as a date alone or as date and time to the
 * second; each call reads the clock afresh.
 */
package com.syvetor.base.utils;

import com.syvetor.base.utils.date.DateHelper;
import com.syvetor.base.utils.date.DateStyle;

import java.util.Date;

public class DateUtils {

    /**
     * 当天日期：yyyy-MM-dd
     */
    public static String getNowDate() {
        return DateHelper.formatYmd(new Date());
    }

    /**
     * 当前时间：yyyy-MM-dd HH:mm:ss
     */
    public static String getNowTime() {
        return DateHelper.formatDate(new Date(), DateStyle.YYYY_MM_DD_HH_MM_SS);
    }
}
