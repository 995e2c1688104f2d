/*
 * Message type whose what value WHAT_RETRY (1) marks a retry.
 */
package unnamed;

public class RetryMessage extends BaseMessage {
    public static final int WHAT_RETRY = 1;

    public RetryMessage(int what) {
        super(what);
    }
}
