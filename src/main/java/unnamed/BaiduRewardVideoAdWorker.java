/*
 * Wraps one rewarded-video placement of the Baidu ads SDK as a loader in the app's ECPM bidding
 * flow. loadAfterInit builds the RewardVideoAd, configures it and starts loading. The SDK then
 * drives the worker through its listener, which forwards load, show, click, skip, reward and close
 * events to the shared adListener, and on failure records a statistic and calls loadNext. The ad's
 * ECPM level is stored as the source price on load and reported to the SDK as a win on show; a
 * loss is reported through biddingECPMLoss. doShow and getAdObject rely on loadAfterInit having
 * already created the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduRewardVideoAdWorker extends EcpmAdLoader  {
    /**
     * Created in loadAfterInit and null before it; the listener callbacks, doShow, getAdObject and
     * biddingECPMLoss all read this one instance.
     */
    private RewardVideoAd rewardVideoAd ;

    public BaiduRewardVideoAdWorker(Context ctx, AdSource adsource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                    IAdListener adListener, AdWorkerParams params,String entrance) {
        super(ctx, adsource, positionConfigItem, adListener, params,entrance);
    }

    /**
     * Runs the base class's loss handling first. Then, only if an ad was created, it tells the SDK
     * this ad lost the bid, passing the string from describeEcpm as the expected price and the
     * source-type codes built from the loader passed in.
     */
    @Override
    protected void biddingECPMLoss(AdLoader loser) {
        long l = System.currentTimeMillis();
        super.biddingECPMLoss(loser);
        if (rewardVideoAd!=null){
            String expectECPM = describeEcpm();
            HashMap<String,Object> map = getSourceTypeCodes(loser);
            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + expectECPM
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            rewardVideoAd.biddingFail(expectECPM,map);
        }
        long l2 = System.currentTimeMillis();
        // Elapsed milliseconds are printed only when the call takes longer than this fixed
        // threshold; the same check closes each method in this class.
        if (l2 - l > 1698136092662L) {
            System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plays the loaded video. It uses rewardVideoAd without a null check, so it must only be
     * called after loadAfterInit has run.
     */
    @Override
    protected void doShow(Activity activity) {
        long l = System.currentTimeMillis();
        rewardVideoAd.show();
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1698136092662L) {
            System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the caller the SDK's inner ad object. Any reflection failure, such as a field that
     * cannot be found, propagates as the declared Throwable.
     */
    @Override
    protected Object getAdObject() throws Throwable {
        long l = System.currentTimeMillis();
        // Reads the SDK's internal ad object through two nested private fields
        ReflectUtils reflect = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
        Object object = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1698136092662L) {
            System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }


    /**
     * Fixed: this worker always reports the rewarded-video source type.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long l = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1698136092662L) {
            System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }


    /**
     * Adds nothing to the inherited answer; it returns whatever the base loader decides.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long l = System.currentTimeMillis();
        boolean isSupportCalculateECPM = super.isSupportCalculateECPM();
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1698136092662L) {
            System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSupportCalculateECPM;
    }

    /**
     * Always true, since every ad this worker loads is a rewarded video.
     */
    @Override
    protected boolean isVideo() {
        long l = System.currentTimeMillis();
        boolean isVideo = true;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1698136092662L) {
            System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isVideo;
    }

    /**
     * Creates the SDK ad with its event listener, then applies the configuration, and only after
     * that calls load. This way the app SID, user ID, extra reward data and request parameters are
     * all set before the request goes out.
     */
    @Override
    protected void loadAfterInit() {
        long l = System.currentTimeMillis();
        // The field is assigned here, before load is called, so the callbacks that read
        // rewardVideoAd see this instance.
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onVideoDownloadSuccess() {
                long l = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1698136092661L) {
                    System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Tells the listener that playback has finished; the reward itself is signalled
            // separately through onRewardVerify.
            @Override
            public void playCompletion() {
                long l = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1698136092662L) {
                    System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // After notifying the listener, it reports to the SDK that this ad won the bid, using
            // the ad's own ECPM level as the winning price.
            @Override
            public void onAdShow() {
                long l = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (rewardVideoAd != null) {
                    LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1698136092661L) {
                    System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long l = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1698136092661L) {
                    System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A failed load is counted with the SDK's reason, and control then passes to loadNext,
            // so loading moves on from this source instead of stopping here.
            @Override
            public void onAdFailed(String reason) {
                long l = System.currentTimeMillis();
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                loadFailStat(reason);
                loadNext();
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1698136092661L) {
                    System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handled the same way as a load failure, but with a fixed reason string, because the
            // SDK supplies none.
            @Override
            public void onVideoDownloadFailed() {
                long l = System.currentTimeMillis();
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1698136092661L) {
                    System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Fires onRewardFinish and then onAdClosed on every close, whatever playScale is, so
            // listeners see reward completion before the close.
            @Override
            public void onAdClose(float playScale) {
                long l = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1698136092661L) {
                    System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The SDK's ECPM level is parsed and stored as this source's price only when
            // isMatchedSource holds. The listener is told about the load either way.
            @Override
            public void onAdLoaded() {
                long l = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (isMatchedSource()) {
                    double validEcpm = parseEcpm(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(validEcpm);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1698136092662L) {
                    System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The skip argument is ignored; only the skip event itself is forwarded.
            @Override
            public void onAdSkip(float arg0) {
                long l = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1698136092662L) {
                    System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A verified reward calls onStimulateSuccess. A rejected one calls onStimulateFail
            // with error code -500, which requires adListener to also implement IAdListener2,
            // because it is cast without a check.
            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long l = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                if (adListener != null){
                    if (rewardVerify){
                        LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adListener.onStimulateSuccess();
                    }else {
                        ((IAdListener2)adListener).onStimulateFail(new ErrorInfo(-500,
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1698136092662L) {
                    System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The app SID comes from the global AdCoreConfig singleton rather than from the position
        // config.
        rewardVideoAd.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The reward-callback user ID and extra data both come from base-loader helpers; the extra
        // data is built with the flag set to true.
        rewardVideoAd.setUserId(makeRewardCallbackUserid());
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData(true));
        rewardVideoAd.setRequestParameters(buildBaiduRequestParams().build());
        // Starts the request. Results arrive only through the listener above, beginning with
        // onAdLoaded or onAdFailed.
        rewardVideoAd.load();
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1698136092662L) {
            System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
