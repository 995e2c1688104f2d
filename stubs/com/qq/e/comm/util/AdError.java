// Stand-in for the Tencent GDT/YLH ad SDK (vendor-only, not rebuilt): a load/show error.
package com.qq.e.comm.util;

public class AdError {
    /** GDT's "no ad filled" code. */
    public static final int NO_AD = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /** The answer every load gets from this stand-in. */
    public static AdError noAd(String posId) {
        return new AdError(NO_AD, "no ad for posId " + posId);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
