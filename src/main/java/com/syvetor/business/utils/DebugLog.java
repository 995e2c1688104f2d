/*
 * Sends errors to DebugLogger.logError with a null first argument, and JSON text to
 * DebugLogger.logWarning.
 */
package com.syvetor.business.utils;

import unnamed.DebugLogger;

/**
 * 调试日志入口，转给 DebugLogger
 */
public class DebugLog {

    public static void logError(String msg) {
        DebugLogger.logError(null, msg);
    }

    public static void logJson(String json) {
        DebugLogger.logWarning(json);
    }
}
