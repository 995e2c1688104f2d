/*
 * Routes business logging to LogUtil, with several alias names per level that map onto its debug,
 * info, warn, error and errorThrowable calls.
 */
package com.syvetor.business.utils;

import com.syvetor.vipgift.StringDecoder;

import unnamed.LogUtil;

/**
 * 业务模块的日志入口，转给 LogUtil
 */
public class LogUtils {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Uses a fixed tag decoded once when the class loads.
     */
    public static void log(String msg) {
        LogUtil.debug(TAG, msg);
    }

    /**
     * Same as d and debug: the caller's tag goes to LogUtil.debug.
     */
    public static void log(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }

    public static void d(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        LogUtil.info(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        LogUtil.info(tag, msg);
    }

    public static void w(String tag, String msg) {
        LogUtil.warn(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        LogUtil.warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        LogUtil.error(tag, msg);
    }

    /**
     * Both this method and logException pass the Throwable itself instead of a message string.
     */
    public static void error(String tag, Throwable throwable) {
        LogUtil.errorThrowable(tag, throwable);
    }

    public static void logException(String tag, Throwable throwable) {
        LogUtil.errorThrowable(tag, throwable);
    }
}
