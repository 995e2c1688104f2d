/*
 * Vibrates the device through the Vibrator system service, looked up by a name decoded at runtime,
 * either as one burst of the given length in milliseconds or as a timed pattern.
 */
package com.syvetor.base.utils;

import android.content.Context;
import android.os.Vibrator;

import com.syvetor.vipgift.StringDecoder;

public class VibrateUtils {
    /**
     * 按指定毫秒数震动一次。
     */
    public static void vibrate(Context context, long milliseconds) {
        Vibrator vib = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        vib.vibrate(milliseconds);
    }

    /**
     * 按给定节奏震动，不重复时repeat传false。
     */
    public static void vibratePattern(Context context, long[] pattern, boolean repeat, int repeatTime) {
        Vibrator vib = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Android treats the second argument as the index in pattern to loop back to, and -1 as
        // play once, so repeatTime is ignored when repeat is false.
        vib.vibrate(pattern, repeat ? repeatTime : -1);
    }
}
