package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * An app whose download ad was clicked and whose install is still awaited (kept as JSON by {@link PendingAppTracker}).
 */
public class PendingAppInfo {

    /**
     * Thirty minutes. An entry stored at t and checked at t plus 31 minutes is expired.
     */
    private static final long EXPIRE_MS = TimeUnit.MINUTES.toMillis(30);

    private String packageName;
    private long timestamp;
    private String beanJson;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setBeanJson(String beanJson) {
        this.beanJson = beanJson;
    }

    public String getBeanJson() {
        return beanJson;
    }

    /**
     * Compared against wall-clock time, so a timestamp never set (0) reads as expired.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() - timestamp > EXPIRE_MS;
    }
}
