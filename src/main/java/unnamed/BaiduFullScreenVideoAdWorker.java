/*
 * Wraps the SDK's full-screen video ad as one ad source in an eCPM-aware loader chain.
 * loadAfterInit builds the ad with a listener, sets its request parameters and app SID, and then
 * loads it. The listener passes SDK events on to adListener, while failures record a stat and call
 * loadNext so the chain moves to the next source. The ad is reported as loaded only after its
 * video has downloaded. doShow, getAdObject and the bidding reports all use the videoAd field, so
 * they depend on loadAfterInit having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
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

public class BaiduFullScreenVideoAdWorker extends EcpmAdLoader {
    /**
     * Set only in loadAfterInit and never cleared here; it stays null until a load has started.
     */
    private FullScreenVideoAd videoAd;

    public BaiduFullScreenVideoAdWorker(Context ctx, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfig,
                                  IAdListener adListener, AdWorkerParams adWorkerParams, String unionRequestId) {
        super(ctx, sourceConfig, positionConfig, adListener, adWorkerParams, unionRequestId);
    }

    @Override
    protected void doShow(Activity activity) {
        // Has no null check, so calling it before loadAfterInit throws a NullPointerException.
        videoAd.show();
    }

    // Reads a nested object of the Baidu ad through two reflected fields.
    @Override
    protected Object getAdObject() throws Throwable {
        // Any failure of the reflection is thrown to the caller, as the signature allows.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(videoAd).
                field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).
                field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    protected AdSourceType getAdSourceType(){
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    protected void loadAfterInit() {
        // Every callback below runs on the SDK's schedule, so it may fire before or after the
        // setup calls at the end of this method.
        videoAd = new FullScreenVideoAd(context, positionId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null){
                    adListener.onAdShowed();
                }
                if (videoAd != null){
                    // The ad's own eCPM level is reported as the winning price only once the ad
                    // has actually been shown.
                    LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoAd.getECPMLevel());
                    videoAd.biddingSuccess(videoAd.getECPMLevel());
                }
            }

            @Override
            public void onAdClick() {
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null){
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(float v) {
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null){
                    adListener.onAdClosed();
                }
            }


            @Override
            public void onAdFailed(String message) {
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The fail stat is recorded before loadNext so that this failure is counted
                // against this source before the chain moves on.
                loadFailStat(message);
                loadNext();
            }

            @Override
            public void onAdLoaded() {
                // Nothing is reported to adListener here, because the video may still be
                // downloading; readiness is signalled in onVideoDownloadSuccess instead.
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A failed video download takes the same path as a failed load, so a missing video
                // also moves the chain to the next source.
                loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
            }

            @Override
            public void playCompletion() {
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null){
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price is stored only when isMatchedSource holds, before onAdLoaded fires, so a
                // listener reacting to the load can already read it.
                if (isMatchedSource()){
                    double ecpmDataForPrice = parseEcpm(videoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmDataForPrice);
                }
                if (adListener != null){
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdSkip(float v) {
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null){
                    adListener.onSkippedVideo();
                }
            }
        }, false);
        // Parameters and the app SID must be set before load() for the request to carry them.
        videoAd.setRequestParameters(buildBaiduRequestParams().build());
        videoAd.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        videoAd.load();
    }

    @Override
    protected void biddingECPMLoss(AdLoader adSourceAdLoader) {
        super.biddingECPMLoss(adSourceAdLoader);
        // A loss can be reported before any load has created the ad, so the SDK call is skipped in
        // that case.
        if (videoAd != null) {
            String price = describeEcpm();
            HashMap map = getSourceTypeCodes(adSourceAdLoader);
            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            // Sends this worker's described price together with the source-type codes taken from
            // the winning loader.
            videoAd.biddingFail(price, map);
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Behaves exactly as the parent does.
        return super.isSupportCalculateECPM();
    }
}
