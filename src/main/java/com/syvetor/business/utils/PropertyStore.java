/*
 * Keeps key/value settings in a Java properties file at a fixed storage path, behind a lazily
 * created singleton. setProperty makes sure the directories and file exist, then hands off to
 * storeProperty, which reads the whole file, changes one key and writes everything back.
 * getProperty reads the file fresh on each call, so there is no in-memory cache. Each entry point
 * first checks a build flag and a runtime permission; when either fails it does nothing or returns
 * the default. Both public methods are synchronized on the instance, so reads and rewrites through
 * it never overlap.
 */
package com.syvetor.business.utils;

import com.blankj.utilcode.util.PermissionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import unnamed.BuildFlags;
import unnamed.StoragePaths;
import com.syvetor.vipgift.StringDecoder;

public class PropertyStore {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile PropertyStore instance;

    private PropertyStore() {

    }

    public static PropertyStore getInstance() {
        if (instance == null) {
            synchronized (PropertyStore.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from creating two instances.
                if (instance == null) {
                    instance = new PropertyStore();
                }
            }
        }
        return instance;
    }
    /**
     * 存储属性信息
     *
     * @param filePath       文件路径
     * @param parameterName  参数名称
     * @param parameterValue 参数值
     * @Description 存储属性信息
     */
    private void storeProperty(String filePath, String parameterName, String parameterValue) {
        // Runs its own gate checks even though setProperty already did them; it is not
        // synchronized and relies on its only caller, setProperty, holding the lock.
        if (!BuildFlags.isEnabled()) {
            return;
        }

        if (!PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }

        Properties pros = new Properties();

        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(filePath);
            // Loading must happen before the FileOutputStream is opened, because opening it
            // truncates the file; swapping these steps would erase every other key.
            pros.load(in);
            out = new FileOutputStream(filePath);
            pros.setProperty(parameterName, parameterValue);
            // store writes all keys back, with a header comment built from decoded text around the
            // parameter name.
            pros.store(out, StringDecoder.decode(new byte[]{}, new byte[]{}) + parameterName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 从属性文件中得到属性值
     *
     * @param parameterName 参数名
     * @param defaultValue  默认值
     * @return String
     * @Description 从属性文件中得到属性值
     */
    public synchronized String getProperty(String parameterName, String defaultValue) {

        if (!BuildFlags.isEnabled()) {
            return defaultValue;
        }
        if (!PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return defaultValue;
        }
        Properties pps = new Properties();
        // A missing file, a read error or a malformed file all fall into the empty catch, and the
        // caller gets defaultValue.
        try (FileInputStream in = new FileInputStream(StoragePaths.PROPERTIES_FILE)) {
            pps.load(in);
            return pps.getProperty(parameterName, defaultValue);

        } catch (Exception e) {

        }
        return defaultValue;
    }

    /**
     * 根据key修改对应的参数值
     *
     * @param parameterName  参数名
     * @param parameterValue 参数值
     * @return void
     * @Description 根据key修改对应的参数值
     */
    public synchronized void setProperty(String parameterName, String parameterValue) {
        if (!BuildFlags.isEnabled()) {
            return;
        }
        if (!PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }
        File rootDir = new File(StoragePaths.ROOT_DIR);
        if (!rootDir.exists()) {
            // mkdir creates only one level, which is why the root directory is made before the
            // data directory.
            rootDir.mkdir();
        }
        File dataDir = new File(StoragePaths.DATA_DIR);
        if (!dataDir.exists()) {
            dataDir.mkdir();
        }
        File propertiesFile = new File(StoragePaths.PROPERTIES_FILE);
        if (!propertiesFile.exists()) {
            try {
                // An empty file is created so that storeProperty's FileInputStream can open it; an
                // empty file loads as no properties.
                propertiesFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        storeProperty(StoragePaths.PROPERTIES_FILE, parameterName, parameterValue);

    }
}
