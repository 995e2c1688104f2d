// Stand-in for the maker's SDK (com.telmeno.core): string helpers.
package com.telmeno.core.base.utils;

public class StringUtils {
    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String convert(String s) {
        return nullToEmpty(s);
    }
}
