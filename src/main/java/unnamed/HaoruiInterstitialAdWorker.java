/*
 * Loads and shows an interstitial ad through the ad SDK's InterstitialAdLoader. Loading starts
 * only from an Activity context. SDK callbacks are relayed to adListener, and on failure the chain
 * moves to the next source. The loaded ad is kept in a field until doShow, which runs it on the
 * main thread after 500 ms. Any error code and message are stored when they arrive and reported
 * later by onAdError. destroy releases both the base class and the SDK loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import cn.haorui.sdk.core.ad.interstitial.InterstitialAd;
import cn.haorui.sdk.core.ad.interstitial.InterstitialAdListener;
import cn.haorui.sdk.core.ad.interstitial.InterstitialAdLoader;
import cn.haorui.sdk.core.loader.AdPlatformError;
import cn.haorui.sdk.core.loader.InteractionListener;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

/**
 * 插屏广告（AdSourceType.INTERACTION）对应的AdWorker
 */

public class HaoruiInterstitialAdWorker extends ActivityAdLoader {
    /**
     * Created on each loadAfterInit. updateEcpm reads it, and destroy releases it.
     */
    private InterstitialAdLoader loader;
    /**
     * Set only in onAdReady; showLoadedAd treats null as "nothing to show".
     */
    private InterstitialAd interstitialAd;

    public HaoruiInterstitialAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public void loadAfterInit() {
        // The SDK loader is built with getActivity(), so a non-Activity context ends the load here
        // with no callback.
        if (!checkActivityContext()) {
            return;
        }
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onAdPlatformError(AdPlatformError adPlatformError) {
                // Keeps the platform's code and message so onAdError can pass them to
                // loadFailStat.
                ecpmState = adPlatformError.getCode();
                cachedKey = adPlatformError.getMessage();
            }

            // Deliberately empty: adListener hears about the load in onAdReady, once the ad object
            // is usable.
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
            }

            @Override
            public void onAdReady(InterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (adListener != null)
                            adListener.onAdClicked();
                    }
                });
                // The eCPM comes from the loader, not the ad object, so loader must still be the
                // instance that produced this ad.
                updateEcpm(loader.eCPM());
                if (interstitialAd.getData() != null) {
                    // Advertiser and source ids are optional statistics; any failure reading them
                    // is ignored so the load still completes.
                    try {
                        mStatisticsAdBean.setAderIds(interstitialAd.getData().getAderId());
                        mStatisticsAdBean.setAdFromId(interstitialAd.getData().getFromId());
                    } catch (Throwable e) {
                    }
                }
                if (adListener != null)
                    adListener.onAdLoaded();
            }

            @Override
            public void onAdExposure() {
                if (adListener != null)
                    adListener.onAdShowed();
            }

            @Override
            public void onAdError() {
                // Moves to the next ad source first, then records the failure.
                loadNext();

                loadFailStat(ecpmState,String.format("",ecpmState, cachedKey));
            }

            @Override
            public void onAdClosed() {
                if (adListener != null)
                    adListener.onAdClosed();
            }

            @Override
            public void onAdRenderFail(String s, int i) {
                // The SDK gives message then code; notifyShowFailed takes code then message.
                notifyShowFailed(i, s);
            }
        };
        loader = new InterstitialAdLoader(getActivity(), positionId, interstitialAdListener);
        loader.loadAd();
    }

    /**
     * Shows the stored ad, or reports a show failure with code -1 when no ad has become ready.
     */
    private void showLoadedAd(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showAd(activity);
        } else {
            notifyShowFailed(-1, "");
        }
    }

    @Override
    public void doShow(final Activity activity) {
        // Shows after a 500 ms delay on the main thread; the activity must still be valid when the
        // delayed task runs.
        MainThreadDispatcher.postMainDelayed(() -> showLoadedAd(activity), 500);
    }

    @Override
    public void destroy() {
        // The loader is null if loadAfterInit never got past the Activity check.
        super.destroy();
        if (loader != null)
            loader.destroy();
    }
}
