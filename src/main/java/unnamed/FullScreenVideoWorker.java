/*
 * Wraps one full-screen video ad source as a bidding loader: loadAd builds a request slot, asks
 * the SDK for an ad and stores the returned ad object, and doShow later plays that stored ad in a
 * given Activity. The load callback attaches a download listener and an interaction listener
 * before reporting onAdLoaded, and the interaction listener forwards show, click, skip, complete
 * and close events to the shared adListener and to AdController. The stored ad must exist before
 * doShow or readMediaExtraInfo can do anything with it, so a successful load has to come first.
 * getBidToken builds its slot the same way as loadAd, and getAdvertisersInformation reads extra
 * data out of the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class FullScreenVideoWorker extends BiddingLoader {

    /**
     * Null until onFullScreenVideoAdLoad runs; each successful load replaces it, and doShow and
     * readMediaExtraInfo both read it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built fresh inside each successful load callback and kept here so doShow can attach the same
     * listener again just before playing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, sceneAdId);
    }


    /**
     * Shared by loadAd and getBidToken, so a bid token and the later load are requested with the
     * same code id, size, deep-link flag and orientation.
     */
    private AdSlot createAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // TextUtils.isEmpty treats both null and "" as empty, so the bid payload is added only
        // when an actual bidAdm string is held; otherwise the slot is a plain request for
        // positionId.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs before build() so anything it sets on the builder is part of the finished slot.
        applyCsjIds(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }


    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without a loaded ad or with a null activity the call does nothing and no listener
        // callback fires, so callers get no signal that nothing was shown.
        if (this.fullScreenVideoAd != null && activity != null) {
            // Both listeners are set again right before showing, so the ad plays with this
            // worker's download and interaction handling even if they were changed after load.
            this.fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // Shows under the GAME_GIFT_BONUS scene and passes null for the optional custom scene
            // name.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Fixed value: this worker always reports itself as a full-screen video source.
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Any reflection failure inside readMediaExtraInfo is not caught here and reaches the
        // caller through the declared Throwable.
        JSONObject mediaExtraInfo = readMediaExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtraInfo;
    }

    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, since every ad this worker loads is a full-screen video.
        return true;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // The slot includes withBid(bidAdm) when a bid payload is present, so the same method
        // serves both bid and non-bid loads.
        AdSlot adSlot = createAdSlot();
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String str) {
                long startTime = System.currentTimeMillis();
                // Logs the scene id, position id, SDK error code and message together so a failed
                // request can be matched to its position.
                LogUtil.error(FullScreenVideoWorker.this.AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoWorker.this.sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoWorker.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // loadNext runs before the failure stat is recorded; the stat text is the error
                // code followed by the message.
                FullScreenVideoWorker.this.loadNext();
                FullScreenVideoWorker.this.loadFailStat(String.valueOf(i) + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136093778L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                LogUtil.info(FullScreenVideoWorker.this.AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoWorker.this.sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoWorker.this.positionId);
                // Stored first because the next lines read the ad back through this field rather
                // than through the callback argument.
                FullScreenVideoWorker.this.fullScreenVideoAd = ad;
                FullScreenVideoWorker fullScreenVideoWorker = FullScreenVideoWorker.this;
                // Passes the ad's media extra info to applyRequestIds right after load, before any
                // show happens.
                fullScreenVideoWorker.applyRequestIds(fullScreenVideoWorker.fullScreenVideoAd.getMediaExtraInfo());
                // Sets a download listener at load time as well; doShow sets a new
                // AdDownloadListener again before playing.
                FullScreenVideoWorker.this.fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoWorker.this));
                // The anonymous listener refers to the outer worker, so it forwards events to
                // whatever adListener the worker holds when each event fires.
                FullScreenVideoWorker.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.info(FullScreenVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // onRewardFinish is sent before onAdClosed on every close, including a
                        // close after onSkippedVideo, so listeners see a reward finish whether or
                        // not the video was watched through.
                        if (FullScreenVideoWorker.this.adListener != null) {
                            FullScreenVideoWorker.this.adListener.onRewardFinish();
                            FullScreenVideoWorker.this.adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136093778L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.info(FullScreenVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoWorker.this.sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoWorker.this.positionId);
                        if (FullScreenVideoWorker.this.adListener != null) {
                            FullScreenVideoWorker.this.adListener.onAdShowed();
                        }
                        // When params is null the tips are set to "", so a tip left over from an
                        // earlier ad is overwritten instead of kept.
                        AdController.getInstance(FullScreenVideoWorker.this.application).setVideoTips(FullScreenVideoWorker.this.params != null ? FullScreenVideoWorker.this.params.getVideoTips() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136093778L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.info(FullScreenVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoWorker.this.adListener != null) {
                            // A click on the video bar is reported to the listener as a plain ad
                            // click.
                            FullScreenVideoWorker.this.adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136093778L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.info(FullScreenVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoWorker.this.adListener != null) {
                            FullScreenVideoWorker.this.adListener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136093778L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.info(FullScreenVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoWorker.this.adListener != null) {
                            FullScreenVideoWorker.this.adListener.onVideoFinish();
                        }
                        // The controller is notified after the listener's onVideoFinish, and is
                        // notified even when adListener is null.
                        AdController.getInstance(FullScreenVideoWorker.this.application).notifyVideoComplete();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136093778L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener must be attached before onAdLoaded below, so a caller that shows
                // the ad at once already has event forwarding in place.
                FullScreenVideoWorker.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(FullScreenVideoWorker.this.interactionListener);
                // onAdLoaded is the last step of a successful load; it fires only after the ad,
                // request ids and both listeners are set.
                if (FullScreenVideoWorker.this.adListener != null) {
                    FullScreenVideoWorker.this.adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136093778L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                // Caching is only logged; nothing waits for it, so a show can start before the
                // video finishes caching.
                LogUtil.info(FullScreenVideoWorker.this.AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136093778L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136093778L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Builds a new slot on each call, so if bidAdm is already set that payload is part of the
        // slot sent for the token as well.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    // Reads a private field of the SDK ad object and invokes a method on it via reflection
    protected JSONObject readMediaExtraInfo() throws Throwable {
        // Must only be called after a successful load, since the first step dereferences
        // fullScreenVideoAd. A missing field or method, a null field value or an invocation error
        // throws, and the cast fails if the method returns something other than a JSONObject or
        // null.
        long startTime = System.currentTimeMillis();
        Field declaredField = this.fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is looked up with getDeclaredField and may be private, so it is made
        // accessible before reading.
        declaredField.setAccessible(true);
        Object target = declaredField.get(this.fullScreenVideoAd);
        // The method is looked up on the runtime class of the field's value and invoked with no
        // arguments, and its result is returned unchanged.
        JSONObject mediaExtraInfo = (JSONObject) target.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(target);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtraInfo;
    }

}
