// Stand-in for UpdatePlugin's R8-shortened Utils (util.e; JitPack only): a() = the main-thread handler, b(activity) = isValid.
package org.lzh.framework.updatepluginlib.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class e {
    private static Handler handler;

    public static synchronized Handler a() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static boolean b(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
