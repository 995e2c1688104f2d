// Stand-in for UpdatePlugin's R8-shortened DefaultUpdateChecker (impl.i; JitPack only): an update counts if it is newer than the app and not ignored (unless forced).
package org.lzh.framework.updatepluginlib.impl;

import android.content.Context;

import org.lzh.framework.updatepluginlib.util.a;
import org.lzh.framework.updatepluginlib.util.d;

import unnamed.Update;
import unnamed.AdFilter;

public class i extends AdFilter {

    @Override
    public boolean matches(Update update) throws Exception {
        Context context = a.b().c();
        int current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        return update.getVersionCode() > current
                && (update.isForced() || !d.getIgnoreVersions().contains(String.valueOf(update.getVersionCode())));
    }
}
