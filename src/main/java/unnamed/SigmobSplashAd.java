/*
 * Loads and shows a splash ad through the WindSplashAD library and passes its events on to the
 * listener and failure statistics inherited from the bidding loader. startLoading builds the
 * request and the ad object, then loads it with the bidding token or without one. The library's
 * callbacks forward load, show, click and close events. doShow displays the ad only once it exists
 * and reports ready, so startLoading must run first and the load must succeed. destroy releases
 * the ad and clears the field.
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
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;

public class SigmobSplashAd extends SigmobBiddingLoader {

    /**
     * Created in startLoading and set back to null in destroy; doShow and destroy both check it
     * for null.
     */
    private WindSplashAD splashAd;

    public SigmobSplashAd(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String moduleId) {
        super(ctx, source, positionConfigItem, listener, params, moduleId);
    }

    @Override
    public void destroy() {
        long t__ = System.currentTimeMillis();

        // The parent is torn down before the ad; clearing the field afterwards makes a second
        // destroy skip the ad, and a later doShow takes the failure path.
        super.destroy();
        if (splashAd != null)
            splashAd.destroy();
        splashAd = null;

        long t___ = System.currentTimeMillis() - t__;
        if (t___ > 1698136092910L) {
            System.out.println(t___ + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long t__ = System.currentTimeMillis();

        // A missing ad, or one not yet ready, counts as a show failure: the failure is recorded
        // and the listener is told, just as in onSplashAdShowError.
        if(splashAd != null && splashAd.isReady()){
            splashAd.show(params.getBannerContainer());
        }else{
            showFailStat(StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
            if (adListener != null) adListener.onAdShowFailed();
        }

        long t___ = System.currentTimeMillis() - t__;
        if (t___ > 1698136092910L) {
            System.out.println(t___ + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }
    @Override
    protected AdSourceType getAdSourceType() {
        long t__ = System.currentTimeMillis();

        // This loader always reports itself as the splash source type.
        AdSourceType r = AdSourceType.SPLASH;

        long t___ = System.currentTimeMillis() - t__;
        if (t___ > 1698136092910L) {
            System.out.println(t___ + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return r;
    }
    @Override
    protected void startLoading() {
        long t__ = System.currentTimeMillis();

        // The request carries the position id and the user id built for reward callbacks; its
        // third argument is passed as null.
        WindSplashAdRequest splashAdRequest = new WindSplashAdRequest(positionId, makeRewardCallbackUserid(), null);
        splashAdRequest.setDisableAutoHideAd(false);
        // The wait is converted by dividing by 1000 and truncating to int, so 3500 gives 3 and
        // anything under 1000 gives 0.
        splashAdRequest.setFetchDelay((int) (bestWaiting / 1000));
        // The listener below is attached when the ad object is built, so every event from this
        // load goes through it.
        splashAd = new WindSplashAD(splashAdRequest, new WindSplashADListener() {

            @Override
            public void onSplashAdClick(String placementId) {
                long t__ = System.currentTimeMillis();

                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
                // Each callback checks adListener for null, so events that arrive with no listener
                // are dropped.
                if (adListener != null) {
                    adListener.onAdClicked();
                }

                long t___ = System.currentTimeMillis() - t__;
                if (t___ > 1698136092910L) {
                    System.out.println(t___ + StringDecoder.decode(new byte[]{}
                            , new byte[]{}));
                }
            }

            @Override
            public void onSplashAdClose(String placementId) {
                long t__ = System.currentTimeMillis();

                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}
                        , new byte[]{}));

                // A close reports reward-finish first and then closed, always as a pair and in
                // that order.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }

                long t___ = System.currentTimeMillis() - t__;
                if (t___ > 1698136092910L) {
                    System.out.println(t___ + StringDecoder.decode(new byte[]{}
                            , new byte[]{}));
                }
            }

            @Override
            public void onSplashAdLoadFail(WindAdError adError, String placementId) {
                long t__ = System.currentTimeMillis();

                // The error text is the error code, a separator and the error's own string; if
                // adError is null, the initial value is kept.
                String err = StringDecoder.decode(new byte[]{}
                        , new byte[]{});
                if (adError != null) {
                    err = adError.getErrorCode() + StringDecoder.decode(new byte[]{}
                            , new byte[]{}) + adError.toString();
                }
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}
                        , new byte[]{}) + err);

                // The next load is started before the failure is recorded, so loadFailStat runs
                // only after loadNext returns.
                loadNext();
                loadFailStat(err);

                long t___ = System.currentTimeMillis() - t__;
                if (t___ > 1698136092910L) {
                    System.out.println(t___ + StringDecoder.decode(new byte[]{}
                            , new byte[]{}));
                }
            }

            @Override
            public void onSplashAdLoadSuccess(String placementId) {
                long t__ = System.currentTimeMillis();

                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
                // Success is only passed on to the listener; the ad is shown later through doShow.
                if (adListener != null) adListener.onAdLoaded();

                long t___ = System.currentTimeMillis() - t__;
                if (t___ > 1698136092910L) {
                    System.out.println(t___ + StringDecoder.decode(new byte[]{}
                            , new byte[]{}));
                }
            }

            @Override
            public void onSplashAdShow(String placementId) {
                long t__ = System.currentTimeMillis();

                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}
                        , new byte[]{}));

                if (adListener != null) adListener.onAdShowed();

                long t___ = System.currentTimeMillis() - t__;
                if (t___ > 1698136092910L) {
                    System.out.println(t___ + StringDecoder.decode(new byte[]{}
                            , new byte[]{}));
                }
            }

            @Override
            public void onSplashAdShowError(WindAdError error, String placementId) {
                long t__ = System.currentTimeMillis();

                String err = StringDecoder.decode(new byte[]{}
                        , new byte[]{});
                if (error != null) {
                    err = error.getErrorCode() + StringDecoder.decode(new byte[]{}
                            , new byte[]{}) + error.toString();
                }
                // Show errors reported by the library go through the same statistic and listener
                // call as doShow's failure path.
                showFailStat(err);
                if (adListener != null) adListener.onAdShowFailed();

                long t___ = System.currentTimeMillis() - t__;
                if (t___ > 1698136092910L) {
                    System.out.println(t___ + StringDecoder.decode(new byte[]{}
                            , new byte[]{}));
                }
            }

            // A skip sends nothing to the listener.
            @Override
            public void onSplashAdSkip(String placementId) {
                long t__ = System.currentTimeMillis();

                long t___ = System.currentTimeMillis() - t__;
                if (t___ > 1698136092910L) {
                    System.out.println(t___ + StringDecoder.decode(new byte[]{}
                            , new byte[]{}));
                }
            }
        });


        // The token is used only in bidding mode with a non-empty token; bidding mode with an
        // empty token falls back to a plain load.
        if (isBiddingMode() && !TextUtils.isEmpty(biddingToken)) {
            splashAd.loadAd(biddingToken);
        } else {
            splashAd.loadAd();
        }

        long t___ = System.currentTimeMillis() - t__;
        if (t___ > 1698136092910L) {
            System.out.println(t___ + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }
}
