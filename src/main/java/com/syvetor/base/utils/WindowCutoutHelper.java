/*
 * Window helpers for screens with a display cutout. applyNotchFullscreen first sets the API 28
 * cutout layout mode on the activity window and then calls applyWindowFlags, which hands off to
 * applyExtraWindowFlags; on API 26 and 27, for one brand and one system property value, that
 * method calls a Window method by reflection with the flag constants. getSystemProperty reads a
 * property reflectively and falls back to a default. hasNotch and getStatusBarHeight delegate to
 * DisplayHelper, and the status bar height is cached in static state after the first lookup.
 */
package com.syvetor.base.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.syvetor.base.qmui.DisplayHelper;
import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Method;

public class WindowCutoutHelper {


    /**
     * Single distinct bits, so they combine with |; for example SUPPORTED | PORTRAIT is 0x300.
     */
    public static final int FLAG_NOTCH_SUPPORTED = 0x00000100;
    public static final int FLAG_NOTCH_PORTRAIT = 0x00000200;
    public static final int FLAG_NOTCH_LANDSCAPE = 0x00000400;

    /**
     * -1 marks the height as not yet fetched; once set, it is shared by every caller for the life
     * of the process.
     */
    private static int cachedStatusBarHeight = -1;

    /**
     * 全面屏适配
     */
    public static void applyNotchFullscreen(Activity activity) {
        enableCutoutMode(activity);
        applyWindowFlags(activity);
    }

    /**
     * Android 9 及以上允许内容延伸到刘海区域
     */
    public static void enableCutoutMode(Activity ctx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = ctx.getWindow().getAttributes();
            // SHORT_EDGES lets window content extend into the cutout on the screen's short edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

            // The edited attributes must be passed back through setAttributes for the window to
            // apply them.
            ctx.getWindow().setAttributes(lp);
        }
    }

    /**
     * 针对视图的特殊处理
     */
    public static void applyWindowFlags(Activity ctx) {
        applyExtraWindowFlags(ctx);
    }

    /**
     * Android 8.x 上，特定品牌且系统属性匹配时，通过反射为窗口添加额外标志
     */
    public static void applyExtraWindowFlags(Activity ctx) {
        // The brand test runs before the property read, so the reflection is done only on matching
        // devices; the non-null default keeps the equals call safe from a null return.
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                && Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && (getSystemProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                Method method = Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
                // A reflection failure is only printed, and the window keeps its current flags.
                method.invoke(ctx.getWindow(), FLAG_NOTCH_SUPPORTED | FLAG_NOTCH_PORTRAIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> clz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));

            Method method = clz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class,
                    String.class);

            // For a static method invoke ignores the receiver, so passing the Class object works.
            return (String) method.invoke(clz, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any reflection failure returns the caller's default.
        return defaultValue;
    }

    public static boolean hasNotch(Activity ctx) {
        return DisplayHelper.hasNotch(ctx);
    }

    public static int getStatusBarHeight(Activity ctx) {
        // A null activity returns 0 without reading or filling the cache.
        if (ctx == null) return 0;
        if (cachedStatusBarHeight == -1) {
            cachedStatusBarHeight = DisplayHelper.getStatusBarHeight(ctx);
        }
        return cachedStatusBarHeight;
    }
}
