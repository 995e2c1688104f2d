/*
 * Loads ads through the TTAdSdk under server-to-server bidding, on top of the base bidding loader.
 * In bidding mode, loadAfterInit asks BiddingClient for a bid with the subclass's token. A good
 * response stores the ad markup in bidAdm and passes the price and the notice URL lists to
 * onBidResult. Failures are moved to the main thread and end in loadNext, a failure stat and a
 * loss notice. buildAdSlot builds the AdSlot from screen or container size, reward callback data,
 * prime IDs and bidAdm. Win, loss and no-ad notices are fired as NetRequest calls to URLs parsed
 * from JSON arrays that the base class holds.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.BiddingAdLoader;
import com.telmeno.core.adcore.ad.loader.config.AdConfigManager;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.csjcore.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Only getBidToken is abstract. A subclass can override getAdInstance, which returns null here, so
 * that setAdvertisersEvent can record the ad object's class name when reading advertiser data
 * fails.
 */
public abstract class BiddingLoader extends BiddingAdLoader {
    /**
     * Ad markup from the bid response. handleResponse assigns it before checking the status, so a
     * failed response can still leave markup here. applyWinPrice writes the price into it, and
     * buildAdSlot passes it to withBid when it is not empty.
     */
    protected String bidAdm;
    /**
     * Never set in this class, so it stays false unless a subclass sets it. When true, buildAdSlot
     * calls supportRenderControl on the slot builder.
     */
    protected boolean renderControlEnabled;

