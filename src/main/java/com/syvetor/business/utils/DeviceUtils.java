/*
 * Static helpers that read device, locale, screen, network and telephony facts through Android
 * system services and return them as strings or ints, plus a few that act on the clipboard,
 * permissions and a view's height. Most methods look up their service by a decoded name and cast
 * it themselves. Three static caches (device id, secure setting, reflected dimension) are filled
 * on the first successful read and reused afterwards. getReflectedDimension feeds
 * setViewHeightToReflectedDimension, and getDeviceInfo simply delegates to getChannel. Many
 * methods swallow exceptions and fall back to empty strings, null or defaults, so callers should
 * check results rather than expect errors.
 */
package com.syvetor.business.utils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.base.qmui.DeviceHelper;
import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;
import unnamed.ChannelReader;

public class DeviceUtils {
    /** 手机 **/
    public static final int DEVICE_TYPE_PHONE = 1;
    /** 平板 **/
    public static final int DEVICE_TYPE_TABLET = 2;
    /** 手表 **/
    public static final int DEVICE_TYPE_WATCH = 3;
    /** 车机 **/
    public static final int DEVICE_TYPE_CAR = 4;
    /** 电视 **/
    public static final int DEVICE_TYPE_TV = 5;
    /** 其他 **/
    public static final int DEVICE_TYPE_OTHER = 6;

    /**
     * Null means not yet read; it also stays null when the phone permission is missing, so the
     * lookup is retried on the next call.
     */
    private static String cachedDeviceId;
    /**
     * Starts empty so the first call reads the setting; because the check uses TextUtils.isEmpty,
     * a null or empty stored value counts as unset and is re-read on every call.
     */
    private static String cachedSecureSetting = "";
    /**
     * -1 marks "not computed"; if the reflective lookup fails the field stays -1, that value is
     * returned, and the next call tries again.
     */
    private static int cachedReflectedDimension = -1;

    /**
     * 复制到剪切板
     */
    public static void copyToClipboard(Context context, String content) {
        // The legacy setText call replaces the current clip with plain text.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        cm.setText(content);
    }

    /**
     * 读取系统安全设置中的值并缓存
     */
    public static String getSecureSetting(Context pContext) {
        if (!TextUtils.isEmpty(cachedSecureSetting)) {
            return cachedSecureSetting;
        }

        String tempValue = null;
        // A null context returns null without touching the cache.
        if (pContext != null) {
            tempValue = Settings.Secure.getString(pContext.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The result is cached even when null, but the isEmpty check above means such a value
            // is never served from the cache.
            cachedSecureSetting = tempValue;
        }

        return tempValue;
    }

    /**
     * 获取剪切板文字内容
     */
    public static CharSequence getClipboardText(Context context) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Any exception from the service lookup, the cast or the read is printed and null is
            // returned instead.
            return clipboard.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the SIM country ISO code in lowercase, falling back to the default locale's country
     * when the SIM gives nothing or telephony throws; the result can be empty if the locale has no
     * country.
     */
    public static String getSimCountry(Context ctx) {
        String strCountry = null;
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                // A null ISO code makes toLowerCase throw; the Throwable catch below absorbs it,
                // strCountry stays null, and the locale fallback is used.
                strCountry = tm.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable e) {
        }

        if (strCountry == null || strCountry.equals("")) { // 无效
            Locale l = Locale.getDefault();
            strCountry = l.getCountry().toLowerCase();
        }

        return strCountry;
    }

