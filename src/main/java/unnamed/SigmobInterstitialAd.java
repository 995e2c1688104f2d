/*
 * Wraps a Sigmob interstitial ad as an ad worker that reports a full-screen video source. loadAd
 * builds the request and one callback object, and doShow later reattaches that same object before
 * showing, so every SDK event reaches adListener and the load/show failure stats. The flow is
 * loadAd first, then doShow once the ad reports ready, then destroy to release the SDK ad and the
 * callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;

import java.util.HashMap;

public class SigmobInterstitialAd extends BaseAdWorker{

    /**
     * Created in loadAd and shared with doShow, which reattaches it before each show; stays null
     * until loadAd runs.
     */
    private WindInterstitialAdListener interstitialAdListener;
    private WindInterstitialAd windInterstitialAd;

    public SigmobInterstitialAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(ctx, adSource, position, adListener, adWorkerParams,requestId);
    }

    @Override
    public void destroy() {
        super.destroy();
        if(windInterstitialAd != null){
            windInterstitialAd.destroy();
        }
        // Dropping the reference means this worker no longer holds the callback object after
        // teardown.
        interstitialAdListener = null;
    }

    @Override
    protected void doShow(Activity activity) {
        try {
            // If loadAd never ran or the ad has not finished loading, this falls to the failure
            // branch instead of calling show.
            if(windInterstitialAd != null && windInterstitialAd.isReady()){
                windInterstitialAd.setWindInterstitialAdListener(interstitialAdListener);
                windInterstitialAd.show(new HashMap<String, String>());
            }else{
                showFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    adListener.onAdShowFailed();
                }
            }
        }catch (Exception e){
            // Exceptions from the SDK only record the show-failure stat here; adListener is told
            // of a failed show only in the not-ready branch above.
            showFailStat(e.getMessage());
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Reported as a full-screen video source, matching isVideo returning true.
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    /* 加载广告 */
    @Override
    protected void loadAd() {
        // The request takes the placement from positionId and a user id from
        // makeRewardCallbackUserid; the third argument is passed as null.
        WindInterstitialAdRequest request = new WindInterstitialAdRequest(positionId,makeRewardCallbackUserid(), null);
        interstitialAdListener = new WindInterstitialAdListener() {
            @Override
            public void onInterstitialAdClicked(String placementId) {
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onInterstitialAdClosed(String placementId) {
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    // On close the reward-finish event is sent before the close event, so
                    // listeners see the reward before the ad goes away.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError adError, String placementId) {
                // loadNext runs first, whether or not adError is null, and the failure stat is
                // recorded afterwards.
                loadNext();
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if(adError != null){
                    // With an error, the message is its code, then a decoded string, then its
                    // text; without one the decoded default above is kept.
                    msg = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) +adError.toString();
                }
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+msg);
                loadFailStat(msg);
            }

            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onInterstitialAdPlayEnd(String placementId) {
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onInterstitialAdPlayError(WindAdError adError, String placementId) {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if(adError != null){
                    msg = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) +adError.toString();
                }
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+msg);
                // Playback errors count as show failures and do not notify adListener.
                showFailStat(msg);
            }

            @Override
            public void onInterstitialAdPlayStart(String placementId) {
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onInterstitialAdPreLoadFail(String placementId) {
                // Preload results are only logged; the load outcome is reported through the load
                // success and error callbacks.
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onInterstitialAdPreLoadSuccess(String placementId) {
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };

        windInterstitialAd = new WindInterstitialAd(request);
        // The listener is set before loading so no load callback is missed.
        windInterstitialAd.setWindInterstitialAdListener(interstitialAdListener);
        // The bidding token is used only in bidding mode and when it is non-empty; bidding mode
        // with an empty token falls back to a plain load.
        if(isBiddingMode() && !TextUtils.isEmpty(biddingToken)){
            windInterstitialAd.loadAd(biddingToken);
        }else{
            windInterstitialAd.loadAd();
        }
    }


}
