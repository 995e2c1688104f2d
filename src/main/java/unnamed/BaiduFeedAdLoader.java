/*
 * Loads a single Baidu native feed ad and reports its bidding outcome back to the Baidu SDK.
 * loadAfterInit starts the request. On success, onNativeLoad stores the first NativeResponse, sets
 * the price when the source matches, wraps the response as nativeAdData and notifies the listener.
 * On failure, the callbacks record a fail stat and call loadNext. Later, doShow reports a win once
 * the ad is shown, and biddingECPMLoss reports a loss. Both read the shared nativeResponse, so
 * they only reach the SDK after a load has succeeded.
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

/**
 * Feed ad loader backed by the Baidu native ad SDK.
 */
public class BaiduFeedAdLoader extends EcpmAdLoader {

    /**
     * First response from the latest successful load. It stays null until onNativeLoad receives a
     * non-empty list, and every bidding report is skipped while it is null.
     */
    private NativeResponse nativeResponse;
    /**
     * One manager per loader, created in the constructor and reused by each loadAfterInit call.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, str);
        // Reads positionId after the super constructor has run, so the manager is bound to the
        // position configured by the superclass.
        this.nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    /**
     * Runs the superclass loss handling first. Then, only if an ad was loaded, it tells the Baidu
     * response it lost, passing the price text from describeEcpm and the code map that
     * getSourceTypeCodes builds for the winning loader.
     */
    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        if (this.nativeResponse != null) {
            String describeEcpm = describeEcpm();
            HashMap sourceTypeCodes = getSourceTypeCodes(adLoader);
            String str = this.AD_LOG_TAG;
            // Logs source type, position id, price text and codes before the loss is reported, so
            // the log reflects what the SDK receives.
            LogUtil.debug(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + describeEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTypeCodes.toString());
            this.nativeResponse.biddingFail(describeEcpm, sourceTypeCodes);
        }
        // Measures how long the method body took and prints it only when it exceeds the fixed
        // threshold. The same pattern closes the other methods and callbacks here.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136092659L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The cast requires the object that onNativeLoad stored in nativeAdData to be a
        // BaseAdView. When no ad is loaded, the listener is not attached, but renderNativeView
        // still runs below.
        BaseAdView<?> nativeAdData = (BaseAdView<?>) this.nativeAdData;
        if (nativeAdData != null) {
            // The dispatcher forwards events to the loader's adListener. Only onAdShowed is
            // extended, to add the bidding report.
            nativeAdData.setAdListener(new AdListenerDispatcher(this.adListener, null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Forwards the show event first. After that, a win is reported only for a
                    // matched source with a loaded response, using the response's own ECPM level
                    // as the winning price.
                    super.onAdShowed();
                    if (BaiduFeedAdLoader.this.isMatchedSource() && BaiduFeedAdLoader.this.nativeResponse != null) {
                        BaiduFeedAdLoader baiduFeedAdLoader = BaiduFeedAdLoader.this;
                        LogUtil.debug(baiduFeedAdLoader.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.nativeResponse.getECPMLevel());
                        BaiduFeedAdLoader.this.nativeResponse.biddingSuccess(BaiduFeedAdLoader.this.nativeResponse.getECPMLevel());
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1698136092659L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Rendering happens after the listener is attached, so the show callback is in place
        // before the view can report itself shown.
        renderNativeView();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136092659L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads an inner field of the response by reflection. A failed lookup surfaces as a Throwable
     * that the caller must handle.
     */
    @Override
    protected Object getAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the SDK's inner ad object out of the response by reflection
        Object obj = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136092659L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Always reports FEED, regardless of what was loaded.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136092659L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Delegates to the superclass unchanged, so this loader follows the base rule for ECPM
     * calculation.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isSupportCalculateECPM = super.isSupportCalculateECPM();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136092659L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSupportCalculateECPM;
    }

    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        // Request parameters come from the superclass builder, and the app sid is taken from the
        // global AdCoreConfig. Both are set before loadFeedAd so the request carries them.
        RequestParameters requestParameters = buildBaiduRequestParams().build();
        this.nativeManager.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        // The request completes asynchronously: this method returns at once, and exactly one of
        // the load or failure callbacks below decides the outcome.
        this.nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1698136092659L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // Joins the error code and message into one text. That text is both logged and
                // recorded as the fail stat, and then loadNext hands the position to the next
                // source in the chain.
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                String str3 = BaiduFeedAdLoader.this.AD_LOG_TAG;
                LogUtil.error(str3, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                BaiduFeedAdLoader.this.loadFailStat(str2);
                BaiduFeedAdLoader.this.loadNext();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1698136092659L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(BaiduFeedAdLoader.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure, handled like onNoAd. The early return
                // leaves nativeResponse at whatever value it held before.
                if (list == null || list.size() == 0) {
                    BaiduFeedAdLoader.this.loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAdLoader.this.loadNext();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1698136092659L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first response is used; any further responses in the list are ignored.
                BaiduFeedAdLoader.this.nativeResponse = list.get(0);
                // The price is set only for a matched source, with parseEcpm converting the
                // response's ECPM level into the current price.
                if (BaiduFeedAdLoader.this.isMatchedSource()) {
                    BaiduFeedAdLoader baiduFeedAdLoader = BaiduFeedAdLoader.this;
                    baiduFeedAdLoader.setCurADSourceEcpmPrice(baiduFeedAdLoader.parseEcpm(baiduFeedAdLoader.nativeResponse.getECPMLevel()));
                }
                Context context = BaiduFeedAdLoader.this.context;
                BaiduFeedAdLoader baiduFeedAdLoader2 = BaiduFeedAdLoader.this;
                // The wrapper is built before onAdLoaded, so a listener that shows the ad right
                // away finds nativeAdData ready.
                baiduFeedAdLoader2.nativeAdData = new NativeAdWrapper(context, baiduFeedAdLoader2.nativeResponse, BaiduFeedAdLoader.this.adListener);
                IAdListener iAdListener = BaiduFeedAdLoader.this.adListener;
                // A null listener is allowed; the ad is still stored and can be shown later.
                if (iAdListener != null) {
                    iAdListener.onAdLoaded();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1698136092659L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String str) {
                // Handled the same way as onNativeFail: a combined code-and-message text goes to
                // the log and fail stat, then loadNext.
                long currentTimeMillis = System.currentTimeMillis();
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                String str3 = BaiduFeedAdLoader.this.AD_LOG_TAG;
                LogUtil.error(str3, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                BaiduFeedAdLoader.this.loadFailStat(str2);
                BaiduFeedAdLoader.this.loadNext();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1698136092659L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.error(BaiduFeedAdLoader.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1698136092659L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(BaiduFeedAdLoader.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1698136092659L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The timing here covers only request setup, not the asynchronous load.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136092659L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
