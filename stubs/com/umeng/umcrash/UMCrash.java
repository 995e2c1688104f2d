// Stand-in for Umeng crash SDK (Umeng's repo only; the service is not rebuilt): nothing is reported.
package com.umeng.umcrash;

public class UMCrash {

    public static void setAppVersion(String version, String subVersion, String buildId) {
    }

    /**
     * The callback is dropped here, unlike Umeng's SDK, which calls it to add data to crash
     * reports.
     */
    public static void registerUMCrashCallback(UMCrashCallback callback) {
    }
}