    /**
     * 获取时区名称
     */
    public static String getTimeZoneName() {
        // The false flag asks for the standard-time name even while daylight saving is in effect.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * 获取手机时区ID
     */
    public static String getTimeZoneId() {
        // Gives the zone ID, such as "Asia/Shanghai", rather than a display name.
        return TimeZone.getDefault().getID();
    }

    /**
     * Tablet is checked before watch, so a device matching both reports tablet; only phone, tablet
     * or watch are ever returned.
     */
    public static int getDeviceType() {
        int deviceType;
        if (DeviceHelper.isTablet()) {
            deviceType = DEVICE_TYPE_TABLET;
        } else if (DeviceHelper.isWatch()) {
            deviceType = DEVICE_TYPE_WATCH;
        } else {
            deviceType = DEVICE_TYPE_PHONE;
        }

        return deviceType;
    }

    public static int getScreenWidth(Context context) {
        WindowManager windMgr = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Width of the default display in pixels, which changes with orientation.
        return windMgr.getDefaultDisplay().getWidth();
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windMgr = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        windMgr.getDefaultDisplay().getMetrics(dm);

        // Width and height are joined by a decoded separator, so 1080 by 2400 becomes "1080",
        // separator, "2400".
        return dm.widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}) + dm.heightPixels;
    }

    public static String getDeviceId(Context ctx) {
        // On Android 10 and later, or when the stored flag is set, returns an empty string before
        // the cache is consulted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || AppConfig.getInstance().hasStoredFlag()) {
            return "";
        }

        if (cachedDeviceId != null) {
            return cachedDeviceId;
        }

        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The permission is checked before getDeviceId; if it is denied, cachedDeviceId is left as
        // it was and returned.
        if (tm != null && ContextCompat.checkSelfPermission(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED) {

            cachedDeviceId = tm.getDeviceId();
        }

        return cachedDeviceId;
    }

    public static String getChannel(Context context) {
        return ChannelReader.getChannel(context);
    }

    public static String getDeviceInfo(Context context) {
        return getChannel(context);
    }

    /**
     * Builds a language and country tag via a decoded format, both parts lowercased, preferring
     * the SIM country over the locale's country.
     */
    public static String getLocaleTag(Context ctx) {
        String strCountry = null;
        Locale l = Locale.getDefault();
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                strCountry = tm.getSimCountryIso();
                if (strCountry != null && !strCountry.equals("")) {
                    strCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), l.getLanguage().toLowerCase(), strCountry.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }

        // Reached when telephony is absent, throws, or reports no SIM country; the locale's own
        // country is used instead.
        if (strCountry == null || strCountry.equals("")) {
            strCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), l.getLanguage().toLowerCase(), l.getCountry().toLowerCase());
        }

        if (strCountry == null) {
            strCountry = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return strCountry;
    }

    /**
     * Looks up a resource identifier from decoded name, type and package; an identifier of 0 means
     * not found and gives 0, otherwise its pixel size is returned.
     */
    public static int getNamedDimension(Context ctx) {
        if (ctx.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            int offset = ctx.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ctx.getResources().getDimensionPixelSize(offset);
        } else {
            return 0;
        }
    }

    /**
     * Returns an empty string when there is no active network or on any exception; otherwise it
     * maps the connection to a decoded label for WiFi, for mobile subtypes grouped as 2G, 3G or
     * other, or for any other type.
     */
    public static String getNetworkType(Context context) {
        String netType = "";
        try {
            ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo info = connectMgr.getActiveNetworkInfo();
            if (info == null) {
                return "";
            }

            // getType yields the legacy ConnectivityManager type constants matched below.
            int nType = info.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int nSubType = info.getSubtype();
                switch (nSubType) {
                    // 2G网络
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // 3G网络
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // 其余移动网络
                    default:
                        // Covers all remaining subtypes, including LTE and unknown values.
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                // Non-WiFi, non-mobile types such as ethernet or Bluetooth land here.
                netType = StringDecoder.decode(new byte[]{}, new byte[]{}); // 其他
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netType;
    }

    public static String getSimOperator(Context context) {
        // This decoded default is returned for a null context or when telephony throws.
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context == null) {
            return simOperator;
        }

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The operator string is MCC followed by MNC, for example "310260".
            simOperator = telephonyManager.getSimOperator();
        } catch (Throwable ignored) {
        }

        return simOperator;
    }

    /**
     * 通过反射读取资源id，并缓存其对应的像素尺寸
     */
    public static int getReflectedDimension(Context context) {
        if (cachedReflectedDimension != -1) {
            return cachedReflectedDimension;
        }

        try {
            // Loads a class by decoded name, instantiates it, reads a decoded public field and
            // parses its value as a resource id; any failure leaves the cache at -1.
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object obj = c.newInstance();
            Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int dimenId = Integer.parseInt(field.get(obj).toString());
            cachedReflectedDimension = context.getResources().getDimensionPixelSize(dimenId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cachedReflectedDimension;
    }

    /**
     * Calls a static two-argument getter found by reflection on a decoded class, returning
     * defaultValue if any step throws.
     */
    private static String getReflectedProperty(String propName, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> clz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getMethod = clz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            // The receiver argument is ignored because the invoked method is static.
            value = (String) getMethod.invoke(clz, propName, defaultValue);
        } catch (Exception e) {
            value = defaultValue;
        }

        return value;
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }

        try {
            // Uses the application context for the service lookup.
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (manager != null) {
                NetworkInfo networkinfo = manager.getActiveNetworkInfo();
                if (networkinfo != null && networkinfo.isConnected()) {
                    return true;
                }
            }
        } catch (NoSuchFieldError e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }

        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (manager != null) {
                NetworkInfo networkinfo = manager.getActiveNetworkInfo();
                // True only when an active network exists, is connected and is of the WiFi type.
                return networkinfo != null && networkinfo.isConnected() && networkinfo.getType() == ConnectivityManager.TYPE_WIFI;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * True if any DeviceHelper check matches, including watch and tablet; checks short-circuit in
     * the order written.
     */
    public static boolean isCustomRom() {
        return DeviceHelper.isFirstCustomRom() || DeviceHelper.isSecondCustomRom() || DeviceHelper.isThirdCustomRom()
                || DeviceHelper.isWatch() || DeviceHelper.isFourthCustomRom() || DeviceHelper.isFifthCustomRom()
                || DeviceHelper.isTablet();
    }

    public static void requestPermissionIfNeeded(Activity activity) {
        if (activity == null) {
            return;
        }

        // Runtime permission checks only apply from Android 6.0 onwards; older versions do
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        != PackageManager.PERMISSION_GRANTED) {
                // The outcome is delivered to the activity's onRequestPermissionsResult with
                // request code 0.
                ActivityCompat.requestPermissions(activity, new String[]{}, 0);
            }
        }
    }

    public static void setViewHeightToReflectedDimension(Context context, View view) {
        // Below KitKat the view is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int height = DeviceUtils.getReflectedDimension(context);
            if (layoutParams != null) {
                layoutParams.height = height;
                // Setting the params again is what triggers a re-layout with the new height.
                view.setLayoutParams(layoutParams);
            }
        }
    }
}
