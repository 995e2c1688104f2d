// Stand-in for the maker's SDK (com.telmeno.core): file size and delete helpers under shortened names.
package com.telmeno.core.base.utils;

import java.io.File;

public class c {
    public static long x(File file) {
        return file.exists() ? file.length() : 0;
    }

    public static void p(String path) {
        new File(path).delete();
    }
}
