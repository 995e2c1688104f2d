// Stand-in for Umeng crash SDK (Umeng's repo only): the callback adding custom data to crash reports.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
