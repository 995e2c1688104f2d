// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the record of bid results (none without ads).
package com.telmeno.core.adcore.core.managers;

import android.util.ArrayMap;

public class BidRecordManager {
    private static final BidRecordManager INSTANCE = new BidRecordManager();

    public static BidRecordManager getInstance() {
        return INSTANCE;
    }

    public ArrayMap<String, String> getBaiduParams(int positionType, boolean matchedSource) {
        return new ArrayMap<>();
    }
}
