// Stand-in for UpdatePlugin's R8-shortened DefaultFileCreator (impl.e; JitPack only): APK files under the cache dir's "update" folder.
package org.lzh.framework.updatepluginlib.impl;

import android.content.Context;

import java.io.File;

import org.lzh.framework.updatepluginlib.util.a;

import unnamed.Update;
import unnamed.FileCreator;

public class e extends FileCreator {

    private static File cacheDir() {
        Context context = a.b().c();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir = new File(dir, "update");
        dir.mkdirs();
        return dir;
    }

    @Override
    public File createTempFile(Update update) {
        return new File(cacheDir(), "update_v_" + update.getVersionName() + ".tmp");
    }

    @Override
    public File createFinalFile(Update update) {
        return new File(cacheDir(), "update_v_" + update.getVersionName());
    }
}
