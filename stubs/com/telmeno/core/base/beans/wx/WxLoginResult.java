// Stand-in for the maker's SDK (com.telmeno.core): result of a WeChat authorisation.
package com.telmeno.core.base.beans.wx;

public class WxLoginResult {
    private final int resultCode;

    public WxLoginResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