    protected BiddingLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                            IAdListener listener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, str);
    }

    /**
     * Success callback for each win notice request; it only logs, and the response text is
     * ignored.
     */
    private void onReportSuccess(String responseText) {
        long startTime = System.currentTimeMillis();
        LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136093770L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure callback for each win notice request; it only logs and does not retry.
     */
    private void onReportError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136093770L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing once the base class has flagged a timeout. A failure that arrives after the
     * timeout therefore does not call loadNext, loadFailStat or sendLossNotice. Otherwise the
     * waterfall moves on first, then the failure is recorded and loss notices go out.
     */
    private void handleLoadFailure(String str, String str2) {
        long startTime = System.currentTimeMillis();
        if (isTimeOut) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1698136093770L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loadNext();
        // The stat message is the code and the description joined by a fixed separator, for
        // example code "504" followed by the separator and the token message.
        loadFailStat(str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
        sendLossNotice();
        long executionTime2 = System.currentTimeMillis() - startTime;
        if (executionTime2 > 1698136093770L) {
            System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Network callbacks can arrive off the main thread, so the failure handling is posted to the
     * main thread. This method returns before handleLoadFailure runs.
     */
    private void postLoadFailure(String str, String str2) {
        long startTime = System.currentTimeMillis();
        MainThreadDispatcher.postMain(() -> handleLoadFailure(str, str2));
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136093770L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for each loss notice request sent by sendLossNotice; logs only.
     */
    private void onBidReportSuccess(String str) {
        long startTime = System.currentTimeMillis();
        LogUtil.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136093770L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure callback for each loss notice request; logs only, with no retry.
     */
    private void onBidReportError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        LogUtil.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136093770L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the notices that biddingS2sHadLoadGetNoAD sends; logs only.
     */
    private void onS2sNoAdSuccess(String str) {
        long startTime = System.currentTimeMillis();
        LogUtil.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136093770L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure callback for those no-ad notices; logs only.
     */
    private void onS2sNoAdError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        LogUtil.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136093770L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads two keys from the map and stores them as the placement request ID and the CSJ request
     * ID. Only String values are stored. A missing or non-String value leaves that field of
     * mStatisticsAdBean unchanged, and a null map does nothing.
     */
    protected void applyRequestIds(Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object obj2 = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + obj);
            LogUtil.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + obj2);
            if (obj instanceof String) {
                this.mStatisticsAdBean.setPlacementRequestId((String) obj);
            }
            if (obj2 instanceof String) {
                this.mStatisticsAdBean.setCsjRequestId((String) obj2);
            }
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136093770L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base handling first, then sends a notice to every URL in lossNoticeUrls. If parsing
     * yields null, no request is made.
     */
    @Override
    protected void biddingS2sHadLoadGetNoAD() {
        long startTime = System.currentTimeMillis();
        super.biddingS2sHadLoadGetNoAD();
        List<String> parseArray = JSON.parseArray(this.lossNoticeUrls, String.class);
        if (parseArray != null) {
            for (String str : parseArray) {
                // Only one placeholder is replaced here, with a fixed value. Unlike
                // sendLossNotice, no winning price or winner source is filled in.
                String replace = str.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + replace);
                ((NetRequest) NetRequest.requestBuilder(AdCoreConfig.getApplication()).url(replace)
                        .success(response -> onS2sNoAdSuccess(response)).fail(volleyError -> onS2sNoAdError(volleyError)).build()).request();
            }
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136093770L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reports the loss notice URLs filled with the winner's price and source
    @Override
    protected void sendLossNotice() {
        long startTime = System.currentTimeMillis();
        // Notices go out only when loss URLs exist and the loader is in bidding mode. Outside
        // bidding mode nothing is sent, even if URLs are set.
        if (lossNoticeUrls != null && isBiddingMode()) {
            String str = "";
            // With no winner loader, str stays empty, so the source placeholder in each URL is
            // replaced with an empty string.
            AdLoader adLoader = this.winnerAdLoader;
            if (adLoader != null) {
                String sourceType = adLoader.getSource().getSourceType();
                int c = -1;
                // The hash picks a case and equals confirms it, so a different type with the same
                // hash is not matched. Any unmatched source type leaves c at -1 and str empty.
                switch (sourceType.hashCode()) {
                    case -1818601297:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 5;
                        }
                        break;
                    case -660666483:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 4;
                        }
                        break;
                    case 70423:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 0;
                        }
                        break;
                    case 72581929:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 1;
                        }
                        break;
                    case 93498907:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 2;
                        }
                        break;
                    case 1202078029:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 3;
                        }
                        break;
                    default:
                        break;
                }
                // Each of the six recognised source types maps to its own fixed source code, which
                // goes into the URL.
                if (c == 0) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c == 1) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c == 2) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c == 3) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c == 4) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c == 5) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            List<String> parseArray = JSON.parseArray(this.lossNoticeUrls, String.class);
            if (parseArray != null) {
                for (String str2 : parseArray) {
                    // Three replacements run in order: a fixed value first, then winnerPrice as
                    // formatted by String.valueOf, then the winner source code str. Every URL in
                    // the list gets the same values.
                    String replace = str2.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winnerPrice)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                    LogUtil.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(winnerPrice) + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                    ((NetRequest) NetRequest.requestBuilder(AdCoreConfig.getApplication()).url(replace)
                            .success(response -> onBidReportSuccess(response)).fail(volleyError -> onBidReportError(volleyError)).build()).request();
                }
            }
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136093770L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void sendWinNotice() {
        long startTime = System.currentTimeMillis();
        // Win URLs are requested exactly as parsed, with no macro replacement, and only in bidding
        // mode with a non-null URL list.
        if (winNoticeUrls != null && isBiddingMode()) {
            List<String> parseArray = JSON.parseArray(winNoticeUrls, String.class);
            if (parseArray != null) {
                for (String str : parseArray) {
                    ((NetRequest) NetRequest.requestBuilder(AdCoreConfig.getApplication()).url(str)
                            .success(response -> onReportSuccess(response)).fail(volleyError -> onReportError(volleyError)).build()).request();
                }
            }
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136093770L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void applyWinPrice() {
        long startTime = System.currentTimeMillis();
        // Converts ecpmPrice into the value written into the markup by dividing by 1000 and then
        // by 100. For example, 150000 becomes 150 and then 1.5, and the placeholder becomes "1.5".
        double d2 = ((double) this.ecpmPrice) / 1000.0d / 100.0d;
        // When the price macro is disabled, bidAdm keeps its placeholder and only a log line is
        // written. super.applyWinPrice runs in both cases, after the replacement.
        if (!AdConfigManager.getInstance().isPriceMacroDisabled()) {
            this.bidAdm = this.bidAdm.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(d2));
            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSceneAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSceneAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.applyWinPrice();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136093770L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected boolean isSupportC2s() {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136093770L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136093770L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // Outside bidding mode the bid request is skipped and doLoad starts the normal load at
        // once.
        if (isBiddingMode()) {
            // An empty or null token fails with code 504 before any network call. The failure
            // still goes through the main-thread post, so handleLoadFailure runs later, not inside
            // this call.
            if (TextUtils.isEmpty(getBidToken())) {
                postLoadFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1698136093770L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The bid request uses the token together with the base class's sceneAdId, positionId
            // and ip. The anonymous callback below turns the result into either onBidResult or
            // postLoadFailure.
            BiddingClient.getInstance().requestBid(getBidToken(), this.sceneAdId, this.positionId, this.ip, new NetCallback() {
                // Runs on the main thread through dispatchResponse. The status code is compared as
                // a string; the 512 fallback covers an empty string value.
                private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                    long startTime = System.currentTimeMillis();
                    String valueOf = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(valueOf)) {
                        valueOf = String.valueOf(512);
                    }
                    BiddingLoader.this.bidAdm = resp.getAdm();
                    // A bid counts only when the status string equals the expected success code
                    // and the markup is not empty. Any other status falls through to the failure
                    // path with that status as the code.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf) && !TextUtils.isEmpty(BiddingLoader.this.bidAdm)) {
                        try {
                            // The price is parsed from its string form, and the URL lists are
                            // serialized to JSON strings, the same form that the notice methods
                            // parse back with JSON.parseArray. A parse error or an exception from
                            // onBidResult is caught, and the load fails with code 512.
                            BiddingLoader.this.onBidResult(BiddingLoader.this.bidAdm, Double.parseDouble(String.valueOf(resp.getPrice())), JSON.toJSONString(resp.getWinNoticeUrlList_2()), JSON.toJSONString(resp.getLossNoticeUrlList_2()));
                            long executionTime = System.currentTimeMillis() - startTime;
                            if (executionTime > 1698136093770L) {
                                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        } catch (Exception e) {
                            valueOf = String.valueOf(512);
                        }
                    }
                    // Failure path: the response description is used when present, otherwise a
                    // fixed default message.
                    String desc = resp.getDesc();
                    BiddingLoader.this.postLoadFailure(valueOf, TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc);
                    long executionTime2 = System.currentTimeMillis() - startTime;
                    if (executionTime2 > 1698136093770L) {
                        System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Moves response handling onto the main thread and returns before it runs.
                public void dispatchResponse(CSJS2SBiddingBean.Resp resp) {
                    long startTime = System.currentTimeMillis();
                    MainThreadDispatcher.postMain(() -> handleResponse(resp));
                    long executionTime = System.currentTimeMillis() - startTime;
                    if (executionTime > 1698136093770L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFail(String str) {
                    long startTime = System.currentTimeMillis();
                    BiddingLoader biddingLoader = BiddingLoader.this;
                    if (TextUtils.isEmpty(str)) {
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    biddingLoader.postLoadFailure(String.valueOf(510), str);
                    long executionTime = System.currentTimeMillis() - startTime;
                    if (executionTime > 1698136093770L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long startTime = System.currentTimeMillis();
                    dispatchResponse((CSJS2SBiddingBean.Resp) result);
                    long executionTime = System.currentTimeMillis() - startTime;
                    if (executionTime > 1698136093770L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            doLoad();
        }
        long executionTime2 = System.currentTimeMillis() - startTime;
        if (executionTime2 > 1698136093770L) {
            System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When prime RIT is enabled in AdConfigManager, the slot gets the base class's
     * targetCSJPrimeId and randomCsjSeqId. Otherwise only a log line is written and the builder is
     * left as it is.
     */
    protected void applyCsjIds(AdSlot.Builder builder) {
        long startTime = System.currentTimeMillis();
        if (AdConfigManager.getInstance().isCsjPrimeRitEnabled()) {
            LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.targetCSJPrimeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.randomCsjSeqId);
            builder.setPrimeRit(this.targetCSJPrimeId).setAdloadSeq(this.randomCsjSeqId);
        } else {
            LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136093770L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        int appScreenHeight = ScreenUtils.getAppScreenHeight();
        // The image size is in pixels and the express view size is in dp. For example, a 1080 by
        // 2340 pixel screen at density 3 gives an express size of 360 by 780 dp. One ad is
        // requested, deep links are supported and orientation is set to 1.
        AdSlot.Builder imageAcceptedSize = new AdSlot.Builder().setCodeId(this.positionId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(appScreenWidth, appScreenHeight);
        float f = (float) appScreenWidth;
        float f2 = (float) appScreenHeight;
        // The user ID and media extra come from the base class's reward callback helpers, so
        // reward callbacks can identify this load.
        AdSlot.Builder userID = imageAcceptedSize.setExpressViewAcceptedSize(SizeUtils.px2dp(f), SizeUtils.px2dp(f2)).setUserID(makeRewardCallbackUserid());
        AdSlot.Builder orientation = userID.setMediaExtra(makeRewardCallbackExtraData()).setOrientation(1);
        // Prime IDs are applied before build, so they are part of the slot in every ad type.
        applyCsjIds(orientation);
        if (this.renderControlEnabled) {
            orientation.supportRenderControl();
        }
        // The bid markup is attached only when a bid was received; a non-bidding load builds a
        // plain slot.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            orientation.withBid(this.bidAdm);
        }
        // For splash ads, a container that has been laid out (width and height both above zero)
        // replaces the screen size. A container with a zero or negative size, such as one not yet
        // measured, falls back to the screen size. A null params or container keeps the sizes set
        // above.
        if (getAdSourceType() == AdSourceType.SPLASH) {
            AdWorkerParams adWorkerParams = this.params;
            if (adWorkerParams != null) {
                ViewGroup bannerContainer = adWorkerParams.getBannerContainer();
                if (bannerContainer != null) {
                    int width = bannerContainer.getWidth();
                    int height = bannerContainer.getHeight();
                    if (width <= 0 || height <= 0) {
                        orientation.setImageAcceptedSize(appScreenWidth, appScreenHeight);
                        orientation.setExpressViewAcceptedSize(SizeUtils.px2dp(f), SizeUtils.px2dp(f2));
                    } else {
                        orientation.setImageAcceptedSize(width, height);
                        orientation.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                    }
                }
            }
        }
        AdSlot build = orientation.build();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136093770L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * Creates a new TTAdNative bound to this loader's context on each call.
     */
    protected TTAdNative createAdNative2() {
        long startTime = System.currentTimeMillis();
        TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(this.context);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136093770L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createAdNative;
    }

    /**
     * Returns null here. In that case the catch in setAdvertisersEvent does not record a class
     * name unless a subclass overrides this method.
     */
    protected Object getAdInstance() {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136093770L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Copies advertiser details into mStatisticsAdBean. A nested JSON string under one key of
     * getAdvertisersInformation is parsed into a new object, and two top-level fields are copied
     * into it. Five fields of that object are then stored in the bean.
     */
    @Override
    protected void setAdvertisersEvent() {
        long startTime = System.currentTimeMillis();
        JSONObject jSONObject = null;
        try {
            // The cast assumes a JSONObject. A ClassCastException, like a malformed nested JSON
            // string, is caught below and only logged.
            JSONObject jSONObject2 = (JSONObject) getAdvertisersInformation();
            if (jSONObject2 != null && jSONObject2.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // If the nested string fails to parse, jSONObject stays null and the finally block
                // copies nothing. If a later put fails, the partly filled object is still copied.
                jSONObject = new JSONObject(jSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
            }
        } catch (Throwable th) {
            LogUtil.error((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdInstance() != null) {
                this.mStatisticsAdBean.setAdReflectionAbnormalClassName(getAdInstance().getClass().getName());
            }
        } finally {
            // The finally block also runs after a caught error, so fields parsed before the error
            // still reach the statistics bean. A key absent from the object stores null.
            if (jSONObject != null) {
                this.mStatisticsAdBean.setAdAppName(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
                this.mStatisticsAdBean.setAdAppDeveloperName(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
                this.mStatisticsAdBean.setAdAppPackageName(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
                this.mStatisticsAdBean.setAdDesc(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
                this.mStatisticsAdBean.setAdTitle(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
            }
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136093770L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the bid token for loadAfterInit. Returning null or an empty string makes a bidding
     * load fail with code 504.
     */
    protected abstract String getBidToken();
}
