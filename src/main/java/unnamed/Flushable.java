package unnamed;

/**
 * The owner of an {@link EventBuffer}: asked to flush later when the buffer could not send.
 */
public interface Flushable {

    /**
     * count is how many events are waiting after the failed send.
     */
    void scheduleFlush(int count);
}
