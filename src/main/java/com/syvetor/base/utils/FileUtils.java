/*
 * Disk helpers for deleting a file, writing text, saving a bitmap with optional media-store
 * registration, and deleting a folder tree. The write paths create missing parent directories
 * first and turn IO failures into a false result after printing the stack trace.
 */
package com.syvetor.base.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtils {

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // isFile guards the delete, so a missing path or a directory returns false.
        return file.isFile() && file.delete();
    }

    /**
     * 写入文本，append 为 true 时追加到文件末尾
     */
    public static boolean writeFile(String path, String content, boolean append) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is ignored; if it fails, opening the writer throws and the method
            // returns false.
            parent.mkdirs();
        }
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(content);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 保存图片到相册目录，notifyGallery 为 true 时插入媒体库并通知相册刷新
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap, boolean notifyGallery, String filePath,
                                              String fileName, Bitmap.CompressFormat format) {
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (notifyGallery) {
            try {
                // A failed media-store insert is only logged; the scan broadcast is still sent and
                // the method still returns true.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            } catch (IOException e) {
                e.printStackTrace();
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return true;
    }

    /**
     * 删除目录及其中的全部文件
     */
    public static void deleteFolder(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        // listFiles gives null for a plain file, so the recursion stops there. Children are
        // deleted first because a non-empty directory cannot be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
