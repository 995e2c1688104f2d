/*
 * Loads reward-video ads through GDTAdSdk and takes part in price bidding on top of BaseAdLoader,
 * either server-to-server (bidding mode 1) or client-side. When the loader's property is 5 and the
 * mode is 1, loadAfterInit first asks GdtBidClient for a bid using the SDK buyer id. The reply is
 * moved to the main thread: a usable bid goes on through uploadBid, and any failure ends in
 * loadFailStat, loadNext and a report through reportEvent. In any other case the stored bid token
 * and price are cleared and startLoad runs directly. Win and loss notice URLs from the base loader
 * are filled by replacing fixed placeholder keys and then requested. Client-side win and loss
 * outcomes go to subclasses through notifyBidWin and notifyBidResult, and getActivity caches the
 * host Activity in a weak reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.AdSourceTypeHelper;
import com.telmeno.core.adcore.ad.loader.BaseAdLoader;
import com.telmeno.core.adcore.ad.loader.config.AdConfigManager;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.AdRender;
import com.telmeno.core.adcore.ad.view.style.ViewStyle;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.net.BiddingResultListener;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.gdtcore.GDTSource;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import com.syvetor.base.utils.HashUtils;

/**
 * Subclasses must supply notifyBidResult and notifyBidWin; the base-class fields property,
 * winnerPrice, biddingPrice, winNoticeUrl, lossNoticeUrl, bidToken and bidEcpm are read and
 * written here as state shared with BaseAdLoader.
 */
public abstract class BiddingRewardVideoLoader extends BaseAdLoader {
    /**
     * Placeholder token in the notice URLs that reportImpression and reportEvent replace with a
     * price, or with an empty string when that price is 0.
     */
    private static final String KEY_AD_INDEX = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Placeholder in the loss notice URL that reportEvent replaces with its result string
     * argument.
     */
    private static final String KEY_BID_RESULT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Placeholder in the loss notice URL that reportEvent replaces with its third, integer
     * argument, for example 1 from reportBidding or 4 after a failed bid request.
     */
    private static final String KEY_BID_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Weak so the loader does not keep the Activity alive; getActivity refills it whenever it is
     * null or has been cleared.
     */
    protected WeakReference<Activity> activityRef;
    /**
     * Read once per instance at construction; the value 1 selects the server-to-server path in
     * isBiddingModeS2s, loadAfterInit, reportImpression, reportEvent and updateEcpmPrice.
     */
    protected final int biddingMode = AdConfigManager.getInstance().getBiddingMode();

    public BiddingRewardVideoLoader(Context context, AdSource adSource,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
        // Called only to fill activityRef early; the returned Activity is discarded here.
        getActivity();
    }

