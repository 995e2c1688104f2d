// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the ad statistics bean.
package com.telmeno.core.adcore.ad.statistics.bean;
import java.util.List;
import org.json.JSONObject;


public class StatisticsAdBean extends StatisticsBaseBean {
    private String adAppDeveloperName;
    private String adAppName;
    private String adAppPackageName;
    private String adDesc;
    private String adFromId;
    private String adReflectionAbnormalClassName;
    private String adSdkVersionName;
    private String adStyleName;
    private String adTitle;
    private String aderIds;
    private String advertiser;
    private String autoStrategyVersion;
    private String bidRange;
    private String bidSourceId;
    private String bidType;
    private String cachePoolStrWhenAdShow;
    private String csjRequestId;
    private String fillAdpos;
    private String limitStg;
    private String mSessionId;
    private String placementRequestId;
    private String predictEcpm;
    private String predictId;
    private String reqSessionId;
    private String sourceSessionId;
    private String wtfRange;
    private String vAdPosId;
    private double adPoolCachePlacementEcpm;
    private double cachePlacementEcpm;
    private double currentPlacementEcpm;
    private long cacheTake;
    private long s2SRequestMaterialTake;
    private long s2SRequestPriceTake;
    private long adImpressingTake;
    private long stratifyBestWaiting;
    private int fillCount;
    private double trueEcpm;
    private boolean sourceRequestUpload;
    private JSONObject eventDataJsonObject;
    private List<String> limitAdId;
    private List<String> limitPlatform;
    private String adpoolAdposId;
    private Double cachePrice;
    private Boolean hasAutoConfig;
    private Boolean isCilckSame;
    private Boolean isSameResource;
    private Boolean isShowWithView;
    private Double promotionPrdEcpm;
    private String cachePlacementPriority;
    private String currentPlacementPriority;
    private String adEcpmReveal;
    private long adClickTake;
    private long adCloseTake;
    private long adImpressionTake;
    private int adMode;
    private String adPositionTypeName;
    private long adRequestTake;
    private long adRewardCloseTake;
    private long adRewardTake;
    private int adSdkVersionCode;
    private int adStyle;
    private int adType;
    private int autoConfigWtfCount;
    private String autoStrategyType;
    private int bidLevel;
    private double bidPrice;
    private String cachePlacementId;
    private String cacheSourceId;
    private int configResultCode;
    private String configResultMessage;
    private int configWtfFillCount;
    private String currentPlacementId;
    private String currentSourceId;
    private double ecpmLimit;
    private int fillType;
    private long finishRequestTime;
    private int impressionOrder;
    private int impressionType;
    private int limitType;
    private int loadMode;
    private int mediation;
    private String mediationId;
    private int preloadType;
    private int showLimit;
    private long startRequestTime;
    private int targetAdWorkerHashCode;
    private int todayImpTimes;
    private int totalImpTimes;
    private int unitRequestNum;
    private int unitRequestType;
    private int weight;
    private int wtfLevel;
    private String vAdPosName;
    private boolean install;
    private boolean openShare;
    private boolean predict;
    private boolean singleAdOpenShare;
    private boolean useLocalStg;

    public String getAdAppDeveloperName() {
        return adAppDeveloperName;
    }

    public String getAdAppName() {
        return adAppName;
    }

