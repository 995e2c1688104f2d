/*
 * Wraps a CompletionHandler so that whoever receives this event can answer the bridge call later.
 */
package unnamed;

import wendu.dsbridge.CompletionHandler;

public class LaunchStatusEvent {
    private final CompletionHandler handler;

    public LaunchStatusEvent(CompletionHandler handler) {
        this.handler = handler;
    }

    public CompletionHandler getHandler() {
        return handler;
    }
}
