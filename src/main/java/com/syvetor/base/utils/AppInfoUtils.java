/*
 * Static helpers that query the package manager and system services for app details, foreground
 * state and launching, plus a short-lived notification. Most lookups swallow exceptions and fall
 * back to null, 0, the empty string or false, so callers must check those values rather than catch
 * anything. System service names are decoded at runtime and the results are cast to
 * ActivityManager or NotificationManager. The task-based methods compare the package of each
 * RunningTaskInfo with this app's own package name.
 */
package com.syvetor.base.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import cn.syvetor.company.base.R;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.PackageUtils;

public class AppInfoUtils {
    /**
     * Returns null for a null context, an empty package name, or a package the manager cannot
     * resolve.
     */
    public static Drawable getAppIcon(Context context, String pkgName) {
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return null;
        }
        PackageManager manager = context.getPackageManager();
        try {
            return manager.getApplicationInfo(pkgName, 0).loadIcon(manager);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike getAppIcon there is no argument check, so a null context or an unknown package
     * reaches the catch and yields null.
     */
    public static String getAppName(Context context, String packName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packName, 0);
            return info.loadLabel(pm).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取应用程序版本号
     * @param pkg    指定包名
     */
    public static int getVersionCode(Context context, String pkg) {
        // A failed lookup returns 0, which cannot be told apart from an app whose version code
        // really is 0.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkg, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * 获取App版本名
     *
     * @param context 上下文对象
     * @param pkg 指定包名
     */
    public static String getVersionName(Context context,String pkg) {
        // Starts as the empty string, so a failed lookup returns it instead of null.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkg, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }

    public static String getProcessName(Context context) {
        return PackageUtils.getProcessName(context);
    }

    public static String getTopActivityName(Context context) {
        String topActivityClassName = null;
        ActivityManager activityManager =
                (ActivityManager) (context.getSystemService(StringDecoder.decode(
                        new byte[]{},
                new byte[]{})));
        // Looks at up to 10 tasks and picks the first one whose top or base activity belongs to
        // this package; for tasks [other app, this app] the index becomes 1. If none matches, the
        // index stays 0, so the first task's top activity is returned even when it belongs to
        // another app. The result is null only when the list is null or empty.
        List<RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(10);
        String packageName = context.getPackageName();
        int topActivityIndex = 0;
        if ((runningTaskInfos != null) && (!runningTaskInfos.isEmpty())) {
            int size = runningTaskInfos.size();
            for (int i = 0; i < size; i++) {
                RunningTaskInfo runningTaskInfo = runningTaskInfos.get(i);
                if ((runningTaskInfo.topActivity.getPackageName().equals(packageName))
                        || (runningTaskInfo.baseActivity.getPackageName().equals(packageName))) {
                    topActivityIndex = i;
                    break;
                }
            }
            ComponentName topActivity = runningTaskInfos.get(topActivityIndex).topActivity;
            topActivityClassName = topActivity.getClassName();
        }
        return topActivityClassName;
    }

    /**
     * 检测是否是可解析的安装包APK
     *
     * @param context  context
     * @param apkFileName apkAbsolutePath
     * @return  true false
     */
    public static Boolean isApkFile(Context context, String apkFileName) {
        // Counts as an APK only when getPackageArchiveInfo parses the file and its applicationInfo
        // has a non-empty package name; any exception thrown along the way is ignored and gives
        // false.
        String packageName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apkFileName,
                    PackageManager.GET_ACTIVITIES);
            if (info != null) {
                packageName = info.applicationInfo.packageName;
            }
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        return true;
    }

    /**
     * 判断应用程序是否安装
     *
     * @param context       上下文
     * @param packageName   应用程序的包名
     * @return              true 安装 false 未安装非法参数
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws for a package that is not installed, which leaves packageInfo
            // null and leads to false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {

        }

        if (packageInfo != null) {
            return true;
        }
        return false;
    }

    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(
                new byte[]{},
        new byte[]{}));
        // Returns true as soon as any of up to 50 tasks has a top activity from this package,
        // whatever that task's position in the list.
        List<RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(50);
        for (RunningTaskInfo taskInfo : taskInfoList) {
            if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isProcessForeground(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(StringDecoder.decode(
                        new byte[]{},
                new byte[]{}));
        // Matches on the process name from this app's ApplicationInfo, so only the process with
        // that default name counts, and only while it is listed with IMPORTANCE_FOREGROUND.
        List<RunningAppProcessInfo> appProcessInfoList = activityManager.getRunningAppProcesses();
        for (RunningAppProcessInfo appProcessInfo : appProcessInfoList) {
            if (appProcessInfo.importance
                    == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcessInfo.processName.equals(
                    context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean launchApp(Context context, String packageName) {
        boolean success;
        // Any exception from getting or starting the launch intent is printed and reported as
        // false.
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    public static void bringAppToFront(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(StringDecoder.decode(
                        new byte[]{},
                new byte[]{}));
        // Moves the first task, among up to 50, whose top activity belongs to this package to the
        // front; the loop stops after one move, and nothing happens if no task matches.
        List<RunningTaskInfo> list = am.getRunningTasks(50);
        for (RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                am.moveTaskToFront(info.id, 0);
                break;
            }
        }
    }

    /**
     * Used by both notify and the delayed cancel. Together with the app-name tag it identifies the
     * notification, so each new call replaces a notification from an earlier call that is still
     * showing.
     */
    private static final int NOTIFICATION_ID = 0x10086;

    public static void showNotification(
            @DrawableRes int resId, final Context context, String title, String message) {
        // Builds a high-priority notification that cancels itself when tapped, posts it tagged
        // with the app name, reports it to the analytics helper, then starts the delayed cancel;
        // any exception is swallowed.
        try {
            NotificationManager notificationManager =
                    (NotificationManager) (context.getSystemService(StringDecoder.decode(
                            new byte[]{},
                    new byte[]{})));
            android.app.Notification notification =
                    new NotificationCompat.Builder(context)
                            .setSmallIcon(resId)
                            .setContentTitle(title)
                            .setContentText(message)
                            .setPriority(android.app.Notification.PRIORITY_HIGH)
                            .setAutoCancel(true)
                            .build();
            final String appName = context.getString(R.string.app_name);
            notificationManager.notify(appName, NOTIFICATION_ID, notification);

            // Receives the same manager, tag, id and notification as the notify call, so the
            // tracked event matches the notification that was posted.
            PushAutoTrackHelper.onNotify(notificationManager,appName,NOTIFICATION_ID,notification);

            // 2秒后自动取消通知
            new Thread(
                    new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Cancels by tag and id, not by notification object, so whatever is
                            // posted under them when the sleep ends is removed.
                            notificationManager.cancel(
                                    context.getString(R.string.app_name), NOTIFICATION_ID);
                        }
                    })
                    .start();
        } catch (Exception e) {
        }
    }

    public static boolean startActivitySafely(Context context,Intent intent){
        // The flag is added to the caller's own intent object. Failures such as no activity
        // resolving the intent return false instead of throwing.
        try {
            // Add this flag if we're starting from a non-Activity context; otherwise it could
            // cause a crash
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
