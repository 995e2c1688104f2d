/*
 * Loads Kuaishou ads either directly or through server-to-server bidding. In bidding mode it gets
 * a bid token from the SDK load manager and sends it, with positionId and ip, to
 * KuaiShouBidRequester. It then writes the first bid's ecpm into its win URL, stores the rewritten
 * response as JSON in bidResponse and passes price and notice URLs to setBiddingResult.
 * createSceneBuilder later reads bidResponse, so the subclass's ad request carries the bid. Every
 * failure is posted to the main thread and ends in handleLoadFailure. Win and loss notices fill
 * URL templates and fire requests whose outcome is only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base loader for Kuaishou ads with server-to-server bidding support.
 */
public abstract class KuaishouBidLoader extends AdLoader {
    /**
     * JSON form of the rewritten bid response. It is set only after a successful bid and stays
     * null in non-bidding mode, so createSceneBuilder then attaches nothing.
     */
    protected String bidResponse;

    public KuaishouBidLoader(Context context, AdSource adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adConfig, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    /**
     * Defers handleLoadFailure to the main thread through MainThreadDispatcher. Every failure path
     * of the bidding flow in loadAfterInit goes through here.
     */
    private void postLoadFailure(String statusCode, String errorMsg) {
        MainThreadDispatcher.postMain(() -> handleLoadFailure(statusCode, errorMsg));
    }

    /**
     * Returns null when the SDK has no load manager, which loadAfterInit treats like an empty
     * token (code 504). Building the scene parses positionId, so a non-numeric id throws here.
     */
    private String fetchBidToken() {
        return KsAdSDK.getLoadManager() == null ? null : KsAdSDK.getLoadManager().getBidRequestToken(createSceneBuilder().build());
    }

    /**
     * Loss-notice request callbacks only log; nothing is retried.
     */
    private void onBidRequestSuccess(String response) {
        LogUtil.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onBidRequestError(VolleyError error) {
        LogUtil.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Win-notice request callbacks, likewise log-only.
     */
    private void onC2sSuccess(String response) {
        LogUtil.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onC2sError(VolleyError error) {
        LogUtil.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Does nothing once isTimeOut is set. Otherwise it moves to the next loader, records code and
     * message joined by a separator, and sends a loss notice.
     */
    private void handleLoadFailure(String statusCode, String errorMsg) {
        if (isTimeOut) {
            return;
        }
        loadNext();
        loadFailStat(statusCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
        // Sends nothing when lossNoticeUrl is still null, as when failure happens before any bid
        // arrived.
        sendLossNotice();
    }

    /**
     * A null map or a missing key leaves the placement request id unchanged; any value found is
     * stored through toString.
     */
    protected void applyPlacementRequestId(Map<String, Object> data) {
        if (data != null) {
            Object adRequestId = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adRequestId != null) {
                mStatisticsAdBean.setPlacementRequestId(adRequestId.toString());
            }
        }
    }

    // Fills the loss notice URL template with the winner's data and reports it.
    @Override
    protected void sendLossNotice() {
        if (lossNoticeUrl != null) {
            // Requires winnerLoader to be non-null whenever lossNoticeUrl is set, since its source
            // type is read.
            String adSource = winnerLoader.getSource().getSourceType();
            // bidType is 1 for one specific winner source and 2 for any other; only type 2 goes on
            // to pick a failUrl by source.
            int bidType = adSource.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 1 : 2;
            String failUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (bidType == 2) {
                if (adSource.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    failUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (adSource.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    failUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (adSource.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    failUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    failUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            // Three placeholders are replaced in turn with winner price, bid type and failUrl;
            // String.replace swaps every occurrence and leaves the URL unchanged if one is absent.
            // With winnerPrice 150 and a type-2 winner, "150" and "2" go into their slots.
            String reasonString = lossNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winnerPrice)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(bidType)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), failUrl);
            LogUtil.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + lossNoticeUrl);
            LogUtil.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reasonString);
            // The notice's result only reaches the logging callbacks above.
            NetRequest.requestBuilder(AdCoreConfig.getApplication()).url(reasonString).success(this::onBidRequestSuccess).fail(this::onBidRequestError).build().request();
        }
    }

    // Fills the win notice URL template with this ad's ecpm and reports it.
    @Override
    protected void sendWinNotice() {
        if (winNoticeUrl != null) {
            LogUtil.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getEcpmByProperty());
            // Fills this loader's ecpm and secondPrice into the win template; ecpm is read through
            // getEcpmByProperty for both the log and the URL.
            String reasonString = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getEcpmByProperty())).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(secondPrice));
            LogUtil.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reasonString);
            NetRequest.requestBuilder(AdCoreConfig.getApplication()).url(reasonString).success(this::onC2sSuccess).fail(this::onC2sError).build().request();
        }
    }

    @Override
    protected boolean isSupportC2s() {
        // Always true for Kuaishou loaders.
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Ecpm is reported as calculable only in bidding mode.
        return isBiddingMode();
    }

    @Override
    protected void loadAfterInit() {
        // Non-bidding mode skips the token and bid request and goes straight to doLoad.
        if (isBiddingMode()) {
            String bidToken = fetchBidToken();
            if (TextUtils.isEmpty(bidToken)) {
                postLoadFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                KuaiShouBidRequester.getInstance().requestBid(bidToken, positionId, ip, new RequestCallback<KuaiShouS2SBiddingBean.Resp>() {
                    @Override
                    public void onSuccess(KuaiShouS2SBiddingBean.Resp bean) {
                        KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = bean.getKsOriginResponse();
                        String resultCode = String.valueOf(ksOriginResponse.getResult());
                        String resultMsg = ksOriginResponse.getErrorMsg();
                        List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                        // Needs result 1 and at least one bid; otherwise control falls through to
                        // the failure path with the server's own code and message. Only the first
                        // bid is used.
                        if (ksOriginResponse.getResult() == 1 && !adBidsList.isEmpty()) {
                            KuaiShouS2SBiddingBean.AdBids ksAdBids = adBidsList.get(0);
                            if (!TextUtils.isEmpty(String.valueOf(ksAdBids.getBidEcpm()))) {
                                String winUrl = ksAdBids.getWinNoticeUrl();
                                long ecpm = ksAdBids.getEcpm();
                                if (!TextUtils.isEmpty(winUrl)) {
                                    // The ecpm placeholder in the win URL is filled before the URL
                                    // is stored in the response and passed to setBiddingResult.
                                    winUrl = winUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
                                }
                                try {
                                    // Rebuilds the protobuf with the first bid's bidEcpm and
                                    // filled win URL. A null winUrl makes the protobuf setter
                                    // throw, and that or any JSON printing error turns into code
                                    // 512.
                                    ksOriginResponse = ksOriginResponse.toBuilder().setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(ecpm).setWinNoticeUrl(winUrl).build()).build();
                                    bidResponse = JsonFormat.printToString(ksOriginResponse);
                                    // Dividing by 100.0 gives the bid price, for example an ecpm
                                    // of 1234 becomes 12.34.
                                    double bidPrice = ksAdBids.getEcpm() / 100.0;
                                    setBiddingResult(bidResponse, bidPrice, winUrl, ksAdBids.getLossNoticeUrl());
                                    // Returning here skips the shared failure reporting below.
                                    return;
                                } catch (Exception e) {
                                    resultCode = String.valueOf(512);
                                    resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                            }
                        }
                        // An empty code falls back to 512 and an empty message to a fixed default
                        // before the failure is posted.
                        String code = TextUtils.isEmpty(resultCode) ? String.valueOf(512) : resultCode;
                        String msg = TextUtils.isEmpty(resultMsg) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : resultMsg;
                        postLoadFailure(code, msg);
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        // Transport-level failures of the bid request are reported with code 510
                        // and the requester's message.
                        postLoadFailure(String.valueOf(510), errorMessage);
                    }
                });
            }
        } else {
            doLoad();
        }
    }

    /**
     * Without a load manager it moves to the next loader and records a failure instead of running;
     * otherwise the runnable runs at once on the caller's thread.
     */
    protected void runWhenSdkReady(Runnable runnable) {
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
    }

    protected KsScene.Builder createSceneBuilder() {
        // positionId must parse as a long, otherwise NumberFormatException is thrown.
        KsScene.Builder sceneBuilder = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> rewardCallbackExtraData = new HashMap<>();
        // The reward callback carries the user id and extra data under two fixed keys.
        rewardCallbackExtraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), makeRewardCallbackUserid());
        rewardCallbackExtraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), makeRewardCallbackExtraData());
        sceneBuilder.rewardCallbackExtraData(rewardCallbackExtraData);
        // Attaching the stored bid response makes the ad load serve the bid that was won; without
        // one the scene is a plain request.
        if (!TextUtils.isEmpty(bidResponse)) {
            sceneBuilder.setBidResponse(bidResponse);
        }
        return sceneBuilder;
    }

    @Override
    protected void setAdvertisersEvent() {
        AdInfo adInfo;
        try {
            // Any error fetching or casting the advertiser info is logged and leaves the
            // statistics untouched.
            adInfo = (AdInfo) getAdvertisersInformation();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (adInfo != null && adInfo.adBaseInfo != null) {
            // With an app name, developer and package names are recorded as well; otherwise the
            // product name stands in as the app name. The ad description is recorded in both
            // cases.
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.appName);
                mStatisticsAdBean.setAdAppDeveloperName(adInfo.adBaseInfo.corporationName);
                mStatisticsAdBean.setAdAppPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.productName);
            }
            mStatisticsAdBean.setAdDesc(adInfo.adBaseInfo.adDescription);
        }
    }
}
