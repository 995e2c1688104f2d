package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters added to the extra part of every ad event record.
 */
public final class ExtraParams {

    private static final Map<String, Object> params = new HashMap<>();

    private ExtraParams() {
    }

    /**
     * Returns the shared map itself, so callers change it in place. HashMap has no locking.
     */
    public static Map<String, Object> getParams() {
        return params;
    }
}
