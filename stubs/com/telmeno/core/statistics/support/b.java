// Stand-in for the maker's SDK (com.telmeno.core): an event filter under a shortened name.
package com.telmeno.core.statistics.support;

import org.json.JSONObject;

public interface b {
    boolean a(String eventName, JSONObject properties);
}
