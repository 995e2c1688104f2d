// Stand-in for Umeng share (Umeng's repo only; the service is not rebuilt): platform keys are not used.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String id, String secret) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String id, String key) {
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
    }
}
