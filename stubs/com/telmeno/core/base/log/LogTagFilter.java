// Stand-in for the maker's SDK (com.telmeno.core): the set of log tags kept out of the log.
package com.telmeno.core.base.log;

import java.util.HashSet;
import java.util.Set;

public class LogTagFilter {
    private static final LogTagFilter INSTANCE = new LogTagFilter();
    private final Set<String> filteredTags = new HashSet<>();

    public static LogTagFilter getInstance() {
        return INSTANCE;
    }

    public boolean isFiltered(String tag) {
        return filteredTags.contains(tag);
    }
}
