/*
 * Static helpers around the host application: reading the Application from CocosBridge, listing
 * user-installed apps, keeping a generated id in preferences, reading device id and MAC, launching
 * an install intent, checking installed packages and showing permission and message dialogs. Most
 * entry points go through getApplication, so the CocosBridge host must be set up before they are
 * called. In debug builds the package check may be overridden by PropertyStore values before it
 * falls back to AppInfoUtils. The message dialogs can finish the calling activity and then open
 * this app's system settings page.
 */
package com.syvetor.business.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.base.utils.AppInfoUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.BuildFlags;
import unnamed.CocosBridge;

public class AppHelper {

    /**
     * Private constructor so the class is never instantiated; every member is static.
     */
    private AppHelper() {
    }

    /**
     * Builds the id as the current millisecond count followed by five random decimal digits. For
     * example, a 13-digit millisecond value plus digits 3,0,7,7,1 gives an 18-character string
     * ending in "30771". Two calls in the same millisecond differ only by those five digits.
     */
    private static String generateRandomId() {
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(System.currentTimeMillis()));
        Random random = new Random();
        // nextInt(10) returns 0 to 9, so each pass appends exactly one character.
        for (int i = 0; i < 5;i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * Every caller of this method needs CocosBridge's host to be available.
     */
    public static Application getApplication() {
        return CocosBridge.getInstance().getHost().getApplication();
    }

    /**
     * 获取应用列表
     * @param context
     * @return key是包名value是app名称的map
     */
    public static Map<String, String> getUserInstalledAppLabels(final Context context) {
        // Returns an empty map, never null, when context is null.
        Map<String, String> appNames = new HashMap<>();
        if (context != null){
            //获取到包的管理者
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packageInfo = pm.getInstalledPackages(0);
            PackageInfo pack;
            for (int i=0;i<packageInfo.size();i++){
                pack = packageInfo.get(i);
                // FLAG_SYSTEM is a single bit, so the AND is zero only for apps without it; system
                // apps are skipped.
                if ((pack.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    String appPackageName = pack.packageName;
                    // Looks up the same entry as pack, so the label belongs to appPackageName.
                    CharSequence appName = pm.getApplicationLabel(packageInfo.get(i).applicationInfo);
                    // getApplicationLabel falls back to the package name when an app has no label;
                    // such entries are left out of the map.
                    if (!appName.equals(appPackageName)){
                        appNames.put(appPackageName, String.valueOf(appName));
                    }
                }

            }
        }
        return appNames;
    }

    /**
     * Returns the stored id, or creates one on first use when the stored value is missing or
     * empty. Later calls return that same id.
     */
    public static String getOrCreateStoredId() {
        PreferenceStore store = PreferenceStore.openAppPrefs(getApplication());
        String id = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(id)) {
            id = generateRandomId();
            // The same decoded key is used for both reading and writing, so the lookup finds this
            // value next time.
            store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
            // apply() writes in the background, and the new id is returned at once.
            store.apply();
        }
        return id;
    }


    /**
     * 获取设备id和MAC地址
     * @param context
     */
    public static String[] getDeviceIdAndMac(Context context) {
        // Index 0 holds the device id and index 1 the MAC. Both stay null for a null context. Only
        // the MAC stays null if the second call throws.
        String[] deviceIdAndMac = new String[2];
        try {
            if (context != null) {
                deviceIdAndMac[0] = DeviceConfig.getDeviceId(context);
                deviceIdAndMac[1] = DeviceConfig.getMac(context);
            }
        } catch(Exception e) {
            // ignored, entries stay null
        }
        return deviceIdAndMac;
    }

    public static void installApk(String apkPath, Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // NEW_TASK lets the intent start even when context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File apkFile = new File(apkPath);
        // FileUris attaches the APK file and a type string to the intent before it is launched.
        FileUris.setIntentFileData(context, intent,
                StringDecoder.decode(new byte[]{}, new byte[]{}), apkFile, false);
        // Launches through AppInfoUtils.startActivitySafely instead of calling
        // context.startActivity directly.
        AppInfoUtils.startActivitySafely(context, intent);
    }

    public static boolean isDefaultAppInstalled() {
        return isPackageInstalled(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * In debug builds, pkgName must be non-null because hashCode is called on it.
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        if (BuildFlags.isDebugMode()) {
            // known apps may have their installed state forced by a configured property
            int appIndex = -1;
            // The hash code only preselects a branch; the equals check confirms the name. A
            // colliding name therefore keeps appIndex at -1.
            switch (pkgName.hashCode()) {
                case -973170826:
                    if (pkgName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        appIndex = 0;
                    }
                    break;
                case -69877540:
                    if (pkgName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        appIndex = 3;
                    }
                    break;
                case 1855462465:
                    if (pkgName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        appIndex = 2;
                    }
                    break;
                case 2049668591:
                    if (pkgName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        appIndex = 1;
                    }
                    break;
                default:
                    break;
            }
            String overrideValue;
            // Each of the four known names reads its own property, given as a key and a default
            // value.
            switch (appIndex) {
                case 0:
                    overrideValue = PropertyStore.getInstance().getProperty(
                            StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 1:
                    overrideValue = PropertyStore.getInstance().getProperty(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 2:
                    overrideValue = PropertyStore.getInstance().getProperty(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 3:
                    overrideValue = PropertyStore.getInstance().getProperty(
                            StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                default:
                    // An unmatched name gets an empty override value.
                    overrideValue = "";
            }
            // One decoded value forces true and another forces false. Any other value falls
            // through to the real installed check.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(overrideValue)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(overrideValue)) {
                return false;
            }
        }
        // Release builds always come straight here.
        return AppInfoUtils.isAppInstalled(context, pkgName);
    }


    /**
     * 第二方app是否安装
     */
    public static boolean isAlipayInstalled() {
        // Checks against the Application context, not a caller-supplied one.
        return isPackageInstalled(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 第三方应用是否安装
     */
    public static boolean isThirdAppInstalled() {
        return isPackageInstalled(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public static boolean isWeixinInstalled(Context context) {
        // Resolves against the Application, as the other wrappers do.
        return isPackageInstalled(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Rationale dialog for a PermissionUtils request. The positive button calls again(true) to
     * continue the request, and the negative button calls again(false).
     */
    public static void showPermissionRationaleDialog(final Activity activity, String str, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(str)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(true);
                        // Reports the click to the analytics helper after the permission callback
                        // has run.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    /**
     * Opens a system screen for this package, with the URI built from a decoded prefix plus
     * getPackageName().
     */
    public static void openAppSettings() {
        Context context = AppHelper.getApplication();
        Intent localIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        localIntent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
        // Needed because startActivity is called on the Application context, not an Activity.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(localIntent);
    }

    /**
     * Same dialog as showExitDialog, but no button finishes the activity.
     */
    public static void showMessageDialog(final Context context, String content) {
        showExitDialog(context, content, false);
    }

    /**
     * Both buttons dismiss the dialog and, when exit is true, finish the activity behind context.
     * Only the positive button then opens the app settings page.
     */
    public static void showExitDialog(final Context context, String content, final boolean exit) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        alertDialogBuilder.setMessage(content);
        alertDialogBuilder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}),  new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (exit) {
                    // Returns null when context does not lead to an Activity, so finish is skipped
                    // in that case.
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        alertDialogBuilder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (exit) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                // Runs after any finish call, so the settings screen opens while the activity
                // closes.
                AppHelper.openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // Not cancelable, so back or an outside touch cannot close it; the user has to pick one of
        // the two buttons.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();
    }
}
