/*
 * Loads and plays a rewarded video through the TTAdNative SDK for the BiddingLoader framework.
 * loadAd requests an ad asynchronously; the success callback stores the ad, applies request ids,
 * attaches a download listener and an interaction listener, then calls adListener.onAdLoaded,
 * while the error callback falls through to loadNext. doShow plays only after that callback has
 * set rewardVideoAd, and starts an AdActionControl monitor under monitorKey that onAdShow or
 * onVideoError later stops. Interaction events are forwarded to adListener and recorded on
 * mStatisticsAdBean, and getBidToken and getAdvertisersInformation supply a bidding token and
 * reflectively read ad data for the base class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.manager.AdActionControl;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONObject;

public class RewardVideoLoader extends BiddingLoader {

    /**
     * Set only in onRewardVideoAdLoad, so it stays null until a load succeeds; until then doShow
     * does nothing and getAdExtraInfo throws a NullPointerException on getClass().
     */
    private TTRewardVideoAd rewardVideoAd;

    /**
     * Built anew on each successful load, attached to the ad right away and attached again in
     * doShow just before playing.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;

    /**
     * Key for AdActionControl monitoring, made of a decoded prefix, the position type and this
     * instance's hashCode(), so two loaders with the same position type use different keys unless
     * their hash codes collide.
     */
    private String monitorKey;
    /**
     * Single-element list handed to startMonitor in doShow together with monitorKey.
     */
    private ArrayList<String> monitorIds;

    /**
     * Passes everything to BiddingLoader first, then builds the monitor key and id list, which
     * need positionConfigItem.
     */
    public RewardVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String parentPositonId) {

        super(context, adSource, positionConfigItem, adListener, adWorkerParams, parentPositonId);
        monitorKey = StringDecoder.decode(new byte[]{}, new byte[]{})+ positionConfigItem.getAdPositionType() + hashCode();
        monitorIds = new ArrayList<>();
        monitorIds.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Listeners implementing IAdListener2 receive the code and message in an ErrorInfo; a plain
     * IAdListener gets the no-argument onAdShowFailed, so the code and message are dropped, and a
     * null listener is skipped.
     */
    private void notifyShowFailed(int errorCode, String msg)
    {
        long start = System.currentTimeMillis();
        if (adListener != null) {
            if(adListener instanceof IAdListener2)
            {
                ((IAdListener2)adListener).onAdShowFailed(new ErrorInfo(errorCode, msg));
            }else {
                adListener.onAdShowFailed();
            }

        }

        long end = System.currentTimeMillis();
        long curCost = end -start;
        if(curCost > 1698136093775L){
            System.out.println(curCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    // 通过反射读取广告对象内部的附加信息
    protected JSONObject getAdExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();
        // getDeclaredField sees only fields declared on the ad's concrete class, not inherited
        // ones, so a missing field surfaces as NoSuchFieldException thrown to the caller.
        Field field = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));//如果private
        // Required to read the field when it is not public; without it field.get throws
        // IllegalAccessException.
        field.setAccessible(true);
        Object object = field.get(rewardVideoAd);
        // Looks up a no-argument method declared on the runtime class of the field's value; if the
        // field holds null, object.getClass() throws here.
        Method getMediaExt = object.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast throws ClassCastException when the method returns something other than a
        // JSONObject; a null return passes through as null.
        JSONObject rti_o = (JSONObject) getMediaExt.invoke(object);

        long end = System.currentTimeMillis();
        long curCost = end -start;
        if(curCost > 1698136093775L){
            System.out.println(curCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rti_o;
    }

    @Override
    protected void doShow(Activity activity) {

        long start = System.currentTimeMillis();
        // With no loaded ad or no activity the call returns silently, without a failure callback.
        if (rewardVideoAd != null && activity != null) {
            // Re-attaches the listener built at load time before playback starts.
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            // Monitoring starts just before playback; onAdShow stops it and stores the result as
            // isShowWithView, and onVideoError stops it without using the result.
            AdActionControl.getInstance().startMonitor(monitorKey, monitorIds);
            rewardVideoAd.showRewardVideoAd(activity);
        }

        long end = System.currentTimeMillis();
        long curCost = end -start;
        if(curCost > 1698136093775L){
            System.out.println(curCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to getAdExtraInfo, so any reflection exception propagates to the base class
     * through the throws clause.
     */
    @Override
    protected Object getAdvertisersInformation()  throws Throwable{

        long start = System.currentTimeMillis();
        JSONObject rti_o = getAdExtraInfo();
        long end = System.currentTimeMillis();
        long curCost = end -start;
        if(curCost > 1698136093775L){
            System.out.println(curCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rti_o;
    }

    @Override
    protected boolean isVideo() {
        // Always reports true, since this loader only produces video ads.
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long curCost = end -start;
        if(curCost > 1698136093775L){
            System.out.println(curCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void loadAd() {

        long start = System.currentTimeMillis();
        // The request is asynchronous: loadAd returns right away and the outcome arrives in
        // exactly one of the callbacks below.
        createAdNative().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {

                long start = System.currentTimeMillis();
                LogUtil.error(AD_LOG_TAG, RewardVideoLoader.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The fallback to the next source starts before the failure is recorded;
                // loadFailStat then gets the code and message joined by a decoded separator.
                loadNext();

                loadFailStat( code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long end = System.currentTimeMillis();
                long curCost = end -start;
                if(curCost > 1698136093775L){
                    System.out.println(curCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                long start = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, RewardVideoLoader.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // Stored first so that the calls below and later doShow or getAdExtraInfo calls
                // work on this ad.
                rewardVideoAd = ad;
                // Hands the ad's media extra info to the base class's applyRequestIds.
                applyRequestIds(rewardVideoAd.getMediaExtraInfo());
                // Download events for this ad are reported through an AdDownloadListener bound to
                // this loader.
                rewardVideoAd.setDownloadListener(new AdDownloadListener(RewardVideoLoader.this));//设置下载监听


                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                        long start = System.currentTimeMillis();
                        LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);

                        // The boolean returned when the monitor started in doShow is stopped
                        // becomes the isShowWithView statistic.
                        boolean isShowWithView = AdActionControl.getInstance().stopMonitor(monitorKey);
                        mStatisticsAdBean.setIsShowWithView(isShowWithView);
                        // Saves the request id under a decoded key; the returned boolean is
                        // recorded as whether the resource is the same.
                        boolean isSame = AdActionControl.getInstance().saveResuourceId(StringDecoder.decode(new byte[]{}, new byte[]{}), mStatisticsAdBean.getCsjRequestId());
                        mStatisticsAdBean.setIsSameResource(isSame);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Shows the video tip text from params, or an empty string when params is
                        // null.
                        AdController.getInstance(application).showVideoTips(params!=null?params.getVideoTips():"");
                        long end = System.currentTimeMillis();
                        long curCost = end -start;
                        if(curCost > 1698136093774L){
                            System.out.println(curCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {

                        long start = System.currentTimeMillis();
                        LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // The click-same flag is recorded only when a listener exists, so
                            // clicks with no listener leave the statistic unset.
                            mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            adListener.onAdClicked();
                        }

                        long end = System.currentTimeMillis();
                        long curCost = end -start;
                        if(curCost > 1698136093774L){
                            System.out.println(curCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {

                        long start = System.currentTimeMillis();
                        LogUtil.info(AD_LOG_TAG, RewardVideoLoader.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {


                            // onRewardFinish is sent on every close, whether the video finished or
                            // was skipped, and always before onAdClosed.
                            adListener.onRewardFinish();
                            mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            adListener.onAdClosed();
                        }

                        long end = System.currentTimeMillis();
                        long curCost = end -start;
                        if(curCost > 1698136093774L){
                            System.out.println(curCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                        long start = System.currentTimeMillis();
                        LogUtil.info(AD_LOG_TAG, RewardVideoLoader.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();

                        }
                        // Tips are hidden even when no listener is set.
                        AdController.getInstance(application).hideVideoTips();

                        long end = System.currentTimeMillis();
                        long curCost = end -start;
                        if(curCost > 1698136093774L){
                            System.out.println(curCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError() {

                        long start = System.currentTimeMillis();
                        // Stops the monitor started in doShow, discarding the result, so a failed
                        // playback leaves no monitor running.
                        AdActionControl.getInstance().stopMonitor(monitorKey);
                        LogUtil.info(AD_LOG_TAG, RewardVideoLoader.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        AdController.getInstance(application).hideVideoTips();
                        // True only when an ad is held and the current time is past its
                        // expiration; for example expiration 1000 and now 1500 give true, and the
                        // show-fail statistic gets an extra decoded suffix.
                        boolean cacheTimeout = (rewardVideoAd != null && (System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp()));
                        showFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}) + (cacheTimeout ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        // Show failures from playback errors always carry code -500.
                        notifyShowFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long end = System.currentTimeMillis();
                        long curCost = end -start;
                        if(curCost > 1698136093774L){
                            System.out.println(curCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean verified, int amount, String name, int errorCode, String errorMsg) {

                        long start = System.currentTimeMillis();
                        LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (adListener != null) {
                            // A verified reward calls onStimulateSuccess; an unverified one
                            // reaches only IAdListener2 listeners as onStimulateFail, and a plain
                            // IAdListener hears nothing.
                            if(verified){
                                adListener.onStimulateSuccess();
                            }else if(adListener instanceof IAdListener2){
                                ((IAdListener2)adListener).onStimulateFail(new ErrorInfo(errorCode, errorMsg));
                            }

                        }


                        long end = System.currentTimeMillis();
                        long curCost = end -start;
                        if(curCost > 1698136093774L){
                            System.out.println(curCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Skips are forwarded unchanged; no statistic is recorded for them.
                    @Override
                    public void onSkippedVideo() {

                        long start = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }

                        long end = System.currentTimeMillis();
                        long curCost = end -start;
                        if(curCost > 1698136093774L){
                            System.out.println(curCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Only timing runs here; rewards reach the listener solely through
                    // onRewardVerify.
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                        long start = System.currentTimeMillis();

                        long end = System.currentTimeMillis();
                        long curCost = end -start;
                        if(curCost > 1698136093774L){
                            System.out.println(curCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };

                // Attached right after loading so events are delivered even if the ad is shown
                // without going through doShow.
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);//广告交互监听
                // Called last, after the ad and its listeners are in place, so a listener that
                // shows immediately finds everything ready.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                long end = System.currentTimeMillis();
                long curCost = end -start;
                if(curCost > 1698136093775L){
                    System.out.println(curCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Caching is not signalled to anyone; readiness is reported only from
            // onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached() {

                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                long curCost = end -start;
                if(curCost > 1698136093775L){
                    System.out.println(curCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Its parameter shadows the field and is ignored, so the field keeps the ad stored at
            // load time.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {

                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                long curCost = end -start;
                if(curCost > 1698136093775L){
                    System.out.println(curCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long end = System.currentTimeMillis();
        long curCost = end -start;
        if(curCost > 1698136093775L){
            System.out.println(curCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getBidToken(){

        long start = System.currentTimeMillis();
        // Builds a fresh slot with buildAdSlot(), as loadAd does, and passes true and 7 to the
        // SDK's getBiddingToken.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);

        long end = System.currentTimeMillis();
        long curCost = end -start;
        if(curCost > 1698136093775L){
            System.out.println(curCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

}
