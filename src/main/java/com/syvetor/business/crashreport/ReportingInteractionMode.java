/*
 * CrashReporter checks only for NOTIFICATION; any other value posts the report directly.
 */
package com.syvetor.business.crashreport;

/**
 * 崩溃后如何与用户交互：SILENT 直接发送报告，NOTIFICATION 先发通知，由用户在对话框里确认发送
 */
public enum ReportingInteractionMode {
    SILENT, NOTIFICATION
}
