package unnamed;

import android.util.Log;

/**
 * Debug output of the ad event records.
 */
public final class StatsLogger {

    private StatsLogger() {
    }

    /**
     * Nothing is written unless debug mode is on; data is joined by string concatenation, so null
     * shows as "null".
     */
    public static void log(String tag, String message, Object data) {
        if (DebugConfig.isDebug()) {
            Log.d(tag, message + data);
        }
    }
}
