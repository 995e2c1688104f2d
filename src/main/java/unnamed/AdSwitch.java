package unnamed;

/**
 * The host switch of the gift requests: the same flag the other request builders pass.
 */
public final class AdSwitch {

    private AdSwitch() {
    }

    /**
     * Follows the build's debug flag, so the host choice is fixed for each build.
     */
    public static boolean getRequestKey() {
        return BuildFlags.isDebug();
    }
}
