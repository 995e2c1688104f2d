/*
 * Volley error that carries a server error code, status and message set through setters.
 * getMessage returns the stored message rather than the text passed to a constructor, so it is
 * null until setMessage is called. Code and status stay 0 unless set.
 */
package com.syvetor.business.net;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class StarbabaServerError extends VolleyError {

    private int mErrorCode;
    private int mStatus;
    private String mMessage;

    public StarbabaServerError() {
        super();
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setErrorCode(int mErrorCode) {
        this.mErrorCode = mErrorCode;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * Keeps Volley's network response for error listeners; code, status and message are still
     * unset.
     */
    public StarbabaServerError(NetworkResponse response) {
        super(response);
    }

    public StarbabaServerError(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }


    public StarbabaServerError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public StarbabaServerError(Throwable cause) {
        super(cause);
    }
}