    public String getAdAppPackageName() {
        return adAppPackageName;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public String getAdFromId() {
        return adFromId;
    }

    public String getAdReflectionAbnormalClassName() {
        return adReflectionAbnormalClassName;
    }

    public String getAdSdkVersionName() {
        return adSdkVersionName;
    }

    public String getAdStyleName() {
        return adStyleName;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAderIds() {
        return aderIds;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getAutoStrategyVersion() {
        return autoStrategyVersion;
    }

    public String getBidRange() {
        return bidRange;
    }

    public String getBidSourceId() {
        return bidSourceId;
    }

    public String getBidType() {
        return bidType;
    }

    public String getCachePoolStrWhenAdShow() {
        return cachePoolStrWhenAdShow;
    }

    public String getCsjRequestId() {
        return csjRequestId;
    }

    public String getFillAdpos() {
        return fillAdpos;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public String getMSessionId() {
        return mSessionId;
    }

    public String getPlacementRequestId() {
        return placementRequestId;
    }

    public String getPredictEcpm() {
        return predictEcpm;
    }

    public String getPredictId() {
        return predictId;
    }

    public String getReqSessionId() {
        return reqSessionId;
    }

    public String getSourceSessionId() {
        return sourceSessionId;
    }

    public String getWtfRange() {
        return wtfRange;
    }

    public String getvAdPosId() {
        return vAdPosId;
    }

    public double getAdPoolCachePlacementEcpm() {
        return adPoolCachePlacementEcpm;
    }

    public double getCachePlacementEcpm() {
        return cachePlacementEcpm;
    }

    public double getCurrentPlacementEcpm() {
        return currentPlacementEcpm;
    }

    public long getCacheTake() {
        return cacheTake;
    }

    public long getS2SRequestMaterialTake() {
        return s2SRequestMaterialTake;
    }

    public long getS2SRequestPriceTake() {
        return s2SRequestPriceTake;
    }

    public long getAdImpressingTake() {
        return adImpressingTake;
    }

    public long getStratifyBestWaiting() {
        return stratifyBestWaiting;
    }

    public int getFillCount() {
        return fillCount;
    }

    public double getTrueEcpm() {
        return trueEcpm;
    }

    public boolean isSourceRequestUpload() {
        return sourceRequestUpload;
    }

    public JSONObject getEventDataJsonObject() {
        return eventDataJsonObject;
    }

    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public List<String> getLimitPlatform() {
        return limitPlatform;
    }

    public String getAdpoolAdposId() {
        return adpoolAdposId;
    }

    public Double getCachePrice() {
        return cachePrice;
    }

    public Boolean getHasAutoConfig() {
        return hasAutoConfig;
    }

    public Boolean getIsCilckSame() {
        return isCilckSame;
    }

    public Boolean getIsSameResource() {
        return isSameResource;
    }

    public Boolean getIsShowWithView() {
        return isShowWithView;
    }

    public Double getPromotionPrdEcpm() {
        return promotionPrdEcpm;
    }

    public String getCachePlacementPriority() {
        return cachePlacementPriority;
    }

    public String getCurrentPlacementPriority() {
        return currentPlacementPriority;
    }

    public String getAdEcpmReveal() {
        return adEcpmReveal;
    }

    public long getAdClickTake() {
        return adClickTake;
    }

    public long getAdCloseTake() {
        return adCloseTake;
    }

    public long getAdImpressionTake() {
        return adImpressionTake;
    }

    public int getAdMode() {
        return adMode;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public long getAdRequestTake() {
        return adRequestTake;
    }

    public long getAdRewardCloseTake() {
        return adRewardCloseTake;
    }

    public long getAdRewardTake() {
        return adRewardTake;
    }

    public int getAdSdkVersionCode() {
        return adSdkVersionCode;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getAdType() {
        return adType;
    }

    public int getAutoConfigWtfCount() {
        return autoConfigWtfCount;
    }

    public String getAutoStrategyType() {
        return autoStrategyType;
    }

    public int getBidLevel() {
        return bidLevel;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public String getCachePlacementId() {
        return cachePlacementId;
    }

    public String getCacheSourceId() {
        return cacheSourceId;
    }

    public int getConfigResultCode() {
        return configResultCode;
    }

    public String getConfigResultMessage() {
        return configResultMessage;
    }

    public int getConfigWtfFillCount() {
        return configWtfFillCount;
    }

    public String getCurrentPlacementId() {
        return currentPlacementId;
    }

    public String getCurrentSourceId() {
        return currentSourceId;
    }

    public double getEcpmLimit() {
        return ecpmLimit;
    }

    public int getFillType() {
        return fillType;
    }

    public long getFinishRequestTime() {
        return finishRequestTime;
    }

    public int getImpressionOrder() {
        return impressionOrder;
    }

    public int getImpressionType() {
        return impressionType;
    }

    public int getLimitType() {
        return limitType;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public int getMediation() {
        return mediation;
    }

    public String getMediationId() {
        return mediationId;
    }

    public int getPreloadType() {
        return preloadType;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public long getStartRequestTime() {
        return startRequestTime;
    }

    public int getTargetAdWorkerHashCode() {
        return targetAdWorkerHashCode;
    }

    public int getTodayImpTimes() {
        return todayImpTimes;
    }

    public int getTotalImpTimes() {
        return totalImpTimes;
    }

    public int getUnitRequestNum() {
        return unitRequestNum;
    }

    public int getUnitRequestType() {
        return unitRequestType;
    }

    public int getWeight() {
        return weight;
    }

    public int getWtfLevel() {
        return wtfLevel;
    }

    public String getvAdPosName() {
        return vAdPosName;
    }

    public boolean isInstall() {
        return install;
    }

    public boolean isOpenShare() {
        return openShare;
    }

    public boolean isPredict() {
        return predict;
    }

    public boolean isSingleAdOpenShare() {
        return singleAdOpenShare;
    }

    public boolean isUseLocalStg() {
        return useLocalStg;
    }

    public void setAdAppDeveloperName(String adAppDeveloperName) {
        this.adAppDeveloperName = adAppDeveloperName;
    }

    public void setAdAppName(String adAppName) {
        this.adAppName = adAppName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setAdFromId(String adFromId) {
        this.adFromId = adFromId;
    }

    public void setAderIds(String aderIds) {
        this.aderIds = aderIds;
    }

    public void setAdReflectionAbnormalClassName(String adReflectionAbnormalClassName) {
        this.adReflectionAbnormalClassName = adReflectionAbnormalClassName;
    }

    public void setCsjRequestId(String csjRequestId) {
        this.csjRequestId = csjRequestId;
    }

    public void setPlacementRequestId(String placementRequestId) {
        this.placementRequestId = placementRequestId;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public void setIsCilckSame(Boolean isCilckSame) {
        this.isCilckSame = isCilckSame;
    }

    public void setIsSameResource(Boolean isSameResource) {
        this.isSameResource = isSameResource;
    }

    public void setIsShowWithView(Boolean isShowWithView) {
        this.isShowWithView = isShowWithView;
    }

    public void setInstall(boolean install) {
        this.install = install;
    }

    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }
}
