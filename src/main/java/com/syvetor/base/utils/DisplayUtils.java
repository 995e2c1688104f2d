/*
 * Converts dp to px and back and reports screen size from DisplayMetrics, using the application's
 * resources after init and the system resources before it.
 */
package com.syvetor.base.utils;

import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayUtils {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    private static DisplayMetrics metrics() {
        return (application != null ? application.getResources() : Resources.getSystem()).getDisplayMetrics();
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds positive results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * metrics().density + 0.5F);
    }

    public static int pxToDpRounded(int px) {
        return Math.round(px / metrics().density);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
