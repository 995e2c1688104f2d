/*
 * Connects the Baidu native feed-ad SDK to the EcpmAdLoader load-and-bid flow. loadAfterInit asks
 * BaiduNativeManager for feed ads. On success it keeps the first NativeResponse, records its eCPM
 * when isMatchedSource holds, wraps it in NativeAdWrapper as the inherited nativeAdData, and
 * notifies adListener. On a failure or an empty result it calls loadFailStat and then loadNext.
 * doShow expects a finished load: it hooks a listener that reports a bidding win once the ad is
 * shown, then renders. biddingECPMLoss reports a lost bid to the SDK, and every method times
 * itself, printing when the elapsed time passes a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdAdapter extends EcpmAdLoader {
    /**
     * Created once in the constructor for this context and positionId, and reused by every
     * loadFeedAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list; biddingECPMLoss and onAdShowed skip
     * their SDK reports while it is null.
     */
    private NativeResponse nativeResponse;


    public BaiduFeedAdAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener
            , AdWorkerParams adWorkerParams, String adId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, adId);
        // context and positionId are superclass fields filled in by the super constructor, so they
        // are ready to use here.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader winLoader) {
        // Timing pattern repeated in every method: take the start time, run the body, then compare
        // the elapsed milliseconds against the constant below.
        long startTime = System.currentTimeMillis();
            super.biddingECPMLoss(winLoader);
            if (nativeResponse != null) {
                // The price string and the source-type code map both come from superclass helpers;
                // the map is built from the winning loader.
                String biddingEcpmStr = describeEcpm();
                HashMap reason = getSourceTypeCodes(winLoader);
                LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingEcpmStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason.toString());

                // Tells the SDK that this response lost, passing the same price and reason that
                // were just logged.
                nativeResponse.biddingFail(biddingEcpmStr, reason);
            }

            long diff = System.currentTimeMillis() - startTime;
            // Prints the elapsed time only when it exceeds this constant; otherwise nothing is
            // written.
            if (diff > 1698136092656L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    @Override
    protected void doShow(Activity act) {
        long startTime = System.currentTimeMillis();
                // nativeAdData is only set in onNativeLoad; if it is null no listener is attached,
                // but renderNativeView still runs.
                if(nativeAdData != null) {
                    // The dispatcher forwards events to adListener; the override adds a bidding
                    // report on top of the forwarded show event.
                    nativeAdData.setAdListener(new AdListenerDispatcher(adListener, null) {
                        @Override
                        public void onAdShowed() {
                            long startTime = System.currentTimeMillis();
                                // Forward the show event first, so adListener hears it even when
                                // the bidding report below is skipped.
                                super.onAdShowed();
                                if (isMatchedSource() && nativeResponse != null) {
                                    LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdAdapter.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());

                                    // Reports a win using the response's own eCPM level as the
                                    // price.
                                    nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                                }
                            long endTimeStat = System.currentTimeMillis() - startTime;
                            if (endTimeStat > 1698136092656L) {
                                System.out.println(endTimeStat + StringDecoder.decode(new byte[]{}, new byte[]{}));

                            }
                        }
                    });
                }
                // adStyle is set to 2 on every show, before renderNativeView is called.
                adStyle = 2;
                renderNativeView();
        long endTimeStat = System.currentTimeMillis() - startTime;
        if (endTimeStat > 1698136092656L) {
            System.out.println(endTimeStat + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }


    @Override
    protected Object getAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
                // Reads, by reflection through ReflectUtils, the field of nativeResponse whose
                // name is decoded here; a reflection failure is passed on through the declared
                // Throwable.
                final Object obj = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTimeStat = System.currentTimeMillis() - startTime;
        if (endTimeStat > 1698136092656L) {
            System.out.println(endTimeStat + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return obj;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
                // This adapter always reports the FEED type.
                AdSourceType obj = AdSourceType.FEED;
                long endTimeStat = System.currentTimeMillis() - startTime;
                if (endTimeStat > 1698136092656L) {
                    System.out.println(endTimeStat + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
                return obj;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        
            // No override of its own; the superclass decides whether eCPM can be calculated.
            boolean obj = super.isSupportCalculateECPM();
            long endTimeStat = System.currentTimeMillis() - startTime;
            if (endTimeStat > 1698136092656L) {
                System.out.println(endTimeStat + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return obj;
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
                // Request parameters come from the superclass builder, so every load uses the same
                // settings.
                final RequestParameters reqParams = buildBaiduRequestParams().build();
                // The app SID is read from the AdCoreConfig singleton and set before each request,
                // so the request goes out with the current configured value.
                nativeManager.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
                nativeManager.loadFeedAd(reqParams, new BaiduNativeManager.FeedAdListener() {
                    @Override
                    public void onLpClosed() {
                        long startTime = System.currentTimeMillis();
                                // Closing the landing page is reported to adListener as the ad
                                // being closed.
                                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                            long endTimeStat = System.currentTimeMillis() - startTime;
                            if (endTimeStat > 1698136092656L) {
                                System.out.println(endTimeStat + StringDecoder.decode(new byte[]{}, new byte[]{}));

                            }
                    }

                    @Override
                    public void onNativeFail(int errCode, String errMsg) {
                        long startTime = System.currentTimeMillis();
                                // The failure text is the error code, a decoded separator and the
                                // SDK message joined together; the same text is logged and
                                // recorded.
                                String errInfo = errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg;
                                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errInfo);

                                // Record the failure before loadNext, so the statistic is written
                                // before the flow moves on to the next source.
                                loadFailStat(errInfo);
                                loadNext();
                            long endTimeStat = System.currentTimeMillis() - startTime;
                            if (endTimeStat > 1698136092656L) {
                                System.out.println(endTimeStat + StringDecoder.decode(new byte[]{}, new byte[]{}));

                            }
                    }

                    @Override
                    public void onNativeLoad(List<NativeResponse> list) {
                        long startTime = System.currentTimeMillis();
                                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // A null or empty list counts as a failure and takes the same
                                // loadFailStat and loadNext path as an SDK error.
                                if (list == null || list.size() == 0) {
                                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    loadNext();
                                } else {
                                    // Only the first response is used; any further entries in the
                                    // list are ignored.
                                    nativeResponse = list.get(0);
                                    // The price is parsed from the SDK's eCPM level and stored for
                                    // bidding only when isMatchedSource holds; otherwise no price
                                    // is set from this response.
                                    if (isMatchedSource()) {
                                        double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                                        setCurADSourceEcpmPrice(ecpm);
                                    }

                                    // The wrapper is built before onAdLoaded fires, so a listener
                                    // that shows the ad straight away finds nativeAdData already
                                    // set.
                                    nativeAdData = new NativeAdWrapper(context, nativeResponse, adListener);
                                    if (adListener != null) {
                                        adListener.onAdLoaded();
                                    }
                                }
                            long endTimeStat = System.currentTimeMillis() - startTime;
                            if (endTimeStat > 1698136092656L) {
                                System.out.println(endTimeStat + StringDecoder.decode(new byte[]{}, new byte[]{}));

                            }
                    }

                    @Override
                    public void onNoAd(int errCode, String errMsg) {
                        long startTime = System.currentTimeMillis();
                                // No fill is handled exactly like onNativeFail: build the message,
                                // log it, record the failure and move to the next source.
                                String errInfo = errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg;
                                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errInfo);

                                loadFailStat(errInfo);
                                loadNext();
                            long endTimeStat = System.currentTimeMillis() - startTime;
                            if (endTimeStat > 1698136092656L) {
                                System.out.println(endTimeStat + StringDecoder.decode(new byte[]{}, new byte[]{}));

                            }
                    }

                    @Override
                    public void onVideoDownloadFailed() {
                        long startTime = System.currentTimeMillis();
                                // A video download failure is only logged; the loaded ad is kept
                                // and no fallback is triggered.
                                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long endTimeStat = System.currentTimeMillis() - startTime;
                            if (endTimeStat > 1698136092656L) {
                                System.out.println(endTimeStat + StringDecoder.decode(new byte[]{}, new byte[]{}));

                            }
                    }

                    @Override
                    public void onVideoDownloadSuccess() {
                        long startTime = System.currentTimeMillis();
                                // Success is only logged; the load result was already delivered
                                // through onNativeLoad.
                                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long endTimeStat = System.currentTimeMillis() - startTime;
                            if (endTimeStat > 1698136092656L) {
                                System.out.println(endTimeStat + StringDecoder.decode(new byte[]{}, new byte[]{}));

                            }
                    }
                });
                // Measures only this method's own body; each callback above keeps its own separate
                // timer.
                long endTimeStat = System.currentTimeMillis() - startTime;
                if (endTimeStat > 1698136092656L) {
                    System.out.println(endTimeStat + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
    }


}
