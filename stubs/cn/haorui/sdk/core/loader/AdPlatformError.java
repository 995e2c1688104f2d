// Stand-in for the haorui ad SDK (vendor-only, not rebuilt): an error reported by the ad platform.
package cn.haorui.sdk.core.loader;

public class AdPlatformError {
    private final int code;
    private final String message;

    public AdPlatformError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
