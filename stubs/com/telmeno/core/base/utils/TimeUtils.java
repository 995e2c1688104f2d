// Stand-in for the maker's SDK (com.telmeno.core): the current time.
package com.telmeno.core.base.utils;

public class TimeUtils {
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
