/*
 * Exception that carries an integer status, and optionally a message, by passing both to
 * CommonException's constructors.
 */
package unnamed;

import com.telmeno.core.base.common.CommonException;

public class StatusException extends CommonException {

    public static final int DEFAULT_STATUS = 0;

    public StatusException() {
    }

    public StatusException(int status) {
        super(status);
    }

    public StatusException(int status, String msg) {
        super(status, msg);
    }
}
