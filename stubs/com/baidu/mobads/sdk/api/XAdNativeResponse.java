// Stand-in for the Baidu Mobads SDK (vendor-only, not rebuilt): the native ad response implementation type (never produced here).
package com.baidu.mobads.sdk.api;

public interface XAdNativeResponse extends NativeResponse {
    void preloadVideoMaterial();
}
