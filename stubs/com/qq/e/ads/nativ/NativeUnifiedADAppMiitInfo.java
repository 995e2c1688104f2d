// Stand-in for the Tencent GDT/YLH ad SDK (vendor-only, not rebuilt): the app info (MIIT) of a native app ad.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADAppMiitInfo {
    String getAppName();

    String getAuthorName();

    String getVersionName();

    String getPrivacyAgreement();

    String getPermissionsUrl();
}
