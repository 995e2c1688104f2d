// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the monitor of repeated clicks and resources.
package com.telmeno.core.adcore.ad.loader.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdActionControl {
    private static final AdActionControl INSTANCE = new AdActionControl();
    private final Map<String, String> resourceIds = new HashMap<>();
    private final Map<String, ArrayList> monitors = new HashMap<>();
    private Boolean clickSame;

    public static AdActionControl getInstance() {
        return INSTANCE;
    }

    public Boolean isClickSame() {
        return clickSame;
    }

    public synchronized boolean saveResuourceId(String key, String resourceId) {
        String old = resourceIds.put(key, resourceId);
        return old != null && old.equals(resourceId);
    }

    public synchronized void startMonitor(String key, ArrayList ids) {
        monitors.put(key, ids);
    }

    public synchronized boolean stopMonitor(String key) {
        return monitors.remove(key) != null;
    }
}
