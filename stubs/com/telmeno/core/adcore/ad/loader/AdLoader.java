// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the ad loader base; it loads nothing and answers "no ad".
package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.data.b;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.view.style.AdRender;
import com.telmeno.core.adcore.ad.view.style.AdStyleRender;
import com.telmeno.core.adcore.ad.view.style.NativeAdRender;
import com.telmeno.core.adcore.ad.view.style.ViewStyle;
import com.telmeno.core.adcore.ad.view.style.h;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseAdView;

public abstract class AdLoader {
    protected String AD_LOG_TAG;
    protected IAdListener adListener;
    protected String positionId;
    protected String sceneAdId;
    protected AdWorkerParams params;
    protected Context context;
    protected Context application;
    protected StatisticsAdBean mStatisticsAdBean = new StatisticsAdBean();
    protected BaseAdView<?> nativeAdData;
    protected int mutedConfig;
    protected int property;
    protected int positionType;
    protected int adType;
    protected int adStyle;
    protected boolean loadSucceed;
    protected boolean isTimeOut;
    protected long bestWaiting;
    protected String bidToken;
    protected String biddingToken;
    protected String extraParam;
    protected String extra;
    protected String ip;
    protected String targetCSJPrimeId;
    protected int randomCsjSeqId;
    protected String lossNoticeUrl;
    protected String winNoticeUrl;
    protected String lossNoticeUrls;
    protected String winNoticeUrls;
    protected AdLoader winnerLoader;
    protected AdLoader winnerAdLoader;
    protected int winnerPrice;
    protected int biddingPrice;
    protected int price;
    protected int winPrice;
    protected int ecpm;
    protected int bidPrice;
    protected int mExpectECPMPrice;
    protected int ecpmPrice;
    protected Double bidEcpm;
    protected double secondPrice;
    protected String videoOption;

    private final AdSource source;
    private final String sessionId;
    private String failMessage;
    private double curADSourceEcpmPrice;
    private final b adInfo = new b();

    protected AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                       IAdListener listener, AdWorkerParams params, String sceneAdId) {
        this.context = context;
        this.application = context.getApplicationContext();
        this.source = source;
        this.adListener = listener;
        this.params = params;
        this.sceneAdId = sceneAdId;
        this.positionId = sceneAdId;
        this.sessionId = Integer.toHexString(System.identityHashCode(this));
        if (positionConfigItem != null) {
            this.positionType = positionConfigItem.getAdPositionType();
            this.adType = positionConfigItem.getAdType();
            this.adStyle = positionConfigItem.getAdStyle();
        }
        this.AD_LOG_TAG = getClass().getSimpleName();
    }

    public AdSource getSource() {
        return source;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getPositionType() {
        return positionType;
    }

    public double getEcpm() {
        return curADSourceEcpmPrice;
    }

    public b getAdInfo() {
        adInfo.n(getAdSourceType());
        adInfo.o(getEcpm());
        return adInfo;
    }

    public void load() {
        loadAfterInit();
    }

    protected void loadAfterInit() {
        doLoad();
    }

    protected void doLoad() {
        startLoad();
    }

    protected void startLoad() {
        loadAd();
    }

    protected void loadAd() {
        startLoading();
    }

    protected void startLoading() {
        loadNextAd();
    }

    protected void loadNextAd() {
        loadFailStat(noAdMessage());
        loadNext();
    }

    private String noAdMessage() {
        return "no ad: " + (source == null ? null : source.getSourceType()) + " " + positionId;
    }

    protected void loadNext() {
        if (adListener != null) {
            adListener.onAdFailed(failMessage != null ? failMessage : noAdMessage());
        }
    }

    protected void loadFailStat(String message) {
        failMessage = message;
    }

    protected void loadFailStat(int code, String message) {
        loadFailStat(code + " " + message);
    }

    protected void showFailStat(String message) {
        failMessage = message;
    }

    protected boolean isBiddingMode() {
        return false;
    }

    protected boolean isBiddingModeS2s() {
        return false;
    }

    protected boolean isSupportC2s() {
        return false;
    }

    public boolean isSupportCache() {
        return false;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    public boolean isShow() {
        return false;
    }

    protected boolean isVideo() {
        return false;
    }

    protected AdSourceType getAdSourceType() {
        return null;
    }

    protected void doShow(Activity activity) {
    }

    public void destroy() {
    }

    protected void onResume() {
    }

    protected void onStop() {
    }

    protected void onDestroy() {
        destroy();
    }

    protected String makeRewardCallbackUserid() {
        return null;
    }

    protected String makeRewardCallbackExtraData() {
        return makeRewardCallbackExtraData(false);
    }

    protected String makeRewardCallbackExtraData(boolean withEcpm) {
        Map<String, Object> data = new HashMap<>();
        data.put("sessionId", sessionId);
        data.put("positionId", positionId);
        if (withEcpm) {
            data.put("ecpm", getEcpm());
        }
        return JSON.toJSONString(data);
    }

    protected void renderNativeView() {
    }

    protected void renderNativeInteraction(Activity activity) {
    }

    protected void setCurADSourceEcpmPrice(double price) {
        curADSourceEcpmPrice = price;
    }

    protected double getEcpmByProperty() {
        return curADSourceEcpmPrice;
    }

    protected void setBiddingResult(String adm, double price, String winUrl, String lossUrl) {
        setCurADSourceEcpmPrice(price);
        winNoticeUrl = winUrl;
        lossNoticeUrl = lossUrl;
    }

    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    protected void setAdvertisersEvent() {
    }

    protected void handleMediaExtraInfo(Map<String, Object> extraInfo) {
    }

    protected void debugToast(String message) {
    }

    protected void biddingECPMWin(AdLoader loser) {
        winnerLoader = this;
        winnerAdLoader = this;
        sendWinNotice();
    }

    protected void biddingECPMLoss(AdLoader winner) {
        winnerLoader = winner;
        winnerAdLoader = winner;
        sendLossNotice();
    }

    protected void sendWinNotice() {
    }

    protected void sendLossNotice() {
    }

    protected void reportBidding() {
    }

    protected void reportImpression() {
    }

    protected void applyWinPrice() {
    }

    protected void biddingS2sHadLoadGetNoAD() {
        loadFailStat(noAdMessage());
        loadNext();
    }

    protected RequestParameters.Builder newRequestBuilder() {
        return new RequestParameters.Builder();
    }

    protected TTAdNative createAdNative() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    protected AdSlot getAdSlot() {
        return new AdSlot.Builder().setCodeId(positionId).build();
    }

    protected h wrapperRender(h render) {
        return render;
    }

    protected AdRender wrapperRender(AdRender render) {
        return render;
    }

    protected AdStyleRender wrapperRender(AdStyleRender render) {
        return render;
    }

    protected NativeAdRender wrapperRender(NativeAdRender render) {
        return render;
    }

    protected ViewStyle wrapperRender(ViewStyle render) {
        return render;
    }
}
