/*
 * Adapts the SplashAD SDK's splash ad to the worker base class, with the SDK fetching first and
 * displaying later. loadAd builds a listener and starts a fetch-only request, and the listener's
 * callbacks route load results, show failures, clicks, closes and countdown ticks to adListener
 * and the base-class stat methods. doShow later displays the fetched ad into the banner container
 * from params, but only when that view and the activity are usable. The bid methods report win or
 * loss prices back to the same SDK instance, and extractAdvertiserInfo reads advertiser JSON out
 * of the SDK's internal objects.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * Function :开屏广告 SourceLoader
 */
public class GdtSplashAdWorker extends BiddingRewardVideoLoader {

    /**
     * Created in loadAd and reused by the listener callbacks, showIfReady, reflection and bid
     * notifications, so each of those depends on loadAd having run first.
     */
    private SplashAD splashAd;
    /**
     * Becomes true only in onADLoaded, and lets onNoAD tell a failure after a successful fetch (a
     * show failure) from a failure of the fetch itself.
     */
    private boolean hasLoaded = false;
    /**
     * Keeps onVideoFinish to one call per worker, even though the SDK delivers many ticks.
     */
    private boolean videoFinished;

    public GdtSplashAdWorker(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, sourceConfig, positionConfig, adListener, params, sceneAdId);
    }

    @Override
    protected void loadAd() {
        long staticsTime = System.currentTimeMillis();

        // Every callback checks adListener for null before forwarding, so a worker with no
        // listener still updates its own state and stats.
        SplashADListener splashADListener = new SplashADListener() {

            @Override
            public void onADDismissed() {
                long staticsTime = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long diffst = System.currentTimeMillis() - staticsTime;
                if (diffst > 1698136093837L) {
                    System.out.println(diffst + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long staticsTime = System.currentTimeMillis();
                // When the SDK passes no AdError, the failure is reported with code 500 and an
                // empty message.
                int errorCode = 500;
                String msg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                }
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Both branches clear loadSucceed; only the pre-load branch calls loadNext to hand
                // the request to the next source.
                loadSucceed = false;
                if (hasLoaded) {
                    notifyShowFailed(errorCode, msg);
                    showFailStat(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                } else {
                    // Reached when no fetch succeeded, so the failure counts against loading
                    // rather than showing.
                    reportEvent("", 0, 3);
                    loadFailStat(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    loadNext();
                }
                long diffst = System.currentTimeMillis() - staticsTime;
                if (diffst > 1698136093837L) {
                    System.out.println(diffst + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADPresent() {
                long staticsTime = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long diffst = System.currentTimeMillis() - staticsTime;
                if (diffst > 1698136093837L) {
                    System.out.println(diffst + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long staticsTime = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long diffst = System.currentTimeMillis() - staticsTime;
                if (diffst > 1698136093837L) {
                    System.out.println(diffst + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                long staticsTime = System.currentTimeMillis();
                // The price, ECPM level and request id are stored before adListener.onAdLoaded, so
                // they are already set when the listener runs; splashAd is non-null here because
                // it is assigned before fetchAdOnly starts the request.
                updateEcpmPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                hasLoaded = true;
                applyPlacementRequestId(splashAd.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long diffst = System.currentTimeMillis() - staticsTime;
                if (diffst > 1698136093837L) {
                    System.out.println(diffst + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long staticsTime = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long diffst = System.currentTimeMillis() - staticsTime;
                if (diffst > 1698136093837L) {
                    System.out.println(diffst + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                long staticsTime = System.currentTimeMillis();
                // Treats the ad as finished once 900 ms or less remain. For example, ticks at
                // 2000, 1000, 800 and 0 ms fire onVideoFinish only at 800, because the flag blocks
                // the call at 0.
                if (millisUntilFinished <= 900 && adListener != null && !videoFinished) {
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + millisUntilFinished);
                    adListener.onVideoFinish();
                    videoFinished = true;
                }
                long diffst = System.currentTimeMillis() - staticsTime;
                if (diffst > 1698136093837L) {
                    System.out.println(diffst + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        };

        // TextUtils.isEmpty covers both null and zero length, so either case uses the constructor
        // without a bid token.
        if (TextUtils.isEmpty(bidToken)) {
            splashAd = new SplashAD(context, getPositionId(), splashADListener, 5000);
        } else {
            splashAd = new SplashAD(context, getPositionId(), splashADListener, 5000, bidToken);
        }
        // Only fetches; nothing is displayed until doShow calls showAd on the same instance.
        splashAd.fetchAdOnly();
        long diffst = System.currentTimeMillis() - staticsTime;
        if (diffst > 1698136093837L) {
            System.out.println(diffst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCache() {
        long staticsTime = System.currentTimeMillis();
        long diffst = System.currentTimeMillis() - staticsTime;
        if (diffst > 1698136093837L) {
            System.out.println(diffst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, regardless of load state.
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long staticsTime = System.currentTimeMillis();
        long diffst = System.currentTimeMillis() - staticsTime;
        if (diffst > 1698136093837L) {
            System.out.println(diffst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, which matches onADLoaded always passing the SDK's ECPM to updateEcpmPrice.
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long staticsTime = System.currentTimeMillis();
        // All display logic is in showIfReady, so doShow only adds the readiness check around the
        // SDK call.
        showIfReady(activity);
        long diffst = System.currentTimeMillis() - staticsTime;
        if (diffst > 1698136093837L) {
            System.out.println(diffst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showIfReady(Activity activity) {
        long staticsTime = System.currentTimeMillis();

        // The && order stops params from being dereferenced when it is null, and the container
        // from being queried when it is absent.
        boolean bannerContainerReady = (params != null && params.getBannerContainer() != null);

        boolean activityReady = (activity != null && !activity.isFinishing());

        // Requires all of: a container in params, that container attached to a window, and a
        // non-null activity that is not finishing. If any one is false, the ad is not shown.
        boolean bannerAttach = bannerContainerReady && params.getBannerContainer().isAttachedToWindow() && activityReady;

        LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bannerAttach);

        if (bannerAttach) {
            splashAd.showAd(params.getBannerContainer());
        } else {
            LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This path reports failure with code -500, unlike the 500 default used in onNoAD, and
            // it never calls into the SDK.
            notifyShowFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            showFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long diffst = System.currentTimeMillis() - staticsTime;
        if (diffst > 1698136093837L) {
            System.out.println(diffst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long staticsTime = System.currentTimeMillis();

        // Any Throwable from the reflection chain passes straight to the caller of
        // getAdvertisersInformation.
        JSONObject jsonObject = extractAdvertiserInfo();

        long diffst = System.currentTimeMillis() - staticsTime;
        if (diffst > 1698136093837L) {
            System.out.println(diffst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }


    // Walks the SDK's private fields by reflection down to the advertiser JSON.
    protected JSONObject extractAdvertiserInfo() throws Throwable {
        long staticsTime = System.currentTimeMillis();

        // The first lookup starts two levels above splashAd's runtime class. The middle steps use
        // each object's own class, and the last uses the superclass of innerListener, so the chain
        // depends on the exact SDK class layout. A null at any step throws NullPointerException on
        // the following getClass call.
        Object adDelegate = ReflectUtil.getFieldValue(splashAd, splashAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object baseAd = ReflectUtil.getFieldValue(adDelegate, adDelegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object listenerAdapter = ReflectUtil.getFieldValue(baseAd, baseAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerListener = ReflectUtil.getFieldValue(listenerAdapter, listenerAdapter.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast throws ClassCastException if that field holds something other than a
        // JSONObject.
        JSONObject json = (JSONObject) ReflectUtil.getFieldValue(innerListener, innerListener.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long diffst = System.currentTimeMillis() - staticsTime;
        if (diffst > 1698136093837L) {
            System.out.println(diffst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    protected void notifyBidWin() {
        long staticsTime = System.currentTimeMillis();
        if (splashAd != null) {
            // Reports the ecpmPrice stored by updateEcpmPrice. The null check skips the call when
            // loadAd never ran.
            splashAd.sendWinNotification(ecpmPrice);
        }
        long diffst = System.currentTimeMillis() - staticsTime;
        if (diffst > 1698136093837L) {
            System.out.println(diffst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void notifyBidResult(String adSourceType, int price) {
        long staticsTime = System.currentTimeMillis();
        if (splashAd != null) {
            // Logs this worker's own source type and position next to the winning source type and
            // price before sending the loss.
            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // Passes the winning bidder's price and source type to the SDK, with 1 as the fixed
            // second argument.
            splashAd.sendLossNotification(price, 1, adSourceType);
        }
        long diffst = System.currentTimeMillis() - staticsTime;
        if (diffst > 1698136093837L) {
            System.out.println(diffst + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
