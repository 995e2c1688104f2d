/*
 * Adapts the Sigmob Wind reward-video SDK to the ad loader framework that SigmobBiddingLoader
 * belongs to. loadAd builds a WindRewardVideoAd from the position id, a callback user id and extra
 * data parsed from JSON, attaches one listener that turns SDK events into IAdListener calls and
 * framework stat or fallback calls, and then starts loading. doShow later plays the ad only if it
 * exists and reports ready, and destroy releases it. The fields rewardAd and rewardAdListener are
 * written by loadAd and read by doShow and destroy, so showing before any load, or after destroy,
 * takes the show-failure path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoSource extends SigmobBiddingLoader {

    /**
     * Replaced on every loadAd call. It is null before the first load and after destroy, and
     * doShow treats null the same as not ready.
     */
    private WindRewardVideoAd rewardAd;
    /**
     * Kept in a field so doShow can attach the same listener again just before showing.
     */
    private WindRewardVideoAdListener rewardAdListener;

    public RewardVideoSource(Context context, AdSource adSourceItem, PositionConfigBean.PositionConfigItem posItem, IAdListener adListener, AdWorkerParams adWorkerParams, String hbRequestId) {
        super(context, adSourceItem, posItem, adListener, adWorkerParams, hbRequestId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        // Each override here wraps its work in the same timer and prints the elapsed milliseconds
        // with a message only when they exceed the fixed threshold. The threshold check has no
        // effect on the result.
        long start = System.currentTimeMillis();
        // Bid-loss handling lives entirely in the superclass. This override only adds the timing.
        super.biddingECPMLoss(winner);
        long end = System.currentTimeMillis();
        if(end - start > 1698136092911L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void biddingECPMWin(AdLoader winner) {
        long start = System.currentTimeMillis();
        // Bid-win handling is likewise delegated unchanged to the superclass.
        super.biddingECPMWin(winner);
        long end = System.currentTimeMillis();
        if(end - start > 1698136092911L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The superclass is torn down first, then the SDK ad object is destroyed.
        super.destroy();
        if(this.rewardAd != null) {
            this.rewardAd.destroy();
        }

        // Clearing the reference makes a later doShow report failure instead of calling show on a
        // destroyed ad.
        this.rewardAd = null;
        long end = System.currentTimeMillis();
        if(end - start > 1698136092911L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long elapsed = System.currentTimeMillis();
        try {
            // Both checks are required: a non-null ad that is not ready yet also falls through to
            // the failure branch.
            if(this.rewardAd != null && this.rewardAd.isReady()) {
                // The listener is attached again right before show, so play events reach this
                // loader even if another listener was set in between.
                this.rewardAd.setWindRewardVideoAdListener(this.rewardAdListener);
                HashMap<String, String> options = new HashMap<>();
                // No show options are passed; the map is always empty.
                this.rewardAd.show(options);
            }
            else {
                // On a missing or unready ad, the failure is both recorded as a stat and reported
                // to the ad listener when one is set.
                this.showFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(this.adListener != null) {
                    this.adListener.onAdShowFailed();
                }
            }
        }
        catch(Exception e) {
            // An exception thrown while showing only records the failure stat with its message. No
            // IAdListener method is called on this path.
            this.showFailStat(e.getMessage());
        }

        elapsed = System.currentTimeMillis() - elapsed;
        if(elapsed > 1698136092911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long elapsed = System.currentTimeMillis();
        // The type is fixed, so this loader always reports itself as a reward-video source.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        elapsed = System.currentTimeMillis() - elapsed;
        if(elapsed > 1698136092911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return type;
    }

    @Override
    protected boolean isVideo() {
        long elapsed = System.currentTimeMillis();
        elapsed = System.currentTimeMillis() - elapsed;
        if(elapsed > 1698136092911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Always true regardless of state.
        return true;
    }

    @Override
    protected void loadAd() {
        long elapsed = System.currentTimeMillis();
        // A new listener is built on each load. Each callback forwards to adListener only when it
        // is non-null, so a loader created without a listener still loads and shows.
        this.rewardAdListener = new WindRewardVideoAdListener() {
            @Override
            public void onRewardAdClicked(String placementId) {
                long elapsed = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(RewardVideoSource.this.adListener != null) {
                    // A click is passed straight through as onAdClicked.
                    RewardVideoSource.this.adListener.onAdClicked();
                }

                elapsed = System.currentTimeMillis() - elapsed;
                if(elapsed > 1698136092910L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdClosed(String placementId) {
                long elapsed = System.currentTimeMillis();
                if(RewardVideoSource.this.adListener != null) {
                    // On close, onRewardFinish is always sent before onAdClosed, whether or not
                    // onRewardAdRewarded confirmed a reward.
                    RewardVideoSource.this.adListener.onRewardFinish();
                    RewardVideoSource.this.adListener.onAdClosed();
                }

                elapsed = System.currentTimeMillis() - elapsed;
                if(elapsed > 1698136092910L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdLoadError(WindAdError error, String placementId) {
                long elapsed = System.currentTimeMillis();
                // The message keeps its default text when the SDK passes a null error. Otherwise
                // it is the error code, a separator and the error's string form.
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                if(error != null) {
                    message = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                }

                LogUtil.info(RewardVideoSource.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // loadNext runs before loadFailStat, so the framework moves to the next source
                // first. adListener is not told of this failure here.
                RewardVideoSource.this.loadNext();
                RewardVideoSource.this.loadFailStat(message);
                elapsed = System.currentTimeMillis() - elapsed;
                if(elapsed > 1698136092910L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdLoadSuccess(String placementId) {
                long elapsed = System.currentTimeMillis();
                LogUtil.info(RewardVideoSource.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(RewardVideoSource.this.adListener != null) {
                    // Success is reported only through onAdLoaded. Ready-state checks happen later
                    // in doShow.
                    RewardVideoSource.this.adListener.onAdLoaded();
                }

                elapsed = System.currentTimeMillis() - elapsed;
                if(elapsed > 1698136092910L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPlayEnd(String placementId) {
                long elapsed = System.currentTimeMillis();
                LogUtil.info(RewardVideoSource.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(RewardVideoSource.this.adListener != null) {
                    // The end of playback maps to onVideoFinish. This is separate from the reward
                    // decision and from closing.
                    RewardVideoSource.this.adListener.onVideoFinish();
                }

                elapsed = System.currentTimeMillis() - elapsed;
                if(elapsed > 1698136092910L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPlayError(WindAdError error, String placementId) {
                long elapsed = System.currentTimeMillis();
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                if(error != null) {
                    // The message is built the same way as for load errors.
                    message = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                }

                LogUtil.info(RewardVideoSource.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Unlike a load error, a play error does not call loadNext. It records the show
                // failure and notifies adListener.
                RewardVideoSource.this.showFailStat(message);
                if(RewardVideoSource.this.adListener != null) {
                    RewardVideoSource.this.adListener.onAdShowFailed();
                }

                elapsed = System.currentTimeMillis() - elapsed;
                if(elapsed > 1698136092910L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPlayStart(String placementId) {
                long elapsed = System.currentTimeMillis();
                LogUtil.info(RewardVideoSource.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(RewardVideoSource.this.adListener != null) {
                    // Playback start is what the framework counts as the ad being shown.
                    RewardVideoSource.this.adListener.onAdShowed();
                }

                elapsed = System.currentTimeMillis() - elapsed;
                if(elapsed > 1698136092910L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPreLoadFail(String placementId) {
                long elapsed = System.currentTimeMillis();
                // Preload failure is only logged. Neither the framework nor adListener hears of
                // it.
                LogUtil.info(RewardVideoSource.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                elapsed = System.currentTimeMillis() - elapsed;
                if(elapsed > 1698136092910L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdPreLoadSuccess(String placementId) {
                long elapsed = System.currentTimeMillis();
                // Preload success is likewise log-only.
                LogUtil.info(RewardVideoSource.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                elapsed = System.currentTimeMillis() - elapsed;
                if(elapsed > 1698136092910L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo rewardInfo, String placementId) {
                long elapsed = System.currentTimeMillis();
                // The reward counts only when rewardInfo is present and isReward returns true. For
                // example, a null rewardInfo gives false, and so does one whose isReward is false.
                boolean rewarded = rewardInfo != null && rewardInfo.isReward() ? true : false;
                LogUtil.info(RewardVideoSource.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewarded);
                // onStimulateSuccess fires only for a granted reward, but the log line above
                // records every outcome.
                if(RewardVideoSource.this.adListener != null && rewarded) {
                    RewardVideoSource.this.adListener.onStimulateSuccess();
                }

                elapsed = System.currentTimeMillis() - elapsed;
                if(elapsed > 1698136092910L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The callback extra data comes from the superclass as JSON text and is parsed into a
        // generic string-to-object map for the SDK request.
        Map<String, Object> extraData = JSON.parseObject(this.makeRewardCallbackExtraData(), new TypeReference<HashMap<String, Object>>() {
        });
        // The request pairs this source's position id with the callback user id, so reward
        // callbacks carry both, and a new ad object replaces any previous one.
        this.rewardAd = new WindRewardVideoAd(new WindRewardAdRequest(this.positionId, this.makeRewardCallbackUserid(), extraData));
        // The listener is attached before loading so that load success or error callbacks are not
        // missed.
        this.rewardAd.setWindRewardVideoAdListener(this.rewardAdListener);
        // In bidding mode, load with the bid token when one is present
        if(this.isBiddingMode() && !TextUtils.isEmpty(this.bidToken)) {
            this.rewardAd.loadAd(this.bidToken);
        }
        else {
            // Non-bidding mode always loads this way. In bidding mode, an empty or null bid token
            // also falls back to this plain load.
            this.rewardAd.loadAd();
        }

        elapsed = System.currentTimeMillis() - elapsed;
        if(elapsed > 1698136092911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
