// Stand-in for the maker's SDK (com.telmeno.core): a filter that blocks events.
package com.telmeno.core.statistics.support;

import org.json.JSONObject;

public interface StatFilter {
    boolean shouldBlock(String eventName, JSONObject properties);
}
