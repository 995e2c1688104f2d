/*
 * Decides whether this device meets a gift condition, using counters saved locally and a rule list
 * stored as JSON in preferences. checkAndCountGift reads the saved day index, the event count for
 * that day, the launch date and the rule JSON. It picks the rule whose lastLetter equals the last
 * character of the device ID and, when asked, advances the counters for today. It then passes the
 * rule's firstDay and firstTime codes with the counters to isEligible, which maps each code pair
 * to a test. A missing value, an unmatched rule, a bad date difference or any exception gives
 * false.
 */
package com.syvetor.business.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.base.utils.date.DateHelper;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.vipgift.StringDecoder;

import java.util.Date;
import java.util.List;

import unnamed.ScheduleRecord;

/**
 * 根据本地记录的天数、次数与下发的规则判断是否满足条件
 */
public class VipGiftChecker {

    /**
     * firstDay、firstTime 取值 0/1/2，分别对应 days、dailyTimes 的判断方式
     */
    public static boolean isEligible(int firstDay, int firstTime, int days, int dailyTimes) {
        // firstDay picks the day test: 0 needs days > 1, 1 needs days == 1, and 2 ignores days.
        // firstTime picks the same kind of test for dailyTimes, and both tests must pass. Example:
        // firstDay 0, firstTime 1, days 3, dailyTimes 1 returns true; with dailyTimes 2 it returns
        // false. Codes outside 0 to 2 match no branch and return false.
        if (firstDay == 0 && firstTime == 0) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (days > 1 && dailyTimes > 1) {
                return true;
            }
        } else if (firstDay == 0 && firstTime == 1) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (days > 1 && dailyTimes == 1) {
                return true;
            }
        } else if (firstDay == 0 && firstTime == 2) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (days > 1) {
                return true;
            }
        } else if (firstDay == 1 && firstTime == 0) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (days == 1 && dailyTimes > 1) {
                return true;
            }
        } else if (firstDay == 1 && firstTime == 1) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (days == 1 && dailyTimes == 1) {
                return true;
            }
        } else if (firstDay == 1 && firstTime == 2) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (days == 1) {
                return true;
            }
        } else if (firstDay == 2 && firstTime == 0) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (dailyTimes > 1) {
                return true;
            }
        } else if (firstDay == 2 && firstTime == 1) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (dailyTimes == 1) {
                return true;
            }
        } else if (firstDay == 2 && firstTime == 2) {
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Both tests are waived for this pair, so the counts are not looked at.
            return true;
        }
        return false;
    }

    /**
     * 按设备ID尾号匹配规则；addCount 为 true 时先累加当天次数并保存
     */
    public static boolean checkAndCountGift(boolean addCount) {
        // Four values are read under decoded keys; -1 and the empty string mark values never saved
        // and are checked below.
        PreferenceStore prefs = PreferenceStore.openAppPrefs(AppHelper.getApplication());
        int dayNum = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int eventNum = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String launchDay = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String classify_ritual = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + dayNum + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventNum + StringDecoder.decode(new byte[]{}, new byte[]{}) + launchDay);
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + classify_ritual);
        // Without a launch date, both counters and the rule JSON nothing can be judged, so it
        // returns before any counter changes.
        if (TextUtils.isEmpty(launchDay) || dayNum == -1 || eventNum == -1 || TextUtils.isEmpty(classify_ritual)) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        try {
            // fastjson maps each array element to a ScheduleRecord; malformed JSON throws and ends
            // in the catch below, returning false.
            List<ScheduleRecord> scheList = JSON.parseArray(classify_ritual, ScheduleRecord.class);
            if (scheList == null) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            String deviceId = NetRequestParams.getDeviceId(AppHelper.getApplication());
            if (TextUtils.isEmpty(deviceId)) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            // Only the final character of the device ID is compared. The loop breaks on the first
            // rule whose lastLetter equals it, so later duplicates are ignored.
            String subStr = deviceId.substring(deviceId.length() - 1);
            Integer firstDay = null;
            Integer firstTime = null;
            for (ScheduleRecord s : scheList) {
                if (subStr.equals(s.lastLetter)) {
                    firstDay = s.firstDay;
                    firstTime = s.firstTime;
                    LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s.lastLetter + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstDay + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstTime);
                    break;
                }
            }
            // Both stay null when no rule matched this device.
            if (firstDay == null || firstTime == null) {
                return false;
            }
            String formatYmd = DateHelper.formatYmd(new Date());
            // diff is the day count between today's date and the saved launch date, as DateHelper
            // computes it; -1 is treated as an error result.
            int diff = DateHelper.daysBetween(formatYmd, launchDay);
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + formatYmd + StringDecoder.decode(new byte[]{}, new byte[]{}) + launchDay + StringDecoder.decode(new byte[]{}, new byte[]{}) + diff);
            if (diff == -1) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            // The day index is 1-based, diff + 1. If the saved index still equals it, the count
            // grows; otherwise a new day starts with count 1 and the new index is saved. Example:
            // diff 2 gives nextDay 3; saved dayNum 3 with eventNum 4 becomes count 5, while saved
            // dayNum 2 becomes day 3 with count 1.
            if (addCount) {
                int nextDay = diff + 1;
                if (dayNum == nextDay) {
                    eventNum++;
                } else {
                    prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), nextDay);
                    dayNum = nextDay;
                    eventNum = 1;
                }
                prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), eventNum);
                prefs.commit();
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventNum + StringDecoder.decode(new byte[]{}, new byte[]{}) + dayNum);
            }
            // When addCount is false, the saved counters are judged as stored, even if they belong
            // to an earlier day.
            boolean isGift = isEligible(firstDay, firstTime, dayNum, eventNum);
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isGift);
            return isGift;
        } catch (Exception e2) {
            // Any runtime error, from parsing, the device ID or the date handling, is printed and
            // counts as not eligible.
            e2.printStackTrace();
            return false;
        }
    }

}
