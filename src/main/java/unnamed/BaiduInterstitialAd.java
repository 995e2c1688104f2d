/*
 * Adapts the Baidu express interstitial SDK to the ad framework's EcpmAdLoader flow. loadAfterInit
 * creates the SDK ad for positionId, registers a listener and starts the load. The listener turns
 * SDK callbacks into framework events: failure and no-fill record a stat and hand over to the next
 * loader, video download reports the ad as loaded (setting its eCPM price first when
 * isMatchedSource holds), and exposure, click and close are forwarded to adListener. The
 * interstitialAd field is null until loadAfterInit runs, so doShow and biddingECPMLoss check it
 * before touching the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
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

public class BaiduInterstitialAd extends EcpmAdLoader {

    /**
     * Set only in loadAfterInit; stays null before then, so every other method that uses it must
     * tolerate null or run after loading.
     */
    private ExpressInterstitialAd interstitialAd;
    /**
     * Passes every argument straight to EcpmAdLoader, which keeps positionId, adListener and the
     * application context used below.
     */
    public BaiduInterstitialAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionId, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(ctx,adSource, positionId, adListener, adWorkerParams,requestId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader lowECPM) {
        long startTime = System.currentTimeMillis();
        // The parent's loss handling runs first, so the SDK is told only after the framework has
        // recorded the loss.
        super.biddingECPMLoss(lowECPM);
        // With no SDK ad created yet, only the parent's handling runs and nothing is reported to
        // Baidu.
        if (interstitialAd != null) {
            String ecpm = describeEcpm();
            HashMap codes = getSourceTypeCodes(lowECPM);
            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + codes.toString());
            // Sends this loader's eCPM string and the map built from the winning lowECPM loader to
            // the SDK as a bidding loss.
            interstitialAd.biddingFail(ecpm, codes);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136092653L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // isReady is checked as well as null, so showing before the SDK has the ad prepared
        // becomes a show failure instead of an SDK call.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        } else {
            // Uses the same -100 code that onADExposureFailed reports, so both show-side failures
            // look alike to the framework.
            notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136092653L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads one named field of interstitialAd, then one named field of that value, and returns
        // the inner object. Any reflection failure propagates because the method declares
        // Throwable.
        Object obj = ReflectUtils.reflect((Object)ReflectUtils.reflect(interstitialAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136092653L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The framework classifies this loader as an INTERACTION source rather than a dedicated
        // interstitial type.
        AdSourceType res = AdSourceType.INTERACTION;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136092653L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        // Delegates unchanged to EcpmAdLoader; the timing wrapper adds no behaviour to the result.
        boolean res = super.isSupportCalculateECPM();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136092653L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // Built from the application context rather than an Activity; the Activity is supplied
        // only at show time in doShow.
        interstitialAd = new ExpressInterstitialAd(application, positionId);
        // The app sid comes from the shared AdCoreConfig singleton, so every Baidu loader uses the
        // same sid.
        interstitialAd.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onAdFailed(int i, String s) {
                long startTime = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The failure stat is recorded before loadNext so it is attributed to this source
                // and not to whichever loader runs next.
                loadFailStat(i, s);
                loadNext();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1698136092653L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis();
                // Only logs; the framework is told the ad loaded later, in onVideoDownloadSuccess.
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1698136092653L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // No-fill is handled exactly like onAdFailed: record the code and message, then
                // fall through to the next loader.
                loadFailStat(i, s);
                loadNext();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1698136092653L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1698136092653L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // adListener may be null, so every forwarded event checks it first.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1698136092653L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1698136092653L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposureFailed() {
                long startTime = System.currentTimeMillis();
                // An SDK exposure failure becomes a framework show failure with the same -100 code
                // doShow uses.
                notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1698136092653L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Click is forwarded to adListener without any extra stat recording here.
                    adListener.onAdClicked();
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1698136092653L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose() {
                long startTime = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Close is forwarded to adListener; the SDK ad object is kept in the field
                    // afterwards.
                    adListener.onAdClosed();
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1698136092653L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                // Landing-page close only logs and does not reach adListener.
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1698136092653L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // The eCPM price is set only when isMatchedSource is true; otherwise the loader
                // keeps whatever price it already had.
                if (isMatchedSource()){
                    // getECPMLevel returns the SDK's level string, and parseEcpm converts it to a
                    // double before it is stored as the current source price.
                    double ecpm = parseEcpm(interstitialAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                // the ad is reported as loaded once its video has been downloaded
                if (adListener != null) {
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // This is the only path that reports onAdLoaded, so a load counts as
                    // successful only once the video has downloaded.
                    adListener.onAdLoaded();
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1698136092653L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                // Only logs; unlike onAdFailed it neither records a failure stat nor calls
                // loadNext.
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1698136092653L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Request parameters must be set before load() so the SDK request carries them.
        interstitialAd.setRequestParameters(buildBaiduRequestParams().build());
        // load() returns at once; the outcome arrives only through the listener registered above.
        interstitialAd.load();
        long cost = System.currentTimeMillis() - startTime;
        // Elapsed time is printed only when it exceeds the fixed limit; the same check follows
        // every method in this class.
        if (cost > 1698136092653L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
