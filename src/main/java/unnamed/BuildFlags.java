/*
 * One static flag, false until setDebug is called; all five getters return that same value.
 */
package unnamed;

/**
 * 调试开关，由 UmengAppInit 设置
 */
public final class BuildFlags {
    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isDebugMode() {
        return debug;
    }

    public static boolean isDebugEnabled() {
        return debug;
    }

    public static boolean isEnabled() {
        return debug;
    }

    public static boolean isFeatureEnabled() {
        return debug;
    }
}
