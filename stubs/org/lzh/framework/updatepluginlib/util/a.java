// Stand-in for UpdatePlugin's R8-shortened ActivityManager (util.a; JitPack only): b() = get(), c() = the application context, e() = the top activity, both from utilcodex.
package org.lzh.framework.updatepluginlib.util;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

public final class a {
    private static final a INSTANCE = new a();

    public static a b() {
        return INSTANCE;
    }

    public Context c() {
        return Utils.getApp();
    }

    public Activity e() {
        return ActivityUtils.getTopActivity();
    }
}
