// Stand-in for the maker's SDK (com.telmeno.core): an ad request for one position.
package com.telmeno.core.base.common.ad;

public class SceneAdRequest {
    private final String positionId;

    public SceneAdRequest(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }
}
