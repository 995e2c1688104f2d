/*
 * Classifies the device from the system Resources configuration and matches Build.BRAND or
 * Build.MANUFACTURER against names supplied by StringDecoder. Masking screenLayout and comparing
 * with >= LARGE counts both large and extra-large screens as tablets, while the watch check tests
 * the UI-mode type bits for equality.
 */
package com.syvetor.base.qmui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.syvetor.vipgift.StringDecoder;

public class DeviceHelper {

    public static boolean isTablet() {
        return (Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isWatch() {
        return (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK)
                == Configuration.UI_MODE_TYPE_WATCH;
    }

    public static boolean isFirstCustomRom() {
        return isBrand(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isSecondCustomRom() {
        return isBrand(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isThirdCustomRom() {
        return isBrand(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isFourthCustomRom() {
        return isBrand(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isFifthCustomRom() {
        return isBrand(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Matching ignores case and succeeds if either field equals the name, so a device whose brand
     * and manufacturer differ still matches on either one.
     */
    private static boolean isBrand(String brand) {
        return brand.equalsIgnoreCase(Build.BRAND) || brand.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
