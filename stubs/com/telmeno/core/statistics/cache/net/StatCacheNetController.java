// Stand-in for the maker's SDK (com.telmeno.core): its event upload to the maker's statistics server, not rebuilt.
package com.telmeno.core.statistics.cache.net;

import android.content.Context;

import org.json.JSONObject;

import unnamed.EventSink;

public class StatCacheNetController implements EventSink {
    public StatCacheNetController(Context context) {
    }

    @Override
    public void log(String eventName, JSONObject properties) {
    }

    @Override
    public void flush() {
    }
}
