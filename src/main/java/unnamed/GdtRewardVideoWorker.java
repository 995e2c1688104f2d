/*
 * Plugs a full-screen ad from the com.qq.e UnifiedInterstitialAD SDK into the bidding loader as a
 * reward-video source. loadAd needs an Activity; it builds a listener, creates the SDK ad, applies
 * the mute option and starts the load. When the ad arrives, onADReceive records the eCPM and
 * request id, marks the load as succeeded and notifies adListener. Later, doShow, the bid win and
 * loss notices, destroy and the advertiser-info reader all work on the shared interstitialAd
 * field, and all but the reader do nothing when that field is still null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * Fields used here but not declared here, such as mutedConfig, extraParam, positionId, price,
 * adListener and loadSucceed, come from BiddingRewardVideoLoader, since this class declares no
 * others and imports none statically.
 */
public class GdtRewardVideoWorker extends BiddingRewardVideoLoader {

    /**
     * Stays null until loadAd finds an Activity and builds the SDK object, so show, bid and
     * destroy calls made before then skip the SDK entirely.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Only hands everything to the base class; no SDK object exists until loadAd runs.
     */
    public GdtRewardVideoWorker(Context ctx, AdSource adData, PositionConfigBean.PositionConfigItem positionConfigItem,
                                IAdListener listener, AdWorkerParams adWorkerParams, String adRequestId) {
        super(ctx, adData, positionConfigItem, listener, adWorkerParams, adRequestId);
    }

