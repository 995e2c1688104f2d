// Stand-in for the maker's SDK (com.telmeno.core): a filter that keeps events from the upload.
package com.telmeno.core.statistics.support;

import org.json.JSONObject;

public interface IUploadFilter extends StatisticsSupport {
    boolean filter(String eventName, JSONObject properties);
}
