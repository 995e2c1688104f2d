// Stand-in for the maker's SDK (com.telmeno.core): its ad statistics front; the remote upload is not rebuilt.
package com.telmeno.core.statistics;

import android.content.Context;

public class StatisticsManager {
    private static final StatisticsManager INSTANCE = new StatisticsManager();

    public static StatisticsManager getInstance(Context context) {
        return INSTANCE;
    }

    public void reportAdError(int type, String positionId, String sceneName, String sourceName, String message) {
    }
}
