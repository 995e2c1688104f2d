/*
 * Android notification helpers that report whether notifications or one channel are enabled, open
 * a settings screen for them, and invoke a no-argument method on a system service by reflection.
 * Service, class, method and action names and extra keys all come from StringDecoder at call time.
 * Every check branches on Build.VERSION.SDK_INT, and openNotificationSettings also branches on
 * isModelMatch, falling back to the app details settings screen when its chosen intent fails to
 * start. Reflection failures are printed rather than thrown, so callers get no failure signal.
 */
package com.syvetor.base.utils;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;
import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper {

    /**
     * 通过反射调用系统服务上的无参方法
     */
    public static void invokeServiceMethod(Context context) {
        Object service = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing service ends the call before any reflection is attempted.
        if (service == null) {
            return;
        }
        Method method;

        try {
            Class<?> serviceClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The method name is chosen by API level, at or below JELLY_BEAN versus later; either
            // way it must be a public method with no parameters, because getMethod is given no
            // parameter types.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                method = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                method = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            method.setAccessible(true);
            // Any failure, such as a missing class or method, is caught and printed below, so the
            // caller cannot tell whether the call happened.
            method.invoke(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isModelMatch(){
        String model = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Exact, case-sensitive comparison with Build.MODEL.
        return model.equals(Build.MODEL);
    }


    public static boolean isChannelEnabled(Context context, String channelId) {
        // Channels do not exist before O, so every channel id counts as enabled there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        NotificationManager manager =
                (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NotificationChannel channel =
                manager.getNotificationChannel(channelId);
        // A channel that was never created or has been deleted counts as disabled, as does one
        // with importance NONE.
        return channel != null && channel.getImportance()
                != NotificationManager.IMPORTANCE_NONE;
    }

    /**
     * Names used by the reflective lookup in isNotificationEnabled: a method taking (int, int,
     * String) and an int field of AppOpsManager.
     */
    private static final String opMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String opFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(final Context context) {
        // Below KITKAT notifications are assumed enabled without checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }

        // Android 4.4 - 6.0 以下的设备使用 AppOpsManager 获取通知的开启状态
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                Class appOpsCls = Class.forName(AppOpsManager.class.getName());
                Method opMethod = appOpsCls.getMethod(opMethodName,
                        Integer.TYPE, Integer.TYPE, String.class);
                Field opField = appOpsCls.getDeclaredField(opFieldName);
                // Field.get ignores its argument only for a static field, so this read works only
                // when the named field is static; otherwise it throws and the method reports
                // false.
                int value = (Integer) opField.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled; any other mode the op returns is treated as
                // disabled.
                return ((Integer) opMethod.invoke(ops, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On these API levels any reflection failure reports notifications as off.
            return  false;
        }
        // N and later use the compat library's public check instead of reflection.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets startActivity succeed when context is not an Activity, such as an
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(isModelMatch()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
        }

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback start is not guarded, so if it also fails the exception reaches the
            // caller.
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }

}
