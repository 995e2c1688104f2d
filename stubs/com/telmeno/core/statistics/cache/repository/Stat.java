// Stand-in for the maker's SDK (com.telmeno.core): a cached statistics event.
package com.telmeno.core.statistics.cache.repository;

public class Stat {
    public String sessionId;
    public String eventName;
    public String content;
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;
}
