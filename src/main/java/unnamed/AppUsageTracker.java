/*
 * A single shared instance reports the milliseconds since this process started.
 */
package unnamed;

import android.os.Process;
import android.os.SystemClock;

/**
 * 本次启动以来用户使用应用的时长
 */
public class AppUsageTracker {
    private static final AppUsageTracker INSTANCE = new AppUsageTracker();

    public static AppUsageTracker getInstance() {
        return INSTANCE;
    }

    public long getUserTime() {
        // Both times come from the uptime clock, which stops during deep sleep, so time asleep is
        // not counted.
        return SystemClock.uptimeMillis() - Process.getStartUptimeMillis();
    }
}
