package unnamed;

import org.json.JSONObject;

/**
 * Where {@link EventReporter} sends its batches.
 */
public interface ReporterConfig {

    /**
     * Receives one batch per call.
     */
    void upload(JSONObject json);
}
