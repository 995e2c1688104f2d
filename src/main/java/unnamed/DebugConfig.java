package unnamed;

/**
 * Debug switch of the ad event records: the app's debug flag.
 */
public final class DebugConfig {

    private DebugConfig() {
    }

    /**
     * Reads BuildFlags on every call; nothing is cached here.
     */
    public static boolean isDebug() {
        return BuildFlags.isDebug();
    }
}
