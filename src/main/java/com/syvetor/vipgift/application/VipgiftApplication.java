package com.syvetor.vipgift.application;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.HashSet;

public class VipgiftApplication extends Application {
    public static VipgiftApplication vipgiftApplication;
    private MainAppInit applicationProxy;

    public MainAppInit getApplicationProxy() {
        return applicationProxy;
    }

    /**
     * ARouter finds its route tables by scanning the APK's dex files (or through its Gradle plugin); here there are
     * none, so the tables are handed over through ARouter's own cache of the router map for this version.
     */
    private void loadRouterMap() {
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        String routes = "com.alibaba.android.arouter.routes.ARouter$$";
        getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
                .putString("LAST_VERSION_NAME", packageInfo.versionName)
                .putInt("LAST_VERSION_CODE", packageInfo.versionCode)
                .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(routes + "Root$$arouterapi", routes + "Providers$$arouterapi",
                        routes + "Root$$app", routes + "Providers$$app")))
                .commit();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        vipgiftApplication = this;
        loadRouterMap();
        applicationProxy = new MainAppInit(this);
        applicationProxy.setup();
    }
}