    /**
     * Failure callback for the win notice request sent by reportImpression; it only logs, so a
     * failed notice is not sent again.
     */
    private void onWinNoticeError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // elapsed-time trace; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure callback for the request sent by reportEvent; it only logs.
     */
    private void logReportError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the win notice request from reportImpression; the response body is not
     * inspected.
     */
    private void onWinNoticeSuccess(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets the anonymous bid listener in loadAfterInit call loadNext on its
     * outer loader.
     */
    static void access$10800(BiddingRewardVideoLoader biddingRewardVideoLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        biddingRewardVideoLoader.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge for the bid listener to record a load failure with the given message through
     * loadFailStat.
     */
    static void access$11900(BiddingRewardVideoLoader biddingRewardVideoLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        biddingRewardVideoLoader.loadFailStat(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge for the bid listener to pass a won bid to uploadBid: the token, the price
     * already divided by 100, and the two URLs taken from the bid.
     */
    static void access$14700(BiddingRewardVideoLoader biddingRewardVideoLoader, String str, Double d, String str2,
            String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        biddingRewardVideoLoader.uploadBid(str, d, str2, str3);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies a placement request id into the statistics bean only when the map is non-null and the
     * looked-up value is a String; a missing key or any other type leaves the current id
     * unchanged.
     */
    protected void applyPlacementRequestId(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (obj instanceof String) {
                this.mStatisticsAdBean.setPlacementRequestId((String) obj);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.telmeno.core.adcore.ad.loader.BaseAdLoader
    protected void biddingECPMLoss(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        if (isBiddingMode() && !isBiddingModeS2s()) {
            // This default result code is replaced when the given loader's source type differs
            // from a fixed type, so the subclass receives one of two codes together with
            // winnerPrice.
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (!adLoader.getSource().getSourceType()
                    .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            notifyBidResult(str, this.winnerPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.telmeno.core.adcore.ad.loader.BaseAdLoader
    protected void biddingECPMWin(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.biddingECPMWin(adLoader);
        if (isBiddingMode() && !isBiddingModeS2s()) {
            notifyBidWin();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected abstract void notifyBidResult(String str, int i);

    protected abstract void notifyBidWin();

    @Override // com.telmeno.core.adcore.ad.loader.BaseAdLoader
    protected void reportBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reports through reportEvent with a hash of the winning loader's source type as the
        // result, winnerPrice as the price and 1 as the third value; winnerLoader must be set
        // before this runs, or the call chain throws a NullPointerException.
        reportEvent(HashUtils.hashString(this.winnerLoader.getSource().getSourceType()), this.winnerPrice, 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.telmeno.core.adcore.ad.loader.BaseAdLoader
    protected void reportImpression() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only mode 1 bids on a property 5 loader with a win notice URL send a notice; the
        // placeholder becomes biddingPrice, so 350 gives 350 and 0 gives an empty value.
        String str = this.winNoticeUrl;
        if (str != null && this.property == 5 && this.biddingMode == 1) {
            String key = KEY_AD_INDEX;
            int i = this.biddingPrice;
            // The filled URL is stored back into winNoticeUrl, so the placeholder is gone after
            // the first call.
            this.winNoticeUrl = str.replace(key, i == 0 ? "" : String.valueOf(i));
            ((NetRequest) NetRequest.requestBuilder(AdCoreConfig.getApplication())
                    .url(this.winNoticeUrl).success(response -> onWinNoticeSuccess(response))
                    .fail(error -> onWinNoticeError(error)).build()).request();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.telmeno.core.adcore.ad.loader.BaseAdLoader
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Source type resolution is delegated to AdSourceTypeHelper with this loader as its input.
        AdSourceType type = AdSourceTypeHelper.resolve(this);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override // com.telmeno.core.adcore.ad.loader.BaseAdLoader
    protected boolean isBiddingModeS2s() {
        long currentTimeMillis = System.currentTimeMillis();
        // True only for mode 1; any other configured mode counts as client-side whenever bidding
        // is on.
        boolean z = this.biddingMode == 1;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override // com.telmeno.core.adcore.ad.loader.BaseAdLoader
    protected boolean isSupportC2s() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Client-side bidding is reported as supported for every instance, whatever biddingMode
        // holds.
        return true;
    }

    @Override // com.telmeno.core.adcore.ad.loader.BaseAdLoader
    public boolean isSupportCache() {
        long currentTimeMillis = System.currentTimeMillis();
        // Caching is offered only while an Activity can be resolved; getActivity may also refresh
        // activityRef as a side effect.
        boolean z = getActivity() != null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override // com.telmeno.core.adcore.ad.loader.BaseAdLoader
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        // The server-to-server path needs property 5 (RewardCodes.PROPERTY_BIDDING) and mode 1;
        // any other combination falls through to a plain load with the previous bid cleared.
        if (this.property == 5) {
            int i = this.biddingMode;
            if (i == 1) {
                // The buyer id is obtained from the SDK with an empty parameter map; without it no
                // bid request can be made.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(buyerId)) {
                    // An empty buyer id ends this source at once: the failure is recorded, the
                    // next source is tried, and the method returns before any request.
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1698136093829L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The bid request carries the app id from the GDTSource, this position id, the
                // buyer id and this.ip; its listener handles both success and failure.
                GdtBidClient.getInstance().requestBid(getGdtAppId(), this.positionId, buyerId, this.ip,
                        new BiddingResultListener() {
                            // Queues failure handling on the main thread, so loadNext and the
                            // report run there whichever thread delivered the result.
                            private void postBidResult(String str, String str2) {
                                long currentTimeMillis = System.currentTimeMillis();
                                MainThreadDispatcher.postMain(() -> onBidResultReady(str, str2));
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1698136093829L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            private void onBidResultReady(String str, String str2) {
                                long currentTimeMillis = System.currentTimeMillis();
                                // Order on failure: move on to the next source, record the failure
                                // as code, separator and message joined, then report with an empty
                                // result, price 0 and third value 4, which RewardCodes names
                                // BIDDING_EVENT_TYPE_CUSTOM.
                                BiddingRewardVideoLoader.access$10800(BiddingRewardVideoLoader.this);
                                BiddingRewardVideoLoader.access$11900(BiddingRewardVideoLoader.this,
                                        str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                                BiddingRewardVideoLoader.this.reportEvent("", 0, 4);
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1698136093829L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            private void handleBidResponse(GDTS2SBiddingBean.Resp resp) {
                                long currentTimeMillis = System.currentTimeMillis();
                                // Only the first bid of the first seat is used; any further seats
                                // or bids in the response are ignored.
                                String token = resp.getToken();
                                List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                                checkBid:
                                {
                                    if (!seatbidList.isEmpty()) {
                                        List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                                        if (!bidList.isEmpty()) {
                                            GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                            if (String.valueOf(bid.getPrice()) != null) {
                                                try {
                                                    // The bid price is divided by 100.0, so 1234 becomes
                                                    // 12.34 before uploadBid receives it.
                                                    Double price = bid.getPrice() / 100.0;
                                                    BiddingRewardVideoLoader.access$14700(BiddingRewardVideoLoader.this,
                                                            token, price, bid.getNurl(), bid.getLurl());
                                                } catch (Exception e) {
                                                    // report the response as a failed bid instead
                                                    break checkBid;
                                                }
                                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                                if (elapsed > 1698136093829L) {
                                                    System.out.println(elapsed
                                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                }
                                                // Returning here skips the failure path; leaving the
                                                // labeled block any other way (empty seat list,
                                                // empty bid list or an exception) leads to it.
                                                return;
                                            }
                                        }
                                    }
                                }
                                // Failure code 512 is used when the response carries no reason
                                // code; a non-empty nbr replaces it.
                                String code = String.valueOf(512);
                                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (!TextUtils.isEmpty(resp.getNbr())) {
                                    code = resp.getNbr();
                                    // Each known reason code appends its own text to the base
                                    // message; an unknown code keeps the base message but still
                                    // reports that code.
                                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    }
                                }
                                // Code and message go to postBidResult, which queues them for the
                                // main thread; for example, no bid and an empty nbr give code 512.
                                postBidResult(code, message);
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1698136093829L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            public void onBidResponse(GDTS2SBiddingBean.Resp resp) {
                                long currentTimeMillis = System.currentTimeMillis();
                                // The response is handled on the main thread, and failures found
                                // there are posted once more through postBidResult.
                                MainThreadDispatcher.postMain(() -> handleBidResponse(resp));
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1698136093829L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onFail(String str) {
                                long currentTimeMillis = System.currentTimeMillis();
                                // Request failures use code 510 together with the listener's
                                // message.
                                postBidResult(String.valueOf(510), str);
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1698136093829L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onSuccess(Object obj) {
                                long currentTimeMillis = System.currentTimeMillis();
                                // The result object is cast to the response type; any other type
                                // raises a ClassCastException inside this callback.
                                onBidResponse((GDTS2SBiddingBean.Resp) obj);
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1698136093829L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
            } else {
                // Property 5 with a mode other than 1: clears any earlier server-side bid token
                // and price before a plain load.
                this.bidToken = null;
                this.bidEcpm = null;
                this.startLoad();
            }
        } else {
            // Not a bidding source: the same reset and a direct load.
            this.bidToken = null;
            this.bidEcpm = null;
            this.startLoad();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * IAdListener2 receivers get the code and message wrapped in ErrorInfo; a plain IAdListener
     * only hears that showing failed, and a null listener gets nothing.
     */
    protected void notifyShowFailed(int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener iAdListener2 = this.adListener;
        if (iAdListener2 != null) {
            if (iAdListener2 instanceof IAdListener2) {
                ((IAdListener2) iAdListener2).onAdShowFailed(new ErrorInfo(i, str));
            } else {
                iAdListener2.onAdShowFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void updateEcpmPrice(int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Chooses the price source: mode 1 bidding uses the stored bidEcpm, client-side bidding
        // uses the integer i scaled by 100, and non-bidding sources parse the string.
        if (this.property == 5) {
            if (this.biddingMode == 1) {
                Double bidEcpm = this.bidEcpm;
                // A null bidEcpm, such as after a cleared bid, leaves the price untouched.
                if (bidEcpm != null) {
                    setCurADSourceEcpmPrice(bidEcpm);
                }
            } else if (i != -1) {
                setCurADSourceEcpmPrice(i / 100.0);
            }
        } else {
            try {
                // For example the text 3.5 sets 3.5; null or non-numeric text throws, and the
                // exception is swallowed below.
                setCurADSourceEcpmPrice(Double.valueOf(str));
            } catch (Exception e) {
                // not a number: the current price stays
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void reportEvent(String str, int i, int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str2 = this.lossNoticeUrl;
        // Sent only for mode 1 bids on a property 5 loader that have a loss notice URL; all three
        // placeholders are replaced and the result is written back to lossNoticeUrl before the
        // request.
        if (str2 != null && this.property == 5 && this.biddingMode == 1) {
            // Example: reportEvent with an empty result, 0 and 4 blanks the price and result
            // placeholders and puts 4 in the third.
            this.lossNoticeUrl = str2
                    .replace(KEY_AD_INDEX, i == 0 ? "" : String.valueOf(i)).replace(KEY_BID_RESULT,
                            str)
                    .replace(KEY_BID_SECOND, String.valueOf(i2));
            // Logs the filled URL before sending it.
            LogUtil.debug(AD_LOG_TAG +
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.lossNoticeUrl);
            ((NetRequest) NetRequest.requestBuilder(AdCoreConfig.getApplication())
                    .url(this.lossNoticeUrl).success(response -> logReportSuccess(response))
                    .fail(error -> logReportError(error)).build()).request();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected RewardVideoAD createRewardVideoAd(Context context, String str, RewardVideoADListener rewardVideoADListener,
            String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAD rewardVideoAD;
        Boolean bool = null;
        // mutedConfig maps to the SDK flag: 0 leaves it unset so the shorter constructors are
        // used, 1 gives false, and any other value gives true.
        int i = this.mutedConfig;
        if (i != 0) {
            bool = Boolean.valueOf(!(i == 1));
        }
        // An empty str2 picks the constructors without that argument; when str2 is present but no
        // flag is set, true is passed explicitly because that constructor needs the flag.
        if (TextUtils.isEmpty(str2)) {
            if (bool == null) {
                rewardVideoAD = new RewardVideoAD(context, str, rewardVideoADListener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, str, rewardVideoADListener, bool.booleanValue());
            }
        } else if (bool != null) {
            rewardVideoAD = new RewardVideoAD(context, str, rewardVideoADListener, bool.booleanValue(), str2);
        } else {
            rewardVideoAD = new RewardVideoAD(context, str, rewardVideoADListener, true, str2);
        }
        // Every ad created here carries server-side reward verification data: the user id and
        // custom data from makeRewardCallbackUserid and makeRewardCallbackExtraData.
        rewardVideoAD.setServerSideVerificationOptions(
                new ServerSideVerificationOptions.Builder().setUserId(makeRewardCallbackUserid())
                        .setCustomData(makeRewardCallbackExtraData()).build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAD;
    }

    public String getGdtAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Assumes the source is a GDTSource; any other AdSource type makes the cast throw
        // ClassCastException.
        String appId = ((GDTSource) getSource()).getAppId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    @Override // com.telmeno.core.adcore.ad.loader.BaseAdLoader
    protected void setAdvertisersEvent() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = null;
        try {
            // Reads the advertiser data from getAdvertisersInformation, which must be a JSONObject
            // or null for the cast to succeed.
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation != null) {
                jSONObject = new JSONObject();
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // One field of the advertiser data is itself JSON text; it is parsed, with a
                // fallback string when the field is absent, and two more fields are copied from
                // it.
                JSONObject jSONObject3 = new JSONObject(
                        advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        jSONObject3.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        jSONObject3.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable th) {
            // A parse or put failure is logged, not rethrown; the finally block still applies
            // whatever fields were copied before the failure, and the rest stay null.
            th.printStackTrace();
            LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Fields reach the statistics bean only if advertiser data was present; optString with
            // a null default leaves missing fields null.
            if (jSONObject != null) {
                this.mStatisticsAdBean
                        .setAdAppName(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.mStatisticsAdBean
                        .setAdAppDeveloperName(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.mStatisticsAdBean
                        .setAdAppPackageName(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.mStatisticsAdBean.setAdDesc(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.mStatisticsAdBean.setAdTitle(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1698136093829L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    protected Activity getActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        Activity activity = null;
        // The cached reference is reused while it still points to an Activity; otherwise the
        // context is tried first and the top Activity second.
        if (this.activityRef == null || this.activityRef.get() == null) {
            Activity activityByContext = ActivityUtils.getActivityByContext(this.context);
            if (activityByContext == null) {
                activityByContext = ActivityUtils.getTopActivity();
            }
            // The new reference is stored even when both lookups fail, so the next call tries the
            // lookup again.
            this.activityRef = new WeakReference<>(activityByContext);
            if (this.activityRef.get() != null) {
                activity = this.activityRef.get();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1698136093829L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return activity;
        }
        Activity activity2 = this.activityRef.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity2;
    }

    @Override // com.telmeno.core.adcore.ad.loader.BaseAdLoader
    protected AdRender wrapperRender(AdRender hVar) {
        long currentTimeMillis = System.currentTimeMillis();
        // Wraps the given render in AdViewWrapper before the base loader uses it.
        AdRender qVar = new AdViewWrapper(hVar);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return qVar;
    }

    @Override // com.telmeno.core.adcore.ad.loader.BaseAdLoader
    protected ViewStyle wrapperRender(ViewStyle viewStyle) {
        long currentTimeMillis = System.currentTimeMillis();
        // View styles are wrapped the same way, in TimingViewStyleWrapper.
        ViewStyle viewStyle2 = new TimingViewStyleWrapper(viewStyle);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewStyle2;
    }

    /**
     * The code above uses the literal values 5, -1 and 4 that match these names, so changing a
     * constant here alone does not change that behavior.
     */
    public interface RewardCodes {
        public static final int BIDDING_EVENT_TYPE_CUSTOM = 4;
        public static final int PROPERTY_BIDDING = 5;
        public static final int REWARD_CODE_BIDDING = 3;
        public static final int REWARD_CODE_C2S = 2;
        public static final int REWARD_CODE_S2S = 1;
        public static final int VALUE_NO_VALUE = -1;
    }

    /**
     * Success callback for the reportEvent request; it only logs.
     */
    private void logReportSuccess(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debug(AD_LOG_TAG +
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
