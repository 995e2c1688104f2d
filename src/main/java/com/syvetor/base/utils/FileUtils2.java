package com.syvetor.base.utils;

import java.io.File;

public class FileUtils2 {

    /**
     * 删除目录及其中的全部文件
     */
    public static void deleteFolder(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
