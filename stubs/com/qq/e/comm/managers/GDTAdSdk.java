// Stand-in for the Tencent GDT/YLH ad SDK (vendor-only, not rebuilt): SDK entry point; no buyer id without the SDK.
package com.qq.e.comm.managers;

import java.util.Map;

public class GDTAdSdk {
    private static final GDTAdSdk MANAGER = new GDTAdSdk();

    public static GDTAdSdk getGDTAdManger() {
        return MANAGER;
    }

    public String getBuyerId(Map<String, Object> params) {
        return null;
    }
}
