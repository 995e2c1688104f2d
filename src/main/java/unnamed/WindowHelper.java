/*
 * Thin static facade over WindowUtils for status bar, navigation bar, fullscreen and keyboard
 * handling. Each method forwards its arguments unchanged, returns any result untouched, and prints
 * its elapsed wall-clock time only when it exceeds a fixed threshold. Null handling and API-level
 * checks belong to WindowUtils, not to this class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.StringDecoder;

/**
 * 窗口相关工具方法
 * 处理状态栏、导航栏等系统 UI 相关的功能
 */
public class WindowHelper {

    /**
     * 设置透明状态栏
     *
     * @param activity Activity 实例
     */
    public static void setTransparentStatusBar(Activity activity) {
        long __startMs = System.currentTimeMillis();
        // The activity is passed through as given, with no null check at this layer.
        WindowUtils.setTransparentStatusBar(activity);
        long __costMs = System.currentTimeMillis() - __startMs;
        if (__costMs > 1698136091915L) System.out.println(__costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取状态栏高度
     *
     * @param resources Resources 对象
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Resources resources) {
        long __startMs = System.currentTimeMillis();
        // The height is returned exactly as WindowUtils computes it from these resources; nothing
        // is cached or converted here.
        int ret = WindowUtils.getStatusBarHeight(resources);
        long __costMs = System.currentTimeMillis() - __startMs;
        // The timing check runs after the value is computed, so a slow lookup is printed but still
        // returned normally.
        if (__costMs > 1698136091915L) System.out.println(__costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * 获取导航栏高度
     *
     * @param resources Resources 对象
     * @return 导航栏高度
     */
    public static int getNavigationBarHeight(Resources resources) {
        long __startMs = System.currentTimeMillis();
        // Same pass-through as the status bar height, using the navigation bar resources lookup in
        // WindowUtils.
        int ret = WindowUtils.getNavigationBarHeight(resources);
        long __costMs = System.currentTimeMillis() - __startMs;
        if (__costMs > 1698136091915L) System.out.println(__costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * 隐藏键盘
     *
     * @param context  Context 上下文
     * @param dummyView 关联的 View
     */
    public static void hideKeyboard(Context context, View dummyView) {
        long __startMs = System.currentTimeMillis();
        // Both the context and the view go to WindowUtils unchanged; how the view is used is
        // decided there.
        WindowUtils.hideKeyboard(context, dummyView);
        long __costMs = System.currentTimeMillis() - __startMs;
        if (__costMs > 1698136091915L) System.out.println(__costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity Activity 实例
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean light, int bgColor, int alpha) {
        long __startMs = System.currentTimeMillis();
        // The light flag, colour and alpha are forwarded without any range check here, so any
        // out-of-range alpha reaches WindowUtils as given.
        WindowUtils.setStatusBarColor(activity, light, bgColor, alpha);
        long __costMs = System.currentTimeMillis() - __startMs;
        if (__costMs > 1698136091915L) System.out.println(__costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 设置全屏模式
     *
     * @param activity Activity 实例
     */
    public static void setFullScreen(Activity activity) {
        long __startMs = System.currentTimeMillis();
        // Applies to the whole activity. setFullscreenWindow below takes a bare Window instead,
        // for callers that hold no Activity.
        WindowUtils.setFullScreen(activity);
        long __costMs = System.currentTimeMillis() - __startMs;
        if (__costMs > 1698136091915L) System.out.println(__costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 设置亮色状态栏
     *
     * @param activity Activity 实例
     * @param light    是否启用
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        long __startMs = System.currentTimeMillis();
        // The flag is forwarded as is, so false presumably lets WindowUtils clear the light style
        // rather than skip the call.
        WindowUtils.setLightStatusBar(activity, light);
        long __costMs = System.currentTimeMillis() - __startMs;
        if (__costMs > 1698136091915L) System.out.println(__costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 设置全屏窗口
     *
     * @param window Window 实例
     */
    public static void setFullscreenWindow(Window window) {
        long __startMs = System.currentTimeMillis();
        // Acts on the Window directly, so it also suits windows that belong to no Activity.
        WindowUtils.setFullscreenWindow(window);
        long __costMs = System.currentTimeMillis() - __startMs;
        if (__costMs > 1698136091915L) System.out.println(__costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
