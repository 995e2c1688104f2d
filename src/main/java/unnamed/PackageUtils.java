/*
 * Static helpers over PackageManager, ActivityManager and Context that look up installed apps
 * (names, icons, labels, versions, install time, process name) and start activities (launch an
 * app, open a file, a URI or a package link). Most lookups return null, 0, "" or false instead of
 * throwing, by guarding null arguments up front and catching exceptions around the framework call.
 * Each method records a start time and, before returning normally, prints the elapsed milliseconds
 * with a decoded suffix if they exceed a fixed threshold. The only shared state is the cached
 * install time; the link and file openers feed their intents through startActivitySafely.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.syvetor.vipgift.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PackageUtils {

    /**
     * Cached first-install time in epoch milliseconds; 0 means not loaded yet, so a failed lookup
     * leaves it 0 and the next call queries PackageManager again.
     */
    private static long installTime;

    /**
     * Starts the intent and reports success; any exception from startActivity, such as no matching
     * activity or a missing new-task flag with a non-Activity context, is printed and turned into
     * false.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long startMs = System.currentTimeMillis();
        boolean z = true;
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            z = false;
        }
        long endMs = System.currentTimeMillis();
        // Elapsed time is end minus start in milliseconds; only above the constant is it printed,
        // and this same check sits before the returns of the methods below.
        if (endMs - startMs > 1698136091570L) {
            System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Builds an intent that views the given file; the caller still has to start it. When the
     * context is null or the path is missing or not a regular file, the intent comes back with its
     * action and flags but no data. The file itself must not be null when the context is non-null,
     * since file.exists() is then called on it.
     */
    public static Intent createFileIntent(Context context, File file) {
        long startMs = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 268435457 is 0x10000001, that is FLAG_ACTIVITY_NEW_TASK (0x10000000) plus
        // FLAG_GRANT_READ_URI_PERMISSION (0x1), so the receiving app can read the content URI and
        // the intent can start from a non-Activity context such as the application context used by
        // openFile.
        intent.setFlags(268435457);
        if (context == null || !file.exists() || !file.isFile()) {
            long endMs = System.currentTimeMillis();
            if (endMs - startMs > 1698136091571L) {
                System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return intent;
        }
        Uri uriFromFile;
        // Newer targets must share the file through the FileProvider
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus a decoded suffix and must match a
            // FileProvider declared in the manifest; otherwise getUriForFile throws, and nothing
            // here catches that.
            uriFromFile = FileProvider.getUriForFile(context,
                    context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
        } else {
            uriFromFile = Uri.fromFile(file);
        }
        // Data and type are set together because setData alone would clear a type set earlier, and
        // the reverse.
        intent.setDataAndType(uriFromFile, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endMs = System.currentTimeMillis();
        if (endMs - startMs > 1698136091571L) {
            System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }

    /**
     * Returns null for a null context, otherwise a list that may be empty, in the order
     * PackageManager reports the packages.
     */
    public static List<String> getNonSystemPackageNames(Context context) {
        long startMs = System.currentTimeMillis();
        if (context == null) {
            long endMs = System.currentTimeMillis();
            if (endMs - startMs > 1698136091571L) {
                System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        ArrayList<String> packageNames = new ArrayList<>();
        for (PackageInfo packageInfo : installedPackages) {
            // A package is kept only when FLAG_SYSTEM is clear, so preinstalled apps are skipped,
            // including ones that have been updated.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packageNames.add(packageInfo.packageName);
            }
        }
        long endMs2 = System.currentTimeMillis();
        if (endMs2 - startMs > 1698136091571L) {
            System.out.println((endMs2 - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageNames;
    }

    /**
     * Returns null when either argument is null; otherwise loadIcon supplies the app's icon or the
     * system default icon.
     */
    public static Drawable loadAppIcon(Context context, ApplicationInfo applicationInfo) {
        long startMs = System.currentTimeMillis();
        if (context == null || applicationInfo == null) {
            long endMs = System.currentTimeMillis();
            if (endMs - startMs > 1698136091571L) {
                System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Drawable loadIcon = applicationInfo.loadIcon(context.getPackageManager());
        long endMs2 = System.currentTimeMillis();
        if (endMs2 - startMs > 1698136091571L) {
            System.out.println((endMs2 - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadIcon;
    }

    /**
     * Looks the package up by name and loads its icon. An unknown package (NameNotFoundException)
     * or an OutOfMemoryError while decoding the drawable leaves the result null.
     */
    public static Drawable getAppIconByPackage(Context context, String str) {
        long startMs = System.currentTimeMillis();
        Drawable drawable = null;
        if (context == null || str == null) {
            long endMs = System.currentTimeMillis();
            if (endMs - startMs > 1698136091571L) {
                System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            // The OutOfMemoryError catch below is silent, unlike the exception path, so a large
            // icon fails quietly to null.
            drawable = packageManager.getApplicationInfo(str, 0).loadIcon(packageManager);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError unused) {
        }
        long endMs2 = System.currentTimeMillis();
        if (endMs2 - startMs > 1698136091571L) {
            System.out.println((endMs2 - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }

    /**
     * Returns the icon resource id from the package's ApplicationInfo, or 0 for null arguments or
     * an unknown package; 0 is also what an app declaring no icon reports.
     */
    public static int getAppIconResId(Context context, String str) {
        long startMs = System.currentTimeMillis();
        int i = 0;
        if (context == null || str == null) {
            long endMs = System.currentTimeMillis();
            if (endMs - startMs > 1698136091571L) {
                System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        try {
            i = context.getPackageManager().getApplicationInfo(str, 0).icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError unused) {
        }
        long endMs2 = System.currentTimeMillis();
        if (endMs2 - startMs > 1698136091571L) {
            System.out.println((endMs2 - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns "" for null arguments or a null label, so callers never get null from this method.
     */
    public static String getAppLabel(Context context, ApplicationInfo applicationInfo) {
        long startMs = System.currentTimeMillis();
        if (context == null || applicationInfo == null) {
            long endMs = System.currentTimeMillis();
            if (endMs - startMs > 1698136091571L) {
                System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        CharSequence loadLabel = applicationInfo.loadLabel(context.getPackageManager());
        // loadLabel falls back to the package name when the app declares no label.
        String charSequence = loadLabel == null ? "" : loadLabel.toString();
        long endMs2 = System.currentTimeMillis();
        if (endMs2 - startMs > 1698136091571L) {
            System.out.println((endMs2 - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return charSequence;
    }

    /**
     * Has no null guard: a null context or package name raises inside the try and ends as "", the
     * same result as an unknown package.
     */
    public static String getAppLabelByPackage(Context context, String str) {
        long startMs = System.currentTimeMillis();
        String str2 = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            str2 = packageManager.getApplicationLabel(packageManager.getApplicationInfo(str, 0)).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endMs = System.currentTimeMillis();
        if (endMs - startMs > 1698136091571L) {
            System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    /**
     * Reads the int versionCode of the named package; any failure, including null arguments, gives
     * 0.
     */
    public static int getVersionCode(Context context, String str) {
        long startMs = System.currentTimeMillis();
        int i = 0;
        try {
            i = context.getPackageManager().getPackageInfo(str, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endMs = System.currentTimeMillis();
        if (endMs - startMs > 1698136091570L) {
            System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Falls back to "" only on exceptions; a package that declares no versionName yields null.
     */
    public static String getVersionName(Context context, String str) {
        long startMs = System.currentTimeMillis();
        String str2 = "";
        try {
            // versionName comes straight from PackageInfo and is returned as is.
            str2 = context.getPackageManager().getPackageInfo(str, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endMs = System.currentTimeMillis();
        if (endMs - startMs > 1698136091570L) {
            System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    public static Drawable getActivityIcon(Context context, ComponentName componentName) {
        long startMs = System.currentTimeMillis();
        Drawable drawable = null;
        if (context == null || componentName == null) {
            long endMs = System.currentTimeMillis();
            if (endMs - startMs > 1698136091571L) {
                System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            drawable = context.getPackageManager().getActivityIcon(componentName);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError unused) {
        }
        long endMs2 = System.currentTimeMillis();
        if (endMs2 - startMs > 1698136091571L) {
            System.out.println((endMs2 - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }

    /**
     * Resolves the current process name through up to four sources in order, returning the first
     * one that works. Example: on API 28+ with a non-empty Application.getProcessName() the method
     * returns at once; on older devices it reads a per-pid file, then scans running processes for
     * this pid, then calls the reflective helper.
     */
    public static String getProcessName(Context context) {
        long startMs = System.currentTimeMillis();
        // Application.getProcessName exists only from API 28 (P), so older devices skip straight
        // to the file read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long endMs = System.currentTimeMillis();
                if (endMs - startMs > 1698136091570L) {
                    System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        // The file path is a decoded prefix, the current pid and a decoded suffix, so each process
        // reads its own entry.
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + Process.myPid()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // A file with no lines makes readLine return null and trim throw; the catch below then
            // drops to the process-list lookup. The reader is not closed on that path.
            String trim = bufferedReader.readLine().trim();
            bufferedReader.close();
            if (!TextUtils.isEmpty(trim)) {
                long endMs2 = System.currentTimeMillis();
                if (endMs2 - startMs > 1698136091570L) {
                    System.out.println((endMs2 - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return trim;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Look the current pid up in the running process list
        int myPid = Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningAppProcesses();
        // A null process list is the only case that reaches the reflective helper; a non-null list
        // without this pid returns null at once.
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                if (runningAppProcessInfo.pid == myPid) {
                    String str = runningAppProcessInfo.processName;
                    long endMs3 = System.currentTimeMillis();
                    if (endMs3 - startMs > 1698136091570L) {
                        System.out.println((endMs3 - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return str;
                }
            }
            long endMs4 = System.currentTimeMillis();
            if (endMs4 - startMs > 1698136091570L) {
                System.out.println((endMs4 - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Reached when the list was present but no entry carried the current pid.
            return null;
        }
        // getSystemService is called before this point, so the context must be non-null whenever
        // the first two sources fail.
        String processNameReflective = getProcessNameReflective();
        long endMs5 = System.currentTimeMillis();
        if (endMs5 - startMs > 1698136091570L) {
            System.out.println((endMs5 - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return processNameReflective;
    }

    /**
     * Finds a class and a no-argument static method by decoded names through Application's class
     * loader and calls it with a null receiver. Any Throwable, including a missing class or method
     * or a denied access, leaves the result null.
     */
    public static String getProcessNameReflective() {
        long startMs = System.currentTimeMillis();
        String str = null;
        try {
            // Calls a hidden static method that returns the process name
            Method declaredMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false,
                    Application.class.getClassLoader())
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Lifts the Java access check so a non-public method can be invoked.
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            // A non-String or null result is ignored and null is returned.
            if (invoke instanceof String) {
                str = (String) invoke;
            }
        } catch (Throwable unused) {
        }
        long endMs = System.currentTimeMillis();
        if (endMs - startMs > 1698136091570L) {
            System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns null for null arguments or when the package has no launcher entry point, since
     * getLaunchIntentForPackage gives null then.
     */
    public static Intent getLaunchIntent(String str, Context context) {
        long startMs = System.currentTimeMillis();
        if (str == null || context == null) {
            long endMs = System.currentTimeMillis();
            if (endMs - startMs > 1698136091571L) {
                System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(str);
        long endMs2 = System.currentTimeMillis();
        if (endMs2 - startMs > 1698136091571L) {
            System.out.println((endMs2 - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return launchIntentForPackage;
    }

    /**
     * Returns the external storage root as a string only when the reported state matches a decoded
     * value, compared case-insensitively; every other state gives null.
     */
    public static String getExternalStoragePath() {
        long startMs = System.currentTimeMillis();
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String file = Environment.getExternalStorageDirectory().toString();
            long endMs = System.currentTimeMillis();
            if (endMs - startMs > 1698136091571L) {
                System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }
        long endMs2 = System.currentTimeMillis();
        if (endMs2 - startMs > 1698136091571L) {
            System.out.println((endMs2 - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Lazily loads and caches this app's first-install time. The first successful call logs the
     * first-install and last-update times and stores the value; later calls return the cache
     * without touching PackageManager.
     */
    public static long getFirstInstallTime(Context context) {
        long startMs = System.currentTimeMillis();
        // Because 0 marks an empty cache, a failed lookup is retried on each call rather than
        // remembered.
        if (installTime != 0) {
            long endMs = System.currentTimeMillis();
            if (endMs - startMs > 1698136091571L) {
                System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return installTime;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + firstInstallTime
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageInfo.lastUpdateTime);
            // Stored only after a successful lookup; on failure installTime keeps its old value, 0
            // on the first call.
            installTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endMs2 = System.currentTimeMillis();
        if (endMs2 - startMs > 1698136091571L) {
            System.out.println((endMs2 - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return installTime;
    }

    /**
     * Builds a view-style intent from the string with the decoded action and starts it, returning
     * true only if startActivity did not throw. A null string returns false before the context is
     * used.
     */
    public static boolean openUri(Context context, String str) {
        long startMs = System.currentTimeMillis();
        if (str == null) {
            long endMs = System.currentTimeMillis();
            if (endMs - startMs > 1698136091570L) {
                System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean z = false;
        Uri parse = Uri.parse(str);
        if (parse != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), parse);
            // New-task is needed because the context may be the application context rather than an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                z = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endMs2 = System.currentTimeMillis();
        if (endMs2 - startMs > 1698136091570L) {
            System.out.println((endMs2 - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * When the decoded permission is already granted, starts an activity for a decoded action;
     * when it is not and the context is an Activity, asks for permissions with request code 1001,
     * which comes back in that Activity's onRequestPermissionsResult. With a non-Activity context
     * and no grant, nothing happens.
     */
    public static void checkAndRequestPermission(Context context) {
        long startMs = System.currentTimeMillis();
        String permission = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            // The 1001 code lets the Activity tell this request's result apart from others it
            // makes.
            ActivityCompat.requestPermissions((Activity) context, new String[]{}, 1001);
        }
        long endMs = System.currentTimeMillis();
        if (endMs - startMs > 1698136091571L) {
            System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Opens a link made of a decoded prefix plus the package name. If no installed app handles
     * that link, a second prefix is tried; if neither resolves, the method does nothing and
     * reports nothing.
     */
    public static void openPackageLink(Context context, String str) {
        long startMs = System.currentTimeMillis();
        Uri parse = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(parse);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity is checked before starting, so startActivitySafely runs only when some
        // app matches.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            // Retry with the alternative link when nothing handles the first one
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + str));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long endMs = System.currentTimeMillis();
        if (endMs - startMs > 1698136091571L) {
            System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pairs createFileIntent with startActivitySafely; the application context works here because
     * createFileIntent sets the new-task flag. A missing file produces an intent without data,
     * which is still handed to startActivitySafely.
     */
    public static boolean openFile(Context context, File file) {
        long startMs = System.currentTimeMillis();
        // The original context, not the application context, is passed to createFileIntent, so the
        // FileProvider authority uses its package name.
        boolean startActivitySafely = startActivitySafely(context.getApplicationContext(), createFileIntent(context, file));
        long endMs = System.currentTimeMillis();
        if (endMs - startMs > 1698136091571L) {
            System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startActivitySafely;
    }

    /**
     * Same two-step link fallback as openPackageLink, with this app's own package name as the
     * suffix for both links.
     */
    public static void openOwnPackageLink(Context context) {
        long startMs = System.currentTimeMillis();
        Uri parse = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(parse);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long endMs = System.currentTimeMillis();
        if (endMs - startMs > 1698136091571L) {
            System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts an activity for a decoded action with no error handling, so a missing handler throws
     * to the caller; startPresetActionSafely is the variant that returns quietly instead.
     */
    public static void startPresetAction(Context context) {
        long startMs = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long endMs = System.currentTimeMillis();
        if (endMs - startMs > 1698136091571L) {
            System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same intent as startPresetAction, but started through startActivitySafely, so failures are
     * printed and swallowed and the boolean result is dropped.
     */
    public static void startPresetActionSafely(Context context) {
        long startMs = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
        long endMs = System.currentTimeMillis();
        if (endMs - startMs > 1698136091571L) {
            System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether an explicit component is known to PackageManager as an activity. Null
     * arguments, an empty or null query result, or an exception all give false.
     */
    public static boolean isActivityResolvable(Context context, ComponentName componentName) {
        long startMs = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long endMs = System.currentTimeMillis();
            if (endMs - startMs > 1698136091571L) {
                System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean z = true;
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent();
            intent.setComponent(componentName);
            // An intent with only a component set matches just that component, so the list holds
            // at most that one activity.
            List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
            if (queryIntentActivities == null || queryIntentActivities.isEmpty()) {
                z = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            z = false;
        }
        long endMs2 = System.currentTimeMillis();
        if (endMs2 - startMs > 1698136091571L) {
            System.out.println((endMs2 - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns true when PackageManager returns info for the name; NameNotFoundException and any
     * other exception are caught and treated as not installed.
     */
    public static boolean isPackageInstalled(Context context, String str) {
        long startMs = System.currentTimeMillis();
        if (context == null || str == null) {
            long endMs = System.currentTimeMillis();
            if (endMs - startMs > 1698136091570L) {
                System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(str, 0);
        } catch (Exception unused) {
        }
        // packageInfo stays null when getPackageInfo threw, which is what turns failure into
        // false.
        boolean z = packageInfo != null;
        long endMs2 = System.currentTimeMillis();
        if (endMs2 - startMs > 1698136091570L) {
            System.out.println((endMs2 - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Builds an intent from a decoded action and a decoded URI and reports whether any activity
     * would handle it, without starting anything; the context must be non-null.
     */
    public static boolean canHandleDefaultUri(Context context) {
        long startMs = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
        PackageManager packageManager = context.getPackageManager();
        boolean z = false;
        if (intent.resolveActivity(packageManager) != null) {
            z = true;
        }
        long endMs = System.currentTimeMillis();
        if (endMs - startMs > 1698136091570L) {
            System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Starts the package's launcher activity and returns true if no exception escaped. An unknown
     * package, a package with no launch intent, or a failed start all end as false.
     */
    public static boolean launchApp(Context context, String str) {
        long startMs = System.currentTimeMillis();
        boolean z = false;
        try {
            // The launch intent is passed straight to startActivity without a null check, so the
            // catch below also covers packages that have no launch entry.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(str));
            z = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endMs = System.currentTimeMillis();
        if (endMs - startMs > 1698136091571L) {
            System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
