/*
 * Forwards each call to a wrapped listener of the same interface and returns false when no
 * listener was given.
 */
package unnamed;

import org.json.JSONObject;

class DelegatingStatisticsListener implements com.telmeno.core.statistics.support.b {
    private final com.telmeno.core.statistics.support.b delegate;

    DelegatingStatisticsListener(com.telmeno.core.statistics.support.b delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean a(String event, JSONObject params) {
        return delegate != null && delegate.a(event, params);
    }
}