    /**
     * Maps mutedConfig onto the SDK video option: 0 keeps the SDK default, 1 mutes both autoplay
     * and the detail page, and any other value unmutes them. For example, mutedConfig 2 leaves
     * muted false and builds an unmuted option. loadAd calls this after interstitialAd is assigned
     * and before loadFullScreenAD, so the option is in place before the load starts.
     */
    private void applyVideoOption() {
        long startTime = System.currentTimeMillis();{
            if (interstitialAd != null) {
                if (mutedConfig != 0) {
                    boolean muted = false;
                    if (mutedConfig == 1) {
                        muted = true;
                    }
                    VideoOption videoOption = new VideoOption.Builder()
                            .setAutoPlayMuted(muted)
                            .setDetailPageMuted(muted)
                            .build();
                    interstitialAd.setVideoOption(videoOption);
                }
            }
        };long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1698136093833l) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    // Walks the SDK's internal objects by reflection to reach the advertiser info
    protected JSONObject readAdInfo() throws Throwable {
        // Follows a chain of five private fields with ReflectUtil to reach a JSONObject inside the
        // SDK ad. A null link fails on the next getClass() call, and a null interstitialAd fails
        // on the first one. A final value that is not a JSONObject fails the cast. All of these
        // failures reach the caller through the throws clause.
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD ad = this.interstitialAd;
        // The first field is looked up on the class two levels above the ad's runtime class, not
        // on the runtime class itself.
        Object outerField = ReflectUtil.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object middleField = ReflectUtil.getFieldValue(outerField, outerField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerField = ReflectUtil.getFieldValue(middleField, middleField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object infoHolder = ReflectUtil.getFieldValue(innerField, innerField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last lookup uses the holder's superclass, and its value is cast directly to
        // JSONObject.
        JSONObject adInfo = (JSONObject) ReflectUtil.getFieldValue(infoHolder, infoHolder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1698136093833l) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return adInfo;
    }


    /**
     * Runs the base cleanup first and then releases the SDK ad if one was created. Before loadAd
     * has built the ad, only the base cleanup runs.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1698136093833l) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Shows the loaded ad over the given Activity; if nothing was loaded, it returns without any
     * callback or error.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1698136093833l) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Reports REWARD_VIDEO even though the SDK object is an interstitial, so the rest of the
     * program treats this source as a reward video.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1698136093833l) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return (AdSourceType.REWARD_VIDEO);
    }

    /**
     * Passes straight through to readAdInfo, so any reflection or cast failure propagates to the
     * caller unchanged.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();JSONObject adInfo = readAdInfo();long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1698136093833l) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return adInfo;
    }

    /**
     * Returns true because onADReceive feeds the SDK's eCPM and eCPM level into updateEcpmPrice.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1698136093833l) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return true;
    }

    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1698136093833l) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return true;
    }

    /**
     * Builds the SDK ad and starts its load; success and failure arrive later on the listener
     * built here.
     */
    @Override
    protected void loadAd() {
        // The SDK constructor takes an Activity. Without one, this logs, moves on with loadNext,
        // records a failure stat and, in debug mode, shows a toast with sceneAdId. It then
        // returns, leaving interstitialAd null.
        long startTime = System.currentTimeMillis();if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.info(AD_LOG_TAG, msg);
            loadNext();
            loadFailStat(msg);
            if (AdCoreConfig.getInstance().isDebugEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + msg, Toast.LENGTH_SHORT).show();
            }long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1698136093833l) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return;
        }
        // Translates SDK callbacks into adListener calls; each forwarding callback checks
        // adListener for null first, so a missing listener turns them into log-only calls.
        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {

            /**
             * 广告被点击时调用
             */
            @Override
            public void onADClicked() {
                // Forwards a click as onAdClicked.
                long startTime = System.currentTimeMillis();
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136093833l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告关闭后调用
             */
            @Override
            public void onADClosed() {
                // Every close calls onRewardFinish and then onAdClosed. The reward is signalled on
                // close whether or not the video reached onVideoComplete.
                long startTime = System.currentTimeMillis();
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136093833l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告曝光时调用
             */
            @Override
            public void onADExposure() {
                // Exposure is the point at which the ad counts as shown to adListener.
                long startTime = System.currentTimeMillis();
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136093833l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告离开应用时调用
             */
            @Override
            public void onADLeftApplication() {
                // Leaving the application is ignored.
                long startTime = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1698136093833l) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            /**
             * 广告打开浮层时调用
             */
            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136093833l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 插屏广告加载完毕
             */
            @Override
            public void onADReceive() {
                // Runs these steps in a fixed order: price and request id first, then loadSucceed,
                // then onAdLoaded. Anything the listener reads during onAdLoaded, such as the bid
                // price, is therefore already set.
                long startTime = System.currentTimeMillis();
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reads the SDK's eCPM and eCPM level from the same ad instance that will be shown
                // and bid with.
                updateEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                // Takes the request id from the SDK's extra info for this load.
                applyPlacementRequestId(interstitialAd.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                // The media listener is attached only after a successful load. Of its callbacks,
                // only onVideoComplete reaches adListener; the rest only log.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136093833l) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        long startTime = System.currentTimeMillis();
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136093833l) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136093833l) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Completion of video playback is reported separately from the reward,
                        // which is signalled on close.
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136093833l) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long startTime = System.currentTimeMillis();
                        // Appends the SDK error message and code only when adError is non-null;
                        // otherwise only the fixed prefix is logged.
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136093833l) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136093833l) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136093833l) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136093833l) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136093833l) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                });
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136093833l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告流程出错
             */
            @Override
            public void onNoAD(AdError adError) {
                // On a failed load, this reports an event, logs the message, hands off to the next
                // source with loadNext and records a stat combining the error code and message.
                long startTime = System.currentTimeMillis();
                reportEvent("", 0, 3);
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136093833l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Render success and render failure are both ignored; load results come only through
            // onADReceive and onNoAD.
            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1698136093833l) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1698136093833l) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onVideoCached() {
                // Video caching is only logged and does not change load state.
                long startTime = System.currentTimeMillis();
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136093833l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty treats both null and "" as empty, so either value selects the
        // three-argument constructor. A non-empty extraParam is passed through the five-argument
        // form with null in the fourth slot.
        if (TextUtils.isEmpty(extraParam)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialADListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialADListener, null, extraParam);
        }
        // Must come after the assignment above, because applyVideoOption does nothing while
        // interstitialAd is null.
        applyVideoOption();
        // Starts an asynchronous load; the result arrives later through onADReceive or onNoAD.
        interstitialAd.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093833l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected void notifyBidResult(final String winnerAdId, final int price) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerAdId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // The price sent here is the winner's price passed in, not this source's own price
            // field.
            interstitialAd.sendLossNotification(price, 1, winnerAdId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093833l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void notifyBidWin() {
        long startTime = System.currentTimeMillis();if (interstitialAd != null) {
            interstitialAd.sendWinNotification(price);
        }long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1698136093833l) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
