/*
 * Places update files in one fixed subfolder of the app's cache, resolved from the Context that
 * a.b().c() returns, with the external cache preferred over the internal one. Both create methods
 * hand that folder to FileUtils.deleteFolder, recreate it with mkdirs and return a file named by a
 * decoded prefix plus the version name. This all runs on the calling thread, unlike the sweep in
 * ApkFileProvider.
 */
package com.syvetor.business.download.update;

import android.content.Context;

import com.syvetor.base.utils.FileUtils;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;

import org.lzh.framework.updatepluginlib.util.a;

import unnamed.Update;
import unnamed.FileCreator;

public class CacheDirFileProvider extends FileCreator {

    private File getCacheDir() {
        Context context = a.b().c();
        File cacheDir = context.getExternalCacheDir();
        if (null == cacheDir) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public File createTempFile(Update updateEntity) {
        File file = getCacheDir();
        FileUtils.deleteFolder(getCacheDir().getAbsolutePath());
        file.mkdirs();
        return new File(file, StringDecoder.decode(new byte[]{}, new byte[]{}) + updateEntity.getVersionName());
    }

    @Override
    public File createFinalFile(Update updateEntity) {
        File file = getCacheDir();
        FileUtils.deleteFolder(getCacheDir().getAbsolutePath());
        file.mkdirs();
        return new File(file, StringDecoder.decode(new byte[]{}, new byte[]{}) + updateEntity.getVersionName());
    }

}
