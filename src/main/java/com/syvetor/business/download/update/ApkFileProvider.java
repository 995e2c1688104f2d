/*
 * Chooses where downloaded update files live: a folder named by appName, under a path built from
 * the cache root plus a decoded suffix, using the external cache and falling back to the internal
 * one. createTempFile and createFinalFile each build a version-based name, schedule a background
 * sweep of every other plain file in that folder, create the folder if needed and return the file
 * in it. The sweep runs later on TaskExecutor, so asking for the final file also removes an
 * earlier temp file unless both names match.
 */
package com.syvetor.business.download.update;

import com.syvetor.business.utils.AppHelper;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;

import unnamed.Update;
import unnamed.TaskExecutor;
import unnamed.FileCreator;

public class ApkFileProvider extends FileCreator {

    private final String appName;

    public ApkFileProvider(String appName) {
        this.appName = appName;
    }


    /**
     * getExternalCacheDir returns null when shared storage is unavailable. The decoded suffix is
     * joined to the root path as plain text before appName is added as the child.
     */
    public static File getAppCacheDir(String appName) {
        File cacheDir = AppHelper.getApplication().getExternalCacheDir();
        if (null == cacheDir) {
            cacheDir = AppHelper.getApplication().getCacheDir();
        }
        return new File(cacheDir.getAbsolutePath()  + StringDecoder.decode(new byte[]{}, new byte[]{}), appName);
    }

    // Deletes, in the background, every file in the cache dir except the given one
    private File prepareCacheDir(String fileName) {
        final File dir = getAppCacheDir(appName);
        TaskExecutor.getInstance().post(() -> {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (!file.isDirectory() && !file.getName().equals(fileName)) {
                        file.delete();
                    }
                }
            }
        });
        return dir;
    }

    @Override
    public File createTempFile(Update updateEntity) {
        File file = prepareCacheDir(tempFileName(updateEntity.getVersionName()));
        file.mkdirs();
        return new File(file, tempFileName(updateEntity.getVersionName()));
    }

    @Override
    public File createFinalFile(Update updateEntity) {
        File file = prepareCacheDir(finalFileName(updateEntity.getVersionName()));
        file.mkdirs();
        return new File(file, finalFileName(updateEntity.getVersionName()));
    }

    public static String finalFileName(String version) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + version;
    }

    public static String tempFileName(String version) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + version;
    }

}
