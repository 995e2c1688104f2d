package unnamed;

/**
 * Decides whether an ad request may go out, and hears how each one started and ended.
 */
public interface RequestLimiter {

    int tryAcquire(String id, String category, String extra, boolean bypass, boolean flag);

    void release(String id, String subId, String category, int code, String message);

    void markStarted(String id, String subId, String category);
}
