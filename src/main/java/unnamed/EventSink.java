package unnamed;

import org.json.JSONObject;

/**
 * Receives named events with JSON properties and can be told to flush what it has received.
 */
public interface EventSink {

    void log(String eventName, JSONObject eventProperties);

    void flush();
}
