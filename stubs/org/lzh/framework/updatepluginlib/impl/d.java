// Stand-in for UpdatePlugin's R8-shortened DefaultFileChecker (impl.d; JitPack only): a downloaded APK counts only if it is this app at the update's version.
package org.lzh.framework.updatepluginlib.impl;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.lzh.framework.updatepluginlib.util.a;

import unnamed.FileTask;

public class d extends FileTask {

    @Override
    protected boolean process() {
        Context context = a.b().c();
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
        return info != null && context.getPackageName().equals(info.packageName)
                && info.versionCode == update.getVersionCode();
    }

    @Override
    protected void cleanup() {
        file.delete();
    }
}
