// Stand-in for the Sigmob WindAd SDK (vendor-only, not rebuilt): a load/show error.
package com.sigmob.windad;

public class WindAdError {
    /** Sigmob's "no ad filled" code. */
    public static final int ERROR_NO_AD = 600100;

    private final int errorCode;
    private final String message;

    public WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /** The answer every load gets from this stand-in. */
    public static WindAdError noAd(String placementId) {
        return new WindAdError(ERROR_NO_AD, "no ad for placement " + placementId);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "WindAdError{" + errorCode + ", " + message + "}";
    }
}
