/*
 * An event that carries an integer code, with an optional data payload, passed straight to
 * BaseEvent; the three code constants are 0, 1 and 2.
 */
package unnamed;

import com.telmeno.core.base.common.BaseEvent;

public class CodedEvent extends BaseEvent<Object> {
    public static final int CODE_FIRST = 0;
    public static final int CODE_SECOND = 1;
    public static final int CODE_THIRD = 2;

    public CodedEvent(int code) {
        super(code);
    }


    /**
     * The data may be any Object, since the generic argument of BaseEvent is Object.
     */
    public CodedEvent(int code, Object data) {
        super(code, data);
    }


}
