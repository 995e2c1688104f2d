/*
 * An event type carrying a NameValuePair payload; its constructors pass an optional code and
 * callback to BaseEvent.
 */
package unnamed;

import com.telmeno.core.base.common.BaseEvent;

public class AdRequestTask extends BaseEvent<NameValuePair> {
    public static final int DEFAULT_TYPE = 0;

    public AdRequestTask() {
    }

    public AdRequestTask(int what) {
        super(what);
    }

    public AdRequestTask(int what, NameValuePair callback) {
        super(what, callback);
    }
}
