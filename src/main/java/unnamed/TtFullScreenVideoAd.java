/*
 * Loads, holds and shows one full-screen video ad from TTAdSdk as a bidding loader. loadAd
 * requests the ad with the slot from buildAdSlot. On success, the callback stores the ad, builds
 * an interaction listener that forwards show, click, skip, complete and close events to adListener
 * and AdController, and then reports onAdLoaded. On error, it calls loadNext and records the
 * failure. doShow and getAdvertisersInformation both read the stored ad, so they depend on a
 * successful load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 今日头条全屏视频
 */
public class TtFullScreenVideoAd extends BiddingLoader {

    /**
     * Set only in onFullScreenVideoAdLoad and stays null until then, so doShow does nothing and
     * readAdvertiserInfo fails before a load succeeds.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built with each loaded ad and attached both at load time and again in doShow.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;


    /**
     * All arguments go unchanged to BiddingLoader, which supplies fields such as adListener,
     * params, application, sceneAdId and positionId used below.
     */
    public TtFullScreenVideoAd(Context ctx, AdSource traceNode, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(ctx, traceNode, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    /**
     * Shows the stored ad in the given activity, after re-attaching the listener held in
     * interactionListener.
     */
    @Override
    protected void doShow(Activity activity) {
        long starttime=System.currentTimeMillis();
// With no loaded ad or a null activity, nothing is shown and nothing is reported to adListener.
if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
long a=System.currentTimeMillis()-starttime;
if(a>1698136093782l){
System.out.println(a+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

    /**
     * Returns the JSON read by readAdvertiserInfo and lets its reflection exceptions propagate to
     * the caller.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long starttime=System.currentTimeMillis();
JSONObject jsonObject = readAdvertiserInfo();
        long a=System.currentTimeMillis()-starttime;
if(a>1698136093782l){
System.out.println(a+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return jsonObject;
    }

    /**
     * Always answers true, so this loader is treated as a video ad.
     */
    @Override
    protected boolean isVideo() {
        long starttime=System.currentTimeMillis();
long a=System.currentTimeMillis()-starttime;
if(a>1698136093782l){
System.out.println(a+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return true;
}

    /**
     * Starts an asynchronous request, and the result arrives only through the listener below. The
     * ad native instance comes from the base class's createAdNative2.
     */
    @Override
    protected void loadAd() {
        long starttime=System.currentTimeMillis();
TTAdNative adNative = createAdNative2();
        adNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long starttime=System.currentTimeMillis();
LogUtil.error(AD_LOG_TAG,toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // loadNext is called before loadFailStat, so the failure statistic is recorded
                // after the hand-off. The statistic carries the SDK code and message.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long a=System.currentTimeMillis()-starttime;
if(a>1698136093782l){
System.out.println(a+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long starttime=System.currentTimeMillis();
LogUtil.info(AD_LOG_TAG,toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // Stored before anything else, because applyRequestIds and the listener setup
                // below read the field rather than the parameter.
                fullScreenVideoAd = ad;

                // Passes the ad's media extra info to the base class so that request ids can be
                // taken from it.
                applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                // Download events for this ad go to an AdDownloadListener bound to this loader.
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(TtFullScreenVideoAd.this));

                interactionListener =  new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    // Every close reports onRewardFinish first and then onAdClosed, even when the
                    // video was skipped or never completed.
                    @Override
                    public void onAdClose() {
                        long starttime=System.currentTimeMillis();
LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
long a=System.currentTimeMillis()-starttime;
if(a>1698136093782l){
System.out.println(a+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

                    @Override
                    public void onAdShow() {
                        long starttime=System.currentTimeMillis();
LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Passes the video tips from params, or an empty string when params is
                        // null, so AdController is notified even without params.
                        AdController.getInstance(application).onVideoShow(params!=null?params.getVideoTips():"");
long a=System.currentTimeMillis()-starttime;
if(a>1698136093782l){
System.out.println(a+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

                    // A tap on the video bar is reported to adListener as a normal ad click.
                    @Override
                    public void onAdVideoBarClick() {
                        long starttime=System.currentTimeMillis();
LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
long a=System.currentTimeMillis()-starttime;
if(a>1698136093782l){
System.out.println(a+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

                    @Override
                    public void onSkippedVideo() {
                        long starttime=System.currentTimeMillis();
LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
long a=System.currentTimeMillis()-starttime;
if(a>1698136093782l){
System.out.println(a+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

                    // Completion is reported to adListener and also to AdController, which is
                    // shared through getInstance.
                    @Override
                    public void onVideoComplete() {
                        long starttime=System.currentTimeMillis();
LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        AdController.getInstance(application).onVideoComplete();
long a=System.currentTimeMillis()-starttime;
if(a>1698136093782l){
System.out.println(a+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

                };

                // Attached right away, so events that fire before doShow still reach adListener.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                // onAdLoaded is reported only after the ad and its listeners are fully set up, so
                // a caller may call show from inside this callback.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
long a=System.currentTimeMillis()-starttime;
if(a>1698136093782l){
System.out.println(a+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

            // Only logs. Caching changes no state and is not reported to adListener.
            @Override
            public void onFullScreenVideoCached() {
                long starttime=System.currentTimeMillis();
LogUtil.info(AD_LOG_TAG,toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
long a=System.currentTimeMillis()-starttime;
if(a>1698136093782l){
System.out.println(a+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

            // This overload does nothing.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long starttime=System.currentTimeMillis();
long a=System.currentTimeMillis()-starttime;
if(a>1698136093782l){
System.out.println(a+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

        });
long a=System.currentTimeMillis()-starttime;
if(a>1698136093782l){
System.out.println(a+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

    @Override
    protected String getBidToken() {
        long starttime=System.currentTimeMillis();
// Uses a slot from buildAdSlot, built the same way as in loadAd, so the bidding token matches the
// ad that would be loaded.
String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long a=System.currentTimeMillis()-starttime;
if(a>1698136093782l){
System.out.println(a+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return bidToken;
    }


    // Reads a private field of the loaded ad via reflection and calls a method on its value
    protected JSONObject readAdvertiserInfo() throws Throwable {
        long starttime=System.currentTimeMillis();
// fullScreenVideoAd must already be loaded, because calling getClass on null throws
// NullPointerException. getDeclaredField searches only the ad's own runtime class and throws
// NoSuchFieldException if the field is absent.
Field declaredField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        Object fieldValue = declaredField.get(fullScreenVideoAd);

        // getDeclaredMethod looks up a no-argument method declared directly on the field value's
        // class. Inherited methods are not found.
        Method method = fieldValue.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null return is passed back as null, and a result that is not a JSONObject throws
        // ClassCastException.
        JSONObject jsonObject = (JSONObject) method.invoke(fieldValue);
        long a=System.currentTimeMillis()-starttime;
if(a>1698136093782l){
System.out.println(a+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return jsonObject;
    }
}
