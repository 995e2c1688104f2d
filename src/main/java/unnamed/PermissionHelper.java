/*
 * Checks whether the app may post notifications and opens the system screen where the user can
 * change that. The check depends on API level. Below KitKat it returns true; from KitKat up to N
 * it queries AppOpsManager by reflection, using a method name and an op field name held in
 * constants; from N on it asks NotificationManagerCompat. The settings intent likewise depends on
 * device model and API level.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PermissionHelper {

    /**
     * Name of the AppOpsManager method called by reflection; it is looked up with an (int, int,
     * String) signature.
     */
    private static final String checkOpMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Name of the AppOpsManager field holding the op code passed to that method.
     */
    private static final String opFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Compares Build.MODEL exactly with one stored model name; a match selects the model-specific
     * branch in openNotificationSettings.
     */
    public static boolean isSpecialModel() {
        long currentTimeMillis = System.currentTimeMillis();
        String targetModel = StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean stat = targetModel.equals(Build.MODEL);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091913L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }

    @SuppressLint({"NewApi"})
    public static boolean isNotificationEnabled(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Below KitKat this check has no per-app data, so notifications are treated as enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1698136091913L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // The AppOpsManager is obtained by its service name and cast directly.
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = applicationInfo.uid;
            int value;
            try {
                Class<?> appOpsClazz = Class.forName(AppOpsManager.class.getName());
                Method checkOp = appOpsClazz.getMethod(checkOpMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field opValue = appOpsClazz.getDeclaredField(opFieldName);
                // The op field is static, so the argument given to get is ignored; the op code,
                // the app's uid and its package name are then passed to the check method.
                value = ((Integer) checkOp.invoke(mAppOps, Integer.valueOf(((Integer) opValue.get(Integer.class)).intValue()), Integer.valueOf(uid), pkg)).intValue();
            } catch (Exception e) {
                e.printStackTrace();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1698136091913L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Any reflection failure, such as a missing method or field, reports notifications
                // as disabled.
                return false;
            }
            boolean stat = true;
            // Only MODE_ALLOWED counts as enabled; every other mode gives false.
            if (value != AppOpsManager.MODE_ALLOWED) {
                stat = false;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1698136091913L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stat;
        } else {
            // From N on, the support library's answer is returned as is.
            boolean isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1698136091913L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isOpened;
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent be started from any Context, not only an Activity.
     */
    public static void openNotificationSettings(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On the matched model, an action with a package URI is used in place of the API-level
        // branches below.
        if (isSpecialModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else {
            // From O on, the package name and uid travel as intent extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                // API 21 and below use an action with a package URI, built the same way as the
                // model-specific branch.
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
        }
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091913L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
