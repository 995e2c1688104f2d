/*
 * Reads display facts at runtime: whether the window reports a display cutout, and the status bar
 * height from the platform dimension resource.
 */
package com.syvetor.base.qmui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.WindowInsets;

public class DisplayHelper {

    /**
     * 是否有刘海（Android P 起由系统给出 DisplayCutout）
     */
    public static boolean hasNotch(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        // getRootWindowInsets is null until the decor view is attached, so an early call reports
        // no notch.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    /**
     * 状态栏高度（px），取系统的 status_bar_height 尺寸
     */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 for a missing resource, which yields a height of 0 instead of a
        // lookup exception.
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
