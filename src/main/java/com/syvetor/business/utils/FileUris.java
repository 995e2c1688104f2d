/*
 * Builds File handles and URIs for handing local files to other apps through Intents.
 * getOrCreateFile resolves a path and makes sure the file exists. getFileUri, or setIntentFileData
 * directly, turns the File into a URI: a FileProvider content URI on API 24 (N) and later, a plain
 * file URI before it. The Intent helpers attach the URI and, on N and later, the read grant plus
 * the write grant when asked. No state is kept; every member is static.
 */
package com.syvetor.business.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.syvetor.vipgift.StringDecoder;

import java.io.File;

public class FileUris {

    /**
     * The private constructor blocks instantiation, since the class only holds static helpers.
     */
    private FileUris(){

    }

    public static File getOrCreateFile(String parentPath, String childPath) {
        // The platform separator joins the two parts, so childPath may itself contain subfolders.
        File file = new File(parentPath + File.separator + childPath);
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                // Parents are created first because createNewFile fails when the directory is
                // missing.
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                // A failure is only printed, so the caller gets the File back whether or not it
                // now exists on disk.
                e.printStackTrace();
            }
        }
        return file;
    }

    public static Uri getFileUri(Context context, File file) {
        Uri mUri = null;
        /**
         * Android 7.0 及以上使用 FileProvider
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mUri = getFileProviderUri(context, file);
        } else {
            // Before N a raw file URI can be passed to other apps as is.
            mUri = Uri.fromFile(file);
        }
        return mUri;
    }

    public static Uri getFileProviderUri(Context context, File file) {
        // The authority is the package name plus a decoded suffix and must match a declared
        // provider; getUriForFile throws IllegalArgumentException when the file is outside the
        // paths that provider shares.
        return FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
    }

    public static void setIntentFileData(Context context, Intent intent, String type, File file, boolean writeAble) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileUris.getFileProviderUri(context, file);
            intent.setDataAndType(uri, type);
            // Without these grants the receiving app cannot open the content URI; write access is
            // granted only on request.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            Uri uri;
            uri = Uri.fromFile(file);
            intent.setDataAndType(uri, type);
        }
    }

    /**
     * Unlike setIntentFileData, the caller's URI is used unchanged, and grant flags are added only
     * on N and later.
     */
    public static void setIntentUriData(Intent intent, String type, Uri uri, boolean writeAble) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }

        intent.setDataAndType(uri, type);
    }

    /**
     * Adds the same grant flags as the two setters without touching the Intent's data.
     */
    public static void addIntentPermissionFlags(Intent intent, boolean writeAble) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }
}
