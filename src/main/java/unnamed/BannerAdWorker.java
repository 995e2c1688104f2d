/*
 * Adapts a third-party banner SDK loader to the ad worker framework. loadAfterInit creates a
 * BannerAdLoader for the current activity and position id. Its listener stores the ready ad,
 * records eCPM and advertiser ids, and forwards click, close, exposure and load events to
 * adListener. doShow needs the ad stored by onAdReady; it sizes that ad to the container from
 * params and attaches its view. onAdError advances to the next source and reports whatever code
 * and message onAdPlatformError last stored. destroy releases the SDK loader after the base
 * cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import cn.haorui.sdk.core.ad.banner.BannerAdListener;
import cn.haorui.sdk.core.ad.banner.BannerAdLoader;
import cn.haorui.sdk.core.ad.banner.IBannerAd;
import cn.haorui.sdk.core.loader.AdLoader;
import cn.haorui.sdk.core.loader.AdPlatformError;
import cn.haorui.sdk.core.loader.InteractionListener;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class BannerAdWorker extends ActivityAdLoader {
    /**
     * Kept so onAdReady can read eCPM from it and destroy can release it.
     */
    private BannerAdLoader bannerAdLoader;
    /**
     * Null until onAdReady runs, and doShow fails while it is null.
     */
    private IBannerAd bannerAd;

    public BannerAdWorker(Context ctx, AdSource config, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(ctx, config, positionConfigItem, listener, params, sceneAdId);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Null when loadAfterInit never created a loader, for example when its activity check
        // failed.
        AdLoader loader = this.bannerAdLoader;
        if (loader != null) {
            loader.destroy();
        }
    }

    @Override
    public void doShow(Activity cxt) {
        // Show fails with code -1 when no ad is ready yet or no container was supplied, and
        // nothing is attached.
        if (this.bannerAd == null || this.params == null || this.params.getBannerContainer() == null) {
            notifyShowFailed(-1, "");
            return;
        }
        ViewGroup container = this.params.getBannerContainer();
        this.bannerAd.setCloseButtonVisible(true);
        // Uses the container's measured size, so a container that has not been laid out yet gives
        // 0 by 0.
        this.bannerAd.setWidthAndHeight(container.getMeasuredWidth(), container.getMeasuredHeight());
        container.addView(this.bannerAd.getAdView());
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }

    @Override
    public void loadAfterInit() {
        // When the activity check fails, no loader is created, so bannerAd stays null and no load
        // callback fires.
        if (checkActivityContext()) {
            BannerAdListener listener = new BannerAdListener() {
                @Override
                public void onAdLoaded(IBannerAd bannerAd) {
                }

                @Override
                public void onAdReady(IBannerAd bannerAd) {
                    // Success is taken from onAdReady rather than onAdLoaded, so the ad is only
                    // stored and announced once it is ready.
                    BannerAdWorker.this.bannerAd = bannerAd;
                    BannerAdWorker.this.bannerAd.setInteractionListener(new InteractionListener() {
                        @Override
                        public void onAdClicked() {
                            if (BannerAdWorker.this.adListener != null) {
                                BannerAdWorker.this.adListener.onAdClicked();
                            }
                        }
                    });
                    // Reads eCPM from the loader stored in loadAfterInit before adListener hears
                    // of the load.
                    BannerAdWorker.this.updateEcpm(bannerAdLoader.eCPM());
                    if (BannerAdWorker.this.bannerAd.getData() != null) {
                        // Any failure while copying advertiser ids is swallowed, so the load
                        // success still reaches adListener.
                        try {
                            BannerAdWorker.this.mStatisticsAdBean.setAderIds(BannerAdWorker.this.bannerAd.getData().getAderId());
                            BannerAdWorker.this.mStatisticsAdBean.setAdFromId(BannerAdWorker.this.bannerAd.getData().getFromId());
                        } catch (Throwable th) {
                        }
                    }
                    if (BannerAdWorker.this.adListener != null) {
                        BannerAdWorker.this.adListener.onAdLoaded();
                    }
                }

                @Override
                public void onAdClosed() {
                    if (BannerAdWorker.this.adListener != null) {
                        BannerAdWorker.this.adListener.onAdClosed();
                    }
                }

                @Override
                public void onAdError() {
                    // Moves on to the next source first, then logs the failure using the code
                    // stored by onAdPlatformError.
                    BannerAdWorker.this.loadNext();
                    BannerAdWorker bannerAdWorker = BannerAdWorker.this;
                    bannerAdWorker.loadFailStat(bannerAdWorker.ecpmState, String.format("", Integer.valueOf(bannerAdWorker.ecpmState), BannerAdWorker.this.cachedKey));
                }

                @Override
                public void onAdExposure() {
                    if (BannerAdWorker.this.adListener != null) {
                        BannerAdWorker.this.adListener.onAdShowed();
                    }
                }

                @Override
                public void onAdPlatformError(AdPlatformError adError) {
                    // Code and message are only stored here, and onAdError reads them later.
                    BannerAdWorker.this.ecpmState = adError.getCode();
                    BannerAdWorker.this.cachedKey = adError.getMessage();
                }

                @Override
                public void onAdRenderFail(String msg, int ecpm) {
                    // A render failure is reported as a show failure, with the SDK's int passed
                    // through as the code.
                    BannerAdWorker.this.notifyShowFailed(ecpm, msg);
                }
            };
            BannerAdLoader adLoader = new BannerAdLoader(getActivity(), this.positionId, listener);
            // Stored before loadAd so the listener can already reach it through bannerAdLoader
            // when callbacks arrive.
            this.bannerAdLoader = adLoader;
            adLoader.loadAd();
        }
    }
}
