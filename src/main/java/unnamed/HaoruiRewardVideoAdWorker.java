/*
 * Loads and shows a reward video through the SDK's RewardVideoLoader and forwards its events to
 * the IAdListener. loadAfterInit needs an activity context, then creates the loader with a
 * listener whose onAdReady keeps the ad, records the eCPM and advertiser ids, and reports the
 * load. doShow plays the kept ad, or reports a show failure when no ad is ready. The showRequested
 * flag lets the single error callback tell a playback failure from a load failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import cn.haorui.sdk.core.ad.reward.RewardVideoAd;
import cn.haorui.sdk.core.ad.reward.RewardVideoAdListener;
import cn.haorui.sdk.core.ad.reward.RewardVideoLoader;
import cn.haorui.sdk.core.loader.AdPlatformError;
import cn.haorui.sdk.core.loader.InteractionListener;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.Map;

/**
 * 激励广告
 *
 */
public class HaoruiRewardVideoAdWorker extends ActivityAdLoader {

    private RewardVideoLoader rewardVideoLoader;
    private RewardVideoAd rewardVideoAd;
    /**
     * Set just before showAd, so errors after that point count as show failures rather than load
     * failures.
     */
    private boolean showRequested = false;

    public HaoruiRewardVideoAdWorker(Context context, AdSource requestInfo,
                               PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorkerListener,
                               AdWorkerParams adWorkerParams, String adPosition) {
        super(context, requestInfo, positionConfigItem, adWorkerListener, adWorkerParams, adPosition);

    }

    @Override
    public void destroy() {
        super.destroy();
        // The loader exists only after loadAfterInit has run, hence the null check.
        if (rewardVideoLoader != null) {
            rewardVideoLoader.destroy();
        }
    }

    @Override
    public void doShow(Activity activity) {
        if (rewardVideoAd == null) {
            // A doShow call made before onAdReady has delivered an ad ends here.
            notifyShowFailed(-1, "");
        } else {
            showRequested = true;
            rewardVideoAd.showAd();
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void loadAfterInit() {
        // Loading proceeds only when checkActivityContext passes.
        if (!checkActivityContext()) {
            return;
        }
        RewardVideoAdListener rewardListener = new RewardVideoAdListener() {

            @Override
            public void onAdReady(RewardVideoAd rewardVideoAd) {
                HaoruiRewardVideoAdWorker.this.rewardVideoAd = rewardVideoAd;
                HaoruiRewardVideoAdWorker.this.rewardVideoAd.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }
                });
                // The eCPM is read from the loader, which loadAfterInit assigns before it calls
                // loadAd.
                updateEcpm(rewardVideoLoader.eCPM());
                if (HaoruiRewardVideoAdWorker.this.rewardVideoAd.getData() != null) {
                    // Any Throwable raised while copying the advertiser ids is swallowed, so the
                    // load is still reported below.
                    try {
                        mStatisticsAdBean.setAderIds(HaoruiRewardVideoAdWorker.this.rewardVideoAd.getData().getAderId());
                        mStatisticsAdBean.setAdFromId(HaoruiRewardVideoAdWorker.this.rewardVideoAd.getData().getFromId());
                    } catch (Throwable e) {

                    }
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdLoaded(RewardVideoAd arg0) {

            }

            @Override
            public void onAdClosed() {
                if (adListener != null) {
                    // Reward finish is reported before the close itself.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdError() {

                // The same callback signals both kinds of failure; the flag set in doShow decides
                // which path runs.
                if (showRequested) {
                    notifyShowFailed(-1, "");
                } else {
                    // A failed load calls loadNext and then records the failure, using the code
                    // and message saved earlier by onAdPlatformError.
                    loadNext();

                    int statusCode = errorCode;
                    loadFailStat(statusCode, String.format("", statusCode, errorMessage));
                }
            }

            @Override
            public void onAdExposure() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdPlatformError(AdPlatformError error) {
                // Only stores the details, which onAdError later reads for the load-failure
                // statistics.
                errorCode = error.getCode();
                errorMessage = error.getMessage();
            }

            @Override
            public void onAdRenderFail(String errorMsg, int errCode) {
                notifyShowFailed(errCode, errorMsg);
            }

            @Override
            public void onReward(Map<String, Object> arg0) {
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onVideoCached() {
            }
        };

        rewardVideoLoader = new RewardVideoLoader(context, positionId, rewardListener);
        rewardVideoLoader.loadAd();
    }

}
