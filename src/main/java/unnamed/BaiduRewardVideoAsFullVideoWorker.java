/*
 * Loads a Baidu rewarded video through the SDK's RewardVideoAd and presents it to the ad core as a
 * full-screen video, as one bidding-capable source under EcpmAdLoader. loadAfterInit creates the
 * ad, registers a listener that turns SDK callbacks into adListener events, pricing and
 * load-failure handling, then starts the asynchronous load. doShow plays the loaded ad.
 * biddingECPMLoss and the show callback report the auction outcome back to the SDK. Every method
 * shares the rewardVideoAd field, so loadAfterInit must run before doShow or getAdObject.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Only bridges one SDK object to the base loader; load ordering, fallback to the next source and
 * pricing storage are inherited from EcpmAdLoader.
 */
public class BaiduRewardVideoAsFullVideoWorker extends EcpmAdLoader {


    /**
     * Null until loadAfterInit runs, and replaced by a fresh instance on each call; the callbacks
     * and overrides below all read this single field.
     */
    private RewardVideoAd rewardVideoAd;

    public BaiduRewardVideoAsFullVideoWorker(Context ctx, AdSource config, PositionConfigBean.PositionConfigItem adConfig, IAdListener adListener, AdWorkerParams params, String posId) {
        super(ctx, config, adConfig, adListener,params, posId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base bookkeeping runs first, and the SDK is told about the loss only if an ad object
        // was ever created, so a loss on a source that never loaded stays silent toward the SDK.
        super.biddingECPMLoss(winner);
        if(rewardVideoAd!=null){
            // The price reported is this source's own, as produced by describeEcpm, while the
            // winner's identity travels separately in the map built from the winning loader.
            String ecpm  = describeEcpm();
            HashMap<String,Object> sourceTypeCodes = getSourceTypeCodes(winner);
            LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + ecpm+ StringDecoder.decode(new byte[]{}, new byte[]{}) +sourceTypeCodes.toString());
            // Tells the SDK it lost the auction, passing this source's price and the winner's
            // source-type codes.
            rewardVideoAd.biddingFail(ecpm, sourceTypeCodes);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1698136092654L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Assumes loadAfterInit already assigned rewardVideoAd; called earlier, this throws
        // NullPointerException.
        rewardVideoAd.show();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1698136092654L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdObject() throws Throwable{
        long currentTimeMillis = System.currentTimeMillis();
        // Walks two levels of private SDK fields with ReflectUtils to reach an inner response
        // object; the field names are held encoded.
        Object internal = ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // Any reflection failure, such as a renamed field, propagates out through the declared
        // Throwable rather than being caught here.
        Object mResponse = ReflectUtils.reflect(internal).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1698136092654L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mResponse;
    }


    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reports FULL_VIDEO even though the SDK object is a rewarded video, so the ad core files
        // this source under full-screen video positions.
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1698136092654L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        // Keeps the inherited decision unchanged; the override adds only the timing check.
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1698136092654L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }

    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        // The listener is anonymous and captures this worker, so its callbacks can read
        // rewardVideoAd, adListener and the base loader's helpers.
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            // 视频广告下载成功
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The ECPM level string from the SDK is parsed into a price and recorded only when
                // isMatchedSource is true, so unmatched sources report a load without a price.
                if(isMatchedSource()){
                    double ecpm = parseEcpm(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                if(adListener!=null){
                    // The ad core hears of a successful load here, once the video has downloaded,
                    // and not in onAdLoaded, which only logs.
                    adListener.onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1698136092654L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 视频播放完成回调
            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener!=null){
                    adListener.onVideoFinish();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1698136092654L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 视频广告点击
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener!=null){
                    adListener.onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1698136092654L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 视频广告展示
            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener!=null){
                    adListener.onAdShowed();
                }
                // When the ad is shown, it reports a won bid to the SDK using the same ECPM level
                // it offered, after adListener has been told about the show.
                if(rewardVideoAd!=null){
                	LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + rewardVideoAd.getECPMLevel());

                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1698136092654L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener!=null){
                    adListener.onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1698136092654L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 广告加载失败
            @Override
            public void onAdFailed(String reason) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // Records the failure reason and then hands control to loadNext so the next
                // configured source can try; no adListener failure callback is made directly here.
                loadFailStat(reason);
                loadNext();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1698136092654L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 视频广告缓存失败
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A cache failure is handled the same way as a load failure but with a fixed
                // encoded reason, since this callback receives no reason from the SDK.
                loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1698136092654L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logs; success is signalled from onVideoDownloadSuccess instead, so this
                // event never reaches adListener.
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1698136092654L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean b) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1698136092654L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener!=null){
                    // A skip is forwarded as onSkippedVideo; the play-scale argument is not used
                    // here or in onAdClose.
                    adListener.onSkippedVideo();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1698136092654L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The app id comes from the shared AdCoreConfig singleton, so every Baidu worker uses the
        // same one.
        rewardVideoAd.setAppSid(AdCoreConfig.getInstance().getAppSid());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The user id and the extra data are built by the base loader for the SDK's reward
        // callback, and are attached before load so they go out with the request.
        rewardVideoAd.setUserId(makeRewardCallbackUserid());
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData(true));
        // The request parameters are built by the base loader's helper, then built into an
        // immutable object before being attached to the ad.
        RequestParameters.Builder builder = buildBaiduRequestParams();
        rewardVideoAd.setRequestParameters(builder.build());
        // 激励视频广告请求并缓源，等待回调通知
        rewardVideoAd.load();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1698136092654L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
