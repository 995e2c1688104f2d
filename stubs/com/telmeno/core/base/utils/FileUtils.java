// Stand-in for the maker's SDK (com.telmeno.core): file helpers.
package com.telmeno.core.base.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class FileUtils {
    public static String convertFileName(String name) {
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    public static void prepareDirectory(String path) {
        new File(path).mkdirs();
    }

    public static void writeToFile(String path, String content) {
        try (Writer writer = new FileWriter(path, true)) {
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
