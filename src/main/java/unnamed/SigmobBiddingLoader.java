/*
 * Loads an ad through a server-side bid when the position is in bidding mode, and sends the bid
 * outcome afterwards. loadAfterInit asks BidManager for a bid, passing the app id, position id and
 * SDK token. The answer is handled on the main thread: a usable price goes to k together with the
 * notice and loss URLs, and anything else falls through to loadNext, a failure stat and e. e fills
 * the placeholder tokens in d with an encrypted index, a status and a mapped source type, then
 * sends d; f fills the token in c_3 with the encrypted eCPM and sends it. Outside bidding mode,
 * loading goes straight to j.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.L;
import com.telmeno.core.adcore.ad.loader.O;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.sigmobcore.SigmobSource;
import com.sigmob.windad.WindAds;

import java.math.BigDecimal;
import java.util.List;

public abstract class SigmobBiddingLoader extends L {
    /**
     * These three tokens are placeholders that are searched for and replaced in the d and c_3
     * strings. APP_KEY_TOKEN is used by both e and f, while STATUS_TOKEN and TYPE_TOKEN are used
     * only by e, which also writes TYPE_TOKEN into a debug log.
     */
    private final static String APP_KEY_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String STATUS_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String TYPE_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});

    public SigmobBiddingLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String str) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, str);
    }

    /**
     * Reads the token from the WindAds shared instance at the time of the call, and loadAfterInit
     * sends it with each bid request.
     */
    private String getSdkToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String sDKToken = WindAds.sharedAds().getSDKToken();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136092909L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sDKToken;
    }

    /**
     * This and onBidError are the callbacks of the request sent by e. They only write debug logs,
     * so the outcome of that request changes no loader state.
     */
    private void onBidSuccess(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136092909L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onBidError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136092909L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and onReportError are the callbacks of the request sent by f, and they only log.
     */
    private void onReportSuccess(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136092909L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onReportError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136092909L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the bidding-mode flag unchanged, so eCPM calculation is claimed only for positions
     * in bidding mode.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isBiddingMode = isBiddingMode();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136092909L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isBiddingMode;
    }

    /**
     * Does nothing unless d is set and the loader is in bidding mode. It picks a status and a
     * numeric type, splices them and the encrypted index into d, and stores the result back in d
     * before sending it. Because d is overwritten, a later call finds the tokens already replaced.
     */
    @Override
    protected void e() {
        int bidStatus;
        int mappedType;
        long currentTimeMillis = System.currentTimeMillis();
        if (d != null && isBiddingMode()) {
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            O parentAdLoaderStratifyGroup = getParentAdLoaderStratifyGroup();
            // The status is 2000 when the parent group's P() is true or the loader has timed out,
            // and 2 otherwise; for example, with no parent group and no timeout it is 2.
            if (parentAdLoaderStratifyGroup != null && parentAdLoaderStratifyGroup.P()) {
                bidStatus = 2000;
            } else {
                bidStatus = isTimeOut ? 2000 : 2;
            }
            // 10001 is the fallback type. It is kept when g is null or when the source type
            // matches none of the six cases.
            int adnType = 10001;
            if (g != null) {
                String sourceType = g.getSource().getSourceType();
                char typeIndex = 65535;
                // The hashCode picks a candidate case and equals confirms it, because different
                // strings can share a hash. A hash match that fails equals leaves typeIndex at
                // 65535, which ends in the default branch below.
                switch (sourceType.hashCode()) {
                    case -1818601297:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            typeIndex = 5;
                            break;
                        }
                        break;
                    case -660666483:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            typeIndex = 4;
                            break;
                        }
                        break;
                    case 67034:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            typeIndex = 0;
                            break;
                        }
                        break;
                    case 70423:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            typeIndex = 1;
                            break;
                        }
                        break;
                    case 93498907:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            typeIndex = 2;
                            break;
                        }
                        break;
                    case 1202078029:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            typeIndex = 3;
                            break;
                        }
                        break;
                }
                // Maps the matched index to the number that is sent as the type; for example,
                // index 0 becomes 2, index 5 becomes 1, and no match becomes 10001.
                switch (typeIndex) {
                    case 0:
                        mappedType = 2;
                        break;
                    case 1:
                        mappedType = 3;
                        break;
                    case 2:
                        mappedType = 5;
                        break;
                    case 3:
                        mappedType = 4;
                        break;
                    case 4:
                        mappedType = 6;
                        break;
                    case 5:
                        mappedType = 1;
                        break;
                    default:
                        mappedType = 10001;
                        break;
                }
                adnType = mappedType;
            }
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId, StringDecoder.decode(new byte[]{}, new byte[]{}) + bidStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + TYPE_TOKEN + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnType);
            // The index j_3, as a decimal string, is encrypted with the source's app key. The cast
            // requires getSource() to return a SigmobSource; any other source throws
            // ClassCastException.
            int index = this.j_3;
            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + index);
            String encrypt = SignUtils.encrypt(((SigmobSource) getSource()).getSigmobAppKey(), String.valueOf(index));
            // String.replace swaps every literal occurrence of a token, not a regex match, so
            // repeated placeholders are all filled.
            String replace = d.replace(APP_KEY_TOKEN, encrypt);
            d = replace;
            d = replace.replace(STATUS_TOKEN, String.valueOf(bidStatus)).replace(TYPE_TOKEN, String.valueOf(adnType));
            // After logging, the filled d is passed to g on the object built by j.i with x.N(),
            // and onBidSuccess and onBidError are registered as its response and error callbacks.
            LogUtil.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + d);
            ((com.telmeno.core.base.net.j) com.telmeno.core.base.net.j.i(com.telmeno.core.adcore.core.x.N()).g(d)
                    .e(response -> onBidSuccess(response)).a(error -> onBidError(error)).h()).b();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136092909L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the same guards as e, but on c_3. The eCPM times 100 is rendered through
     * BigDecimal.valueOf, which uses Double.toString and does not round: 1.5 gives "150.0", and
     * 0.07 gives "7.000000000000001". That string is encrypted with the app key and replaces
     * APP_KEY_TOKEN, and the result is written back to c_3, so a second call finds no token left.
     */
    @Override
    protected void f() {
        long currentTimeMillis = System.currentTimeMillis();
        if (c_3 != null && isBiddingMode()) {
            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String bigDecimal = BigDecimal.valueOf(getEcpmByProperty() * 100.0d).toString();
            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bigDecimal);
            String encrypt = SignUtils.encrypt(((SigmobSource) getSource()).getSigmobAppKey(), bigDecimal);
            c_3 = c_3.replace(APP_KEY_TOKEN, encrypt);
            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + c_3);
            ((com.telmeno.core.base.net.j) com.telmeno.core.base.net.j.i(com.telmeno.core.adcore.core.x.N()).g(c_3)
                    .e(response -> onReportSuccess(response)).a(error -> onReportError(error)).h()).b();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136092909L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * In bidding mode this requests a bid asynchronously and returns at once; the result arrives
     * later through the callback below.
     */
    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isBiddingMode()) {
            // Network results come in through onSuccess and onFail. Both paths go through
            // MainThreadDispatcher.postMain, so all handling and loader calls happen on the main
            // thread.
            BidManager.getInstance().requestBid(((SigmobSource) getSource()).getAppId(), positionId, getSdkToken(), new com.telmeno.core.base.net.k() {
                private void postFailure(final String str, final String str2) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // fallbackToNext is posted rather than called directly, so the loader methods
                    // run on the main thread whichever thread reported the failure.
                    MainThreadDispatcher.postMain(() -> fallbackToNext(str, str2));
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1698136092909L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A failure that arrives after the loader has timed out is dropped. Otherwise it
                // moves on with loadNext, records a failure stat joining the code and the message,
                // and then runs e.
                private void fallbackToNext(String str, String str2) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (SigmobBiddingLoader.this.isTimeOut) {
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1698136092909L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        return;
                    }
                    SigmobBiddingLoader.this.loadNext();
                    SigmobBiddingLoader.this.loadFailStat(str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                    SigmobBiddingLoader.this.e();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis3 > 1698136092909L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Late responses that arrive after a timeout are ignored. Only the first bid of
                // the first seat bid counts: its price is parsed as a double and passed to k with
                // the bid id and the two URLs, and then the method returns. Empty lists, an empty
                // price, or any exception from parsing or from k fall through to postFailure with
                // noBidReason.
                private void handleBidResponse(BidResponse bidResponse) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (SigmobBiddingLoader.this.isTimeOut) {
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1698136092909L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        return;
                    }
                    String str = bidResponse.bidId;
                    List<BidResponse.SeatBid> list = bidResponse.seatbids;
                    if (list != null && !list.isEmpty()) {
                        List<BidResponse.SeatBid.Bid> list2 = list.get(0).bids;
                        if (list2 != null && !list2.isEmpty()) {
                            try {
                                BidResponse.SeatBid.Bid bid = list2.get(0);
                                String str2 = bid.price;
                                // An empty price counts as a no-bid rather than an error: for
                                // example, a price of "" skips parsing and reaches postFailure.
                                if (!TextUtils.isEmpty(str2)) {
                                    Double valueOf = Double.valueOf(Double.parseDouble(str2));
                                    SigmobBiddingLoader.this.k(str, valueOf, bid.noticeUrl, bid.lossUrl);
                                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                                    if (currentTimeMillis3 > 1698136092909L) {
                                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        return;
                                    }
                                    return;
                                }
                            } catch (Exception unused) {
                            }
                        }
                    }
                    postFailure(bidResponse.noBidReason, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis4 > 1698136092909L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Hands the response to the main thread, where handleBidResponse does the work.
                public void onBidResponse(final BidResponse bidResponse) {
                    long currentTimeMillis = System.currentTimeMillis();
                    MainThreadDispatcher.postMain(() -> handleBidResponse(bidResponse));
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1698136092909L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFail(String str) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // A transport failure is reported as code 504 with the message, and takes the
                    // same path as a no-bid.
                    postFailure(String.valueOf(504), str);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1698136092909L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object t) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The cast assumes the bid request delivers a BidResponse; any other object
                    // throws ClassCastException here.
                    onBidResponse((BidResponse) t);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1698136092909L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Outside bidding mode, no bid request is made and j handles loading.
            j();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136092909L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
