// Stand-in for the ByteDance AppLog SDK's R8-renamed class `a` (vendor-only): no AppLog value without the SDK.
package com.bytedance.applog;

public class a {
    public static String j() {
        return null;
    }
}
