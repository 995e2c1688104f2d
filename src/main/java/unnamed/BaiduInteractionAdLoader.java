/*
 * Requests a Baidu feed ad for an interaction slot, keeps the first response for display, and
 * reports the bidding outcome back to Baidu. loadAfterInit starts the asynchronous request. On
 * success, onNativeLoad stores the response, records its ECPM price when the source matches,
 * builds nativeAdData and notifies the listener. Failure and no-ad callbacks record the failure
 * and hand over to the next loader through loadNext. doShow later reports a bidding win when the
 * ad is shown, and biddingECPMLoss reports a loss; both need nativeResponse, so they report
 * nothing before a successful load.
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

public class BaiduInteractionAdLoader extends EcpmAdLoader {
    /**
     * Created once per loader and bound to the inherited positionId, so every load on this loader
     * targets the same slot.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list; the bidding reports and getAdObject
     * all read it.
     */
    private NativeResponse nativeResponse;

    public BaiduInteractionAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkParams, sceneAdId);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    /**
     * Runs the base loss handling first, then tells Baidu this ad lost, but only if a response was
     * actually loaded.
     */
    @Override
    protected void biddingECPMLoss(AdLoader winnerLoader) {
        long currentTime = System.currentTimeMillis();
        super.biddingECPMLoss(winnerLoader);
        if(null != nativeResponse) {
            String message = describeEcpm();
            // Codes describing the winning loader, built from winnerLoader and passed to Baidu
            // alongside the ECPM description.
            HashMap sourceTypeCodes = getSourceTypeCodes(winnerLoader);
            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId+ StringDecoder.decode(new byte[]{}, new byte[]{}) + message +StringDecoder.decode(new byte[]{}, new byte[]{}) +sourceTypeCodes.toString());
            // Reports the loss to the SDK with the same message and codes that were just logged.
            nativeResponse.biddingFail(message, sourceTypeCodes);
        }
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1698136092658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Attaches a listener that reports a bidding win on display, then renders; the listener is
     * attached only when a load produced nativeAdData.
     */
    @Override
    protected void doShow(Activity activity) {
        long currentTime = System.currentTimeMillis();
        if(null != nativeAdData) {
            // The dispatcher wraps adListener, so calling super in the overridden callback still
            // forwards the show event to the original listener.
            nativeAdData.setAdListener(new AdListenerDispatcher(adListener,null) {
                @Override
                public void onAdShowed(){
                    long currentTime = System.currentTimeMillis();
                    super.onAdShowed();
                    // A win is reported only for a matched source with a loaded response, and the
                    // price sent is the response's own ECPM level.
                    if(isMatchedSource() && null != nativeResponse) {
                        LogUtil.debug(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) +getSource().getSourceType()+ StringDecoder.decode(new byte[]{}, new byte[]{})+positionId +StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - currentTime;
                    if (elapsed > 1698136092658L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

        }
        // Called even when nativeAdData is null, so rendering does not depend on the listener
        // having been attached.
        renderNativeInteraction(activity);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1698136092658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns an internal field of nativeResponse, read by name through reflection; reflection
     * failures propagate to the caller as the declared Throwable.
     */
    @Override
    protected Object getAdObject() throws Throwable {
        long currentTime = System.currentTimeMillis();
        Object retObj = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1698136092658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  retObj;
    }

    /**
     * This loader always reports the interaction ad type, whatever the response contains.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long currentTime = System.currentTimeMillis();
        AdSourceType __result = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1698136092658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Keeps the base class answer unchanged.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTime = System.currentTimeMillis();
        boolean __result = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1698136092658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    protected void loadAfterInit() {
        long currentTime = System.currentTimeMillis();
        // The app SID comes from global AdCoreConfig and is set on the manager before loadFeedAd,
        // so the request carries it.
        RequestParameters mRequestParameters = buildBaiduRequestParams().build();
        nativeManager.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        // The listener's callbacks arrive later, after this method has returned.
        nativeManager.loadFeedAd(mRequestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long currentTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTime;
                if (elapsed > 1698136092658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int reason, String message) {
                long currentTime = System.currentTimeMillis();
                String msg = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();
                long elapsed = System.currentTimeMillis() - currentTime;
                if (elapsed > 1698136092658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponseList) {
                long currentTime = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure and takes the same path as onNoAd,
                // returning before nativeResponse is set.
                if(null == nativeResponseList || nativeResponseList.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long elapsed = System.currentTimeMillis() - currentTime;
                    if (elapsed > 1698136092658L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used; any further responses in the list are ignored.
                nativeResponse = nativeResponseList.get(0);
                // The price is stored only for a matched source; parseEcpm turns the response's
                // ECPM level into the double that bidding compares.
                if(isMatchedSource()) {
                    double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                // Built before onAdLoaded fires, so a show triggered from that callback finds
                // nativeAdData already set.
                nativeAdData = new NativeAdWrapper(context, nativeResponse, adListener);
                // adListener may be null, and then loading completes with no notification.
                if(null != adListener) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTime;
                if (elapsed > 1698136092658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long currentTime = System.currentTimeMillis();
                String msg = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +msg);
                loadFailStat(msg);
                loadNext();
                long elapsed = System.currentTimeMillis() - currentTime;
                if (elapsed > 1698136092658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTime = System.currentTimeMillis();
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTime;
                if (elapsed > 1698136092658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTime = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTime;
                if (elapsed > 1698136092658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });

        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1698136092658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
