/*
 * Keeps a saved IP value in the properties file at StoragePaths.CONFIG_FILE. The singleton loads
 * the file once, in its constructor, and getSavedIp answers from that in-memory copy. In debug
 * builds, when the permission is granted, saveIp makes sure the directory and file exist, rewrites
 * the key through writeParameterToFile, and then replaces the singleton so later getInstance calls
 * see the new value.
 */
package com.syvetor.business.net;

import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import unnamed.BuildFlags;
import unnamed.DebugLogger;
import unnamed.StoragePaths;

public class ConfigStore {

    private static final String IP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * volatile so the double-checked locking in getInstance sees a fully loaded instance.
     */
    private static volatile ConfigStore instance;

    private Properties properties = new Properties();

    /**
     * Any load error, such as a missing file, is swallowed and leaves properties empty, so
     * getSavedIp returns "".
     */
    private ConfigStore() {
        try (FileInputStream fileInputStream = new FileInputStream(StoragePaths.CONFIG_FILE)) {
            properties.load(fileInputStream);
        } catch (Exception e) {
        }
    }


    public static ConfigStore getInstance() {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore();
                }
            }
        }
        return instance;
    }

    private static void writeParameter(String key, String value) {
        writeParameterToFile(StoragePaths.CONFIG_FILE, key, value);
    }

    /**
     * Reads every entry from the file, sets one key and writes all entries back. The file must
     * already exist: if it does not, FileInputStream throws, the IOException is logged, and
     * nothing is written.
     */
    public static void writeParameterToFile(String filePath, String key, String value) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            Properties properties = new Properties();

            inputStream = new FileInputStream(filePath);
            properties.load(inputStream);

            // Opened only after load has finished, because opening a FileOutputStream truncates
            // the file and would otherwise erase the entries still to be read.
            outputStream = new FileOutputStream(filePath);

            properties.setProperty(key, value);
            properties.store(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (IOException e) {
            DebugLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getSavedIp() {
        if (properties != null) {
            // Returns "" when the key is absent.
            return properties.getProperty(IP_KEY, "");
        }
        return "";
    }

    public void saveIp(String ip) {
        // Outside debug builds, or without the permission, nothing is written and the call returns
        // silently.
        if (BuildFlags.isDebug()) {
            if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                File file = new File(StoragePaths.CONFIG_DIR);
                if (!file.exists()) {
                    file.mkdirs();
                }

                File ipFile = new File(StoragePaths.CONFIG_FILE);
                if (!ipFile.exists()) {
                    try {
                        // If creation fails, the error is printed and writeParameter still runs;
                        // its own IOException is then logged.
                        ipFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                writeParameter(IP_KEY, ip);
                // A fresh instance reloads the file. Callers still holding the old reference keep
                // seeing the old value.
                instance = new ConfigStore();
            }
        }
    }
}
