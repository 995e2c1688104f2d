/*
 * At startup the application publishes itself through a static field, writes ARouter's route
 * cache, starts tracking each activity created afterwards in ActivityStackManager, and only then
 * builds and sets up MainAppInit. These steps run in that order inside onCreate, so MainAppInit's
 * setup can already rely on the static instance, the stored route cache and the lifecycle
 * callbacks.
 */
package com.syvetor.vipgift.application;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.syvetor.business.utils.ActivityStackManager;

import java.util.Arrays;
import java.util.HashSet;

public class VipgiftApplication extends Application {
    /**
     * Null until onCreate runs; it is set there before any other step so later code can reach the
     * application statically.
     */
    public static VipgiftApplication vipgiftApplication;
    /**
     * Created in onCreate; getApplicationProxy returns null before that.
     */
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
            // Flags 0 are enough because only versionName and versionCode are read from the
            // result.
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, no cache entry is written at all.
            return;
        }
        String routes = "com.alibaba.android.arouter.routes.ARouter$$";
        // commit writes synchronously, so these entries are stored before onCreate goes on to
        // MainAppInit.
        getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
                .putString("LAST_VERSION_NAME", packageInfo.versionName)
                .putInt("LAST_VERSION_CODE", packageInfo.versionCode)
                .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(routes + "Root$$arouterapi", routes + "Providers$$arouterapi",
                        routes + "Root$$app", routes + "Providers$$app")))
                .commit();
    }

    /**
     * Keeps ActivityStackManager's page stack: pushed when created, current when resumed, removed when destroyed.
     */
    private void keepActivityStack() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStackManager.getInstance().pushActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityStackManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStackManager.getInstance().removeActivity(activity);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        vipgiftApplication = this;
        loadRouterMap();
        keepActivityStack();
        applicationProxy = new MainAppInit(this);
        applicationProxy.setup();
    }
}
