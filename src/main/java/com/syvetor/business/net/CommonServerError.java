/*
 * Adds a settable response string to StarbabaServerError. Neither constructor sets it, so it stays
 * null until setResponse is called.
 */
package com.syvetor.business.net;

/**
 * 服务端返回的业务错误，保留原始响应内容
 */
public class CommonServerError extends StarbabaServerError {
    private String response;

    public CommonServerError() {
        super();
    }

    public CommonServerError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
