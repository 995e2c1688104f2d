package com.syvetor.base.qmui;

import android.app.Activity;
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
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
