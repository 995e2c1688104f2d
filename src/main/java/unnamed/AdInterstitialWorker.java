/*
 * Adapts a unified interstitial ad from the com.qq.e SDK to the bidding loader it extends. loadAd
 * builds the SDK ad with a listener, applies the mute option and starts loading; the listener's
 * callbacks pass load, exposure, click and close events to adListener, or hand off to loadNext on
 * failure. After onADReceive has reported the eCPM, the bidding base can call notifyBidWin or
 * notifyBidResult, and doShow displays the ad in an Activity. interstitialAd is the shared state:
 * it stays null until loadAd gets past its Activity check, and doShow, destroy and both bid
 * notifications skip their SDK call while it is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class AdInterstitialWorker extends BiddingRewardVideoLoader {
    /**
     * Assigned a new SDK instance on each loadAd call that finds an Activity; an early return
     * leaves whatever value it held before.
     */
    private UnifiedInterstitialAD interstitialAd;


   public AdInterstitialWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem sourceConfig, IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, sourceConfig, listener, params, sceneAdId);
    }

    /**
     * mutedConfig works as three states: 0 leaves the SDK defaults untouched, 1 mutes both
     * autoplay and the detail page, and any other nonzero value, such as 2, sets muteOption to
     * false and unmutes both. It runs before loadAD and again before show, so the instance carries
     * the option in both phases.
     */
    private void applyVideoOption() {
        long b = System.currentTimeMillis();
        if (interstitialAd != null) {
            if (mutedConfig != 0) {
                boolean muteOption = (mutedConfig == 1);
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayMuted(muteOption)
                        .setDetailPageMuted(muteOption)
                        .build();
                interstitialAd.setVideoOption(videoOption);
            }
        }
        long a = System.currentTimeMillis() - b;
        if (a > 1698136093838L){
            System.out.println(a+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The walk starts at a field declared on the grandparent of the ad's runtime class, and each
     * later step looks up the next field on the class of the value just found. It needs a non-null
     * interstitialAd, and a missing field or a null value partway through makes the call throw,
     * which is why Throwable is declared.
     */
    protected JSONObject fetchExtraInfo() throws Throwable {
        long b = System.currentTimeMillis();
        // Reads the SDK's internal extra-info JSON through a chain of private fields
        Object object = ReflectUtil.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        object = ReflectUtil.getFieldValue(object, object.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        object = ReflectUtil.getFieldValue(object, object.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        object = ReflectUtil.getFieldValue(object, object.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        object = ReflectUtil.getFieldValue(object, object.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        object = ReflectUtil.getFieldValue(object, object.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final field is looked up on the superclass of the value's class, one level above the
        // pattern of the earlier steps.
        object = ReflectUtil.getFieldValue(object, object.getClass().getSuperclass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If the value at the end of the chain is not a JSONObject, this cast throws
        // ClassCastException.
        JSONObject jsonObject = (JSONObject) object;
        long a = System.currentTimeMillis() - b;
        if (a > 1698136093838L){
            System.out.println(a+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void destroy() {
        long b = System.currentTimeMillis();
        // Base cleanup runs first, then the SDK instance is destroyed; a worker that never built
        // an ad only does the base cleanup.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long a = System.currentTimeMillis() - b;
        if (a > 1698136093838L){
            System.out.println(a+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long b = System.currentTimeMillis();
        if(interstitialAd!=null){
            // Applying the option again right before showing means a mutedConfig value changed
            // after loading still takes effect; with no loaded instance, show is skipped.
            applyVideoOption();
            interstitialAd.show(activity);
        }
        long a = System.currentTimeMillis() - b;
        if (a > 1698136093838L){
            System.out.println(a+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long b = System.currentTimeMillis();
        // Delegates to fetchExtraInfo, so any reflection failure reaches the caller unchanged.
        JSONObject v = fetchExtraInfo();
        long a = System.currentTimeMillis() - b;
        if (a > 1698136093838L){
            System.out.println(a+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long b = System.currentTimeMillis();
        long a = System.currentTimeMillis() - b;
        if (a > 1698136093838L){
            System.out.println(a+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true; the price itself comes from getECPM and getECPMLevel in onADReceive.
        return true;
    }


    @Override
    protected void loadAd() {
        long b = System.currentTimeMillis();
        // With no Activity the SDK ad cannot be built, so the request is logged, passed on through
        // loadNext and recorded as a failure; debug mode also shows a toast that includes
        // sceneAdId. It returns before assigning interstitialAd.
        if (getActivity() == null) {
            String errorMsg = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.info(AD_LOG_TAG, errorMsg);
            loadNext();
            loadFailStat(errorMsg);
            if (AdCoreConfig.getInstance().isDebugMode()) {
                Toast.makeText(context, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            long a = System.currentTimeMillis() - b;
            if (a > 1698136093838L){
                System.out.println(a+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                long b = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price, level and request id are stored, and loadSucceed is set, before
                // adListener hears of the load, so the bidding state is complete by the time
                // onAdLoaded runs.
                updateEcpmPrice(interstitialAd.getECPM(),interstitialAd.getECPMLevel());
                applyPlacementRequestId(interstitialAd.getExtraInfo());
                loadSucceed = true;
                if(adListener != null){
                    adListener.onAdLoaded();
                }
                long a = System.currentTimeMillis() - b;
                if (a > 1698136093837L){
                    System.out.println(a+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long b = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                // On failure an event is reported, the next source is tried through loadNext, and
                // the error code and message are joined into the failure stat.
                reportEvent("",0,3);
                loadNext();
                loadFailStat(error.getErrorCode() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) +  error.getErrorMsg());
                long a = System.currentTimeMillis() - b;
                if (a > 1698136093837L){
                    System.out.println(a+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                // Opening is not passed to adListener; the show is reported from onADExposure
                // instead.
                long b = System.currentTimeMillis();
                long a = System.currentTimeMillis() - b;
                if (a > 1698136093837L){
                    System.out.println(a+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long b = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    // Exposure, not opening, is the point where adListener is told the ad was
                    // shown.
                    adListener.onAdShowed();
                }
                long a = System.currentTimeMillis() - b;
                if (a > 1698136093837L){
                    System.out.println(a+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long b = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long a = System.currentTimeMillis() - b;
                if (a > 1698136093837L){
                    System.out.println(a+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long b = System.currentTimeMillis();
                long a = System.currentTimeMillis() - b;
                if (a > 1698136093837L){
                    System.out.println(a+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long b = System.currentTimeMillis();
                LogUtil.info(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Closing is passed straight to adListener; this worker keeps no state of its
                    // own to reset here.
                    adListener.onAdClosed();
                }
                long a = System.currentTimeMillis() - b;
                if (a > 1698136093837L){
                    System.out.println(a+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long b = System.currentTimeMillis();
                long a = System.currentTimeMillis() - b;
                if (a > 1698136093837L){
                    System.out.println(a+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long b = System.currentTimeMillis();
                long a = System.currentTimeMillis() - b;
                if (a > 1698136093837L){
                    System.out.println(a+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long b = System.currentTimeMillis();
                long a = System.currentTimeMillis() - b;
                if (a > 1698136093837L){
                    System.out.println(a+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };


        Activity activity = getActivity();
        // TextUtils.isEmpty treats null and "" the same, so either one picks the three-argument
        // constructor; otherwise the five-argument form passes extraParam with null in the fourth
        // slot.
        if (TextUtils.isEmpty(extraParam)){
            interstitialAd = new UnifiedInterstitialAD(activity,  positionId, interstitialListener);
        }else{
            interstitialAd = new UnifiedInterstitialAD(activity,  positionId, interstitialListener, null, extraParam);
        }
        // The video option is set before loadAD so it is already in place when loading starts.
        applyVideoOption();
        interstitialAd.loadAD();

        long a = System.currentTimeMillis() - b;
        if (a > 1698136093838L){
            System.out.println(a + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void notifyBidResult(String winnerSource, int winnerPrice) {
        long b = System.currentTimeMillis();
        if(interstitialAd != null){
            LogUtil.debug(AD_LOG_TAG,com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) +positionId+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})+ winnerSource + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) +winnerPrice);
                    interstitialAd.sendLossNotification(winnerPrice, 1, winnerSource);
        }
        long a = System.currentTimeMillis() - b;
        if (a > 1698136093838L){
            System.out.println(a+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void notifyBidWin() {
        long b = System.currentTimeMillis();
        if (interstitialAd != null) {
            // On a win, the SDK is sent mExpectECPMPrice held by the bidding base, not the winner
            // price that notifyBidResult receives.
            interstitialAd.sendWinNotification(mExpectECPMPrice);
        }
        long a = System.currentTimeMillis() - b;
        if (a > 1698136093838L){
            System.out.println(a+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
