// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the base statistics bean.
package com.telmeno.core.adcore.ad.statistics.bean;

public class StatisticsBaseBean extends StatisticsBean {
    private int rank;
    private int showCount;
    private long take;
    private String sessionId;
    private String vAdPosId;
    private String extra;
    private double adEcpm;
    private String adModule;
    private String adModuleName;
    private String adPosDbId;
    private String adPosId;
    private String adPosName;
    private int adPositionType;
    private String crowdId;
    private String eventName;
    private String eventValue;
    private String placementId;
    private String positionId;
    private String priority;
    private int resultCode;
    private String resultMessage;
    private String sourceId;
    private String stgId;
    private String stgName;
    private String stgType;
    private String vAdPosName;

    public int getRank() {
        return rank;
    }

    public int getShowCount() {
        return showCount;
    }

    public long getTake() {
        return take;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public String getExtra() {
        return extra;
    }

    public double getAdEcpm() {
        return adEcpm;
    }

    public String getAdModule() {
        return adModule;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    public String getAdPosDbId() {
        return adPosDbId;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventValue() {
        return eventValue;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPriority() {
        return priority;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getStgId() {
        return stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public String getStgType() {
        return stgType;
    }

    public String getVAdPosName() {
        return vAdPosName;
    }
}
