// Stand-in for the maker's SDK (com.telmeno.core): the scene and position an ad is shown from.
package com.telmeno.core.base.common.ad;

public class SceneAdPath {
    private final String activityEntrance;
    private final String activitySource;

    public SceneAdPath(String activityEntrance, String activitySource) {
        this.activityEntrance = activityEntrance;
        this.activitySource = activitySource;
    }
}
