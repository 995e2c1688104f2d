/*
 * Loads and shows a full-screen video ad through the TTAdSdk as a bidding loader for one ad
 * position, and reports its events to the app's IAdListener. loadAd builds an AdSlot with
 * buildFullScreenVideoAdSlot and asks the SDK for an ad. On success the callback stores the ad and
 * its interaction listener in the fields, then signals onAdLoaded. doShow later reuses both fields
 * to put the ad on screen. getBidToken builds the same kind of slot to get a bidding token.
 * getAdvertisersInformation reads the loaded ad's extra JSON through reflection.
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

public class FullScreenVideoAdWorker extends BiddingLoader {

    /**
     * The ad delivered by the last successful load. It stays null until onFullScreenVideoAdLoad
     * runs, and doShow and getMediaExtraJson both depend on it.
     */
    private TTFullScreenVideoAd videoAd;
    /**
     * Created in the same load callback that sets videoAd, so it is non-null whenever videoAd is.
     * doShow reattaches it so that ad events reach adListener.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument straight to BiddingLoader; this class adds no setup of its own.
     */
    public FullScreenVideoAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, params, sceneAdId);
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // If no ad has loaded yet, or no activity is given, the call does nothing and reports
        // nothing to adListener.
        if (videoAd != null && activity != null) {
            // Both listeners are set again just before showing, so they are in place at display
            // time even though the load callback already set them.
            videoAd.setDownloadListener(new AdDownloadListener(this));
            videoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows in the GAME_GIFT_BONUS scene. The null third argument passes no custom scene
            // name.
            videoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reports this full-screen worker as a reward-video source type, whatever its class name
        // suggests.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Any exception from the reflective read is not caught here, so callers must handle
        // Throwable.
        JSONObject object = getMediaExtraJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    protected boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, because this loader only serves video ads.
        return true;
    }

    @Override
    protected String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the same slot settings as loadAd, so the token matches the request that will later
        // be loaded.
        AdSlot adSlot = buildFullScreenVideoAdSlot();
        // 8 is the full-screen video ad type
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 8);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    private AdSlot buildFullScreenVideoAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        // The code id comes from positionId. The express size is fixed at 500 by 500, deep links
        // are allowed, and orientation is fixed at 1.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId) //广告位ID
                .setExpressViewAcceptedSize(500.0F, 500.0F)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // A bid ADM is attached only when one exists. A null or empty bidAdm gives a plain,
        // non-bid request.
        if (!TextUtils.isEmpty(bidAdm)) {
            //设置竞价信息
            builder.withBid(bidAdm);
        }
        // Runs after the base settings and before build(), so whatever it adds to the builder ends
        // up in the built slot.
        applyCsjIds(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }


    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // A new slot is built for each load, so any bidAdm set since the last call is included.
        AdSlot adSlot = buildFullScreenVideoAdSlot();
        TTAdNative mTTAdNative = createAdNative2();
        mTTAdNative.loadFullScreenVideoAd(adSlot,new TTAdNative.FullScreenVideoAdListener(){
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.error(AD_LOG_TAG,toString()+StringDecoder.decode(new byte[]{}, new byte[]{})+sceneAdId+StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+StringDecoder.decode(new byte[]{}, new byte[]{})+code+StringDecoder.decode(new byte[]{}, new byte[]{})+message);
                // Passes the request on to the next loader before recording the failure statistic,
                // so the fallback does not wait on reporting. The statistic is the error code and
                // message joined with a decoded separator.
                loadNext();
                loadFailStat(code+StringDecoder.decode(new byte[]{}, new byte[]{})+message);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1698136093780L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd videoAd) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG,toString()+StringDecoder.decode(new byte[]{}, new byte[]{})+sceneAdId+StringDecoder.decode(new byte[]{}, new byte[]{})+positionId);
                // The loaded ad is stored on the outer worker, so doShow and getMediaExtraJson can
                // use it later. Each new load replaces the previous ad.
                FullScreenVideoAdWorker.this.videoAd = videoAd;
                // Hands the ad's media extra info to the base class straight after loading, before
                // any listener is attached.
                applyRequestIds(FullScreenVideoAdWorker.this.videoAd.getMediaExtraInfo());
                FullScreenVideoAdWorker.this.videoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdWorker.this));

                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener(){
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+sceneAdId+StringDecoder.decode(new byte[]{}, new byte[]{})+positionId);

                        // adListener may be null, so every callback checks it before forwarding.
                        if(adListener!=null){
                            adListener.onAdShowed();
                        }
                        // Asks the controller to show the video tips from params, or an empty
                        // string when params is null.
                        AdController.getInstance(application).showVideoTips(params!=null?params.getVideoTips():"");
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1698136093780L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener!=null){
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1698136093780L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener!=null){
                            // On close, reward-finish is always reported before closed, whether or
                            // not the video ended or was skipped. A listener therefore sees
                            // onRewardFinish even after onSkippedVideo.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1698136093780L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener!=null){
                            adListener.onVideoFinish();
                        }
                        // The controller is told about completion after adListener, so the
                        // listener sees onVideoFinish first.
                        AdController.getInstance(application).onVideoComplete();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1698136093780L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener!=null){
                            adListener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1698136093780L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is attached before onAdLoaded fires, so a show started from inside
                // onAdLoaded already has its events wired.
                FullScreenVideoAdWorker.this.videoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if(adListener!=null){
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1698136093780L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onFullScreenVideoCached() {
                // Only logs that the video is cached; the worker takes no other action, because
                // readiness is signalled earlier by onAdLoaded.
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG,toString()+StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1698136093780L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // This overload ignores the cached ad it receives. The ad stored at load time
                // stays the one that is shown.
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1698136093780L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's extra info through reflection on the SDK's internal object
    protected JSONObject getMediaExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // getDeclaredField searches only the runtime class of the ad object, not its superclasses.
        // If the SDK's internal class has no such field, NoSuchFieldException is thrown, and a
        // null videoAd throws NullPointerException.
        Field declaredField = videoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because the field is not public. Without it, get() throws IllegalAccessException.
        declaredField.setAccessible(true);
        Object obj = declaredField.get(this.videoAd);
        // Calls a declared no-argument method on the internal object and casts the result. A null
        // field value gives NullPointerException, and a non-JSONObject result gives
        // ClassCastException.
        JSONObject object = (JSONObject) obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(obj);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136093781L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }
}
