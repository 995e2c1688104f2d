/*
 * Registers and removes soft-input change listeners through KeyboardUtils, and estimates the
 * keyboard height from the window's visible frame.
 */
package com.syvetor.business.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 软键盘高度监听
 */
public class SoftInputUtils {

    public static void addSoftInputListener(Activity activity, KeyboardUtils.OnSoftInputChangedListener listener) {
        KeyboardUtils.registerSoftInputChangedListener(activity, listener);
    }

    public static void removeSoftInputListener(Window window) {
        KeyboardUtils.unregisterSoftInputChangedListener(window);
    }

    /**
     * 当前软键盘高度（px），导航栏和状态栏遮挡的部分不算
     */
    public static int getKeyboardHeight(Window window) {
        View decorView = window.getDecorView();
        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        // A keyboard raises the visible frame's bottom, so the distance from there to the decor
        // view's bottom is the covered height.
        int height = decorView.getBottom() - frame.bottom;
        // Example: with a 48 px status bar and a 96 px navigation bar, a gap of up to 144 px
        // counts as no keyboard.
        if (Math.abs(height) <= BarUtils.getNavBarHeight() + BarUtils.getStatusBarHeight()) {
            return 0;
        }
        return height;
    }
}
