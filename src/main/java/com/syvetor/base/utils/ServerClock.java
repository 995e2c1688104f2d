/*
 * Holds a process-wide estimate of server time. syncServerTime stores the gap between a server
 * timestamp and the monotonic elapsedRealtime clock, and getServerTime adds that gap back. Until
 * the first sync, getServerTime returns the device wall clock.
 */
package com.syvetor.base.utils;

import android.os.SystemClock;

public class ServerClock {

    private static volatile ServerClock instance;

    private long offsetMillis;  // 服务器时间和本地时间之间的偏移量

    private boolean synced;

    private ServerClock(){

    }

    public static ServerClock getInstance(){
        if(instance == null){
            synchronized (ServerClock.class){
                if(instance == null){
                    instance = new ServerClock();
                }
            }
        }

        return instance;
    }

    /**
     * 获取当前时间（服务器校准时间）
     */
    public synchronized long getServerTime() {
        // 如果时钟还没同步到服务器时间，则返回本地时间。
        if (!synced) {
            return System.currentTimeMillis();
        }

        return offsetMillis + SystemClock.elapsedRealtime();
    }

    /**
     * 同步服务器时间
     *
     * @param timestampMills 从服务器获取的时间戳
     * @return 传入的时间戳
     */
    public synchronized long syncServerTime(long timestampMills) {
        // If the server sends 1,000,000 while elapsedRealtime is 400, the offset is 999,600. Fifty
        // milliseconds later getServerTime returns 999,600 + 450 = 1,000,050, whatever changes are
        // made to the device clock.
        offsetMillis = timestampMills - SystemClock.elapsedRealtime();
        synced = true;

        return timestampMills;
    }

}
