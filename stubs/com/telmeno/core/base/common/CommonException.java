// Stand-in for the maker's SDK (com.telmeno.core): an exception carrying a status code.
package com.telmeno.core.base.common;

public class CommonException extends Exception {
    private int status;

    public CommonException() {
    }

    public CommonException(int status) {
        this.status = status;
    }

    public CommonException(int status, String msg) {
        super(msg);
        this.status = status;
    }
}
