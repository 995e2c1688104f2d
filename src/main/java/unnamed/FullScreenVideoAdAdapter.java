/*
 * Loads and shows a portrait full-screen video ad through the Kuaishou SDK as one ad source under
 * KuaishouBidLoader. load() waits for the SDK to be ready, then sends an asynchronous request. A
 * successful result stores the first returned ad in fullScreenVideoAd and reports onAdLoaded; an
 * error or empty result moves on with loadNext() and records the failure. doShow() depends on that
 * stored ad: it attaches a listener that turns SDK playback events into IAdListener calls, then
 * starts playback. getAdvertisersInformation() also reads the stored ad, by reflection, so it only
 * works after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手 全屏视频广告
 */
public class FullScreenVideoAdAdapter extends KuaishouBidLoader {


    /**
     * Null until a load succeeds, then the first ad from the SDK result. Shared by doShow and
     * getAdvertisersInformation, so a new successful load replaces the ad both of them use.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes all arguments unchanged to KuaishouBidLoader and keeps no state of its own.
     */
    public FullScreenVideoAdAdapter(Context ctx, AdSource sdkSupplier, PositionConfigBean.PositionConfigItem adzConfig, IAdListener adListener, AdWorkerParams adWorkerParams, String appId) {
        super(ctx, sdkSupplier, adzConfig, adListener, adWorkerParams, appId);
    }

    /**
     * Always returns true, so KuaishouBidLoader treats this placement as a video ad.
     */
    @Override
    protected boolean isVideo() {
        long StartTime = System.currentTimeMillis();
        long EndTime = System.currentTimeMillis();
        if ((EndTime - StartTime) > 1698136091468L) {
            System.out.println((EndTime - StartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void load() {
        long StartTime = System.currentTimeMillis();
        // The request is not sent here but inside the callback that runWhenSdkReady runs, so
        // load() can return before any request exists; results arrive only through the listener
        // below.
        runWhenSdkReady(() -> requestFullScreenAd());
        long EndTime = System.currentTimeMillis();
        if ((EndTime - StartTime) > 1698136091468L) {
            System.out.println((EndTime - StartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestFullScreenAd() {
        long StartTime = System.currentTimeMillis();
        // 请求广告
        KsScene scene = createSceneBuilder().build();
        // Asynchronous: exactly one of the listener's result paths ends each request, and none of
        // them runs on the caller's stack.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(final int i, final String s) {
                long StartTime = System.currentTimeMillis();
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // Hands off to the next source first and only then records the failure. The
                // recorded reason joins the SDK error code and message into one string.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long EndTime = System.currentTimeMillis();
                if ((EndTime - StartTime) > 1698136091467L) {
                    System.out.println((EndTime - StartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long StartTime2 = System.currentTimeMillis();
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first element is used. A null list, an empty list, or a null first
                // entry all take the failure branch, which, unlike onError, has no SDK code to
                // record.
                if( list != null && list.size() > 0 && list.get(0) != null){
                    fullScreenVideoAd = list.get(0);
                    // The request id from the ad's media extra info is applied before onAdLoaded,
                    // so whoever handles the load callback already sees it.
                    applyPlacementRequestId(fullScreenVideoAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }else{
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long EndTime2 = System.currentTimeMillis();
                if ((EndTime2 - StartTime2) > 1698136091467L) {
                    System.out.println((EndTime2 - StartTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long StartTime3 = System.currentTimeMillis();

                long EndTime3 = System.currentTimeMillis();
                if ((EndTime3 - StartTime3) > 1698136091467L) {
                    System.out.println((EndTime3 - StartTime3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long EndTime = System.currentTimeMillis();
        if ((EndTime - StartTime) > 1698136091468L) {
            System.out.println((EndTime - StartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity act) {
        long StartTime = System.currentTimeMillis();
        // If no ad is loaded, the SDK says the ad is no longer enabled, or the activity is null,
        // nothing is shown and no IAdListener callback fires, so the caller gets no signal.
        if(fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && act != null){
            // Playback is fixed to portrait; showLandscape(false) is the only option set.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();

            // A new listener is attached on every show and before showFullScreenVideoAd, so
            // callbacks fired as soon as playback starts still reach adListener.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long StartTime2 = System.currentTimeMillis();
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                    long EndTime2 = System.currentTimeMillis();
                    if ((EndTime2 - StartTime2) > 1698136091468L) {
                        System.out.println((EndTime2 - StartTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onPageDismiss() {
                    long StartTime3 = System.currentTimeMillis();
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // Closing the page reports the reward as finished and then closed, in that
                        // order, whether or not the video played to the end or was skipped first.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                    long EndTime3 = System.currentTimeMillis();
                    if ((EndTime3 - StartTime3) > 1698136091468L) {
                        System.out.println((EndTime3 - StartTime3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onSkippedVideo() {
                    long StartTime4 = System.currentTimeMillis();
                    // A skip is forwarded on its own; onRewardFinish and onAdClosed still come
                    // later, when the page is dismissed.
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                    long EndTime4 = System.currentTimeMillis();
                    if ((EndTime4 - StartTime4) > 1698136091468L) {
                        System.out.println((EndTime4 - StartTime4) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onVideoPlayEnd() {
                    long StartTime5 = System.currentTimeMillis();
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // Forwards the end of playback. Closing remains a separate event from
                        // onPageDismiss.
                        adListener.onVideoFinish();
                    }
                    long EndTime5 = System.currentTimeMillis();
                    if ((EndTime5 - StartTime5) > 1698136091468L) {
                        System.out.println((EndTime5 - StartTime5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    long StartTime6 = System.currentTimeMillis();
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i1);
                    long EndTime6 = System.currentTimeMillis();
                    if ((EndTime6 - StartTime6) > 1698136091468L) {
                        System.out.println((EndTime6 - StartTime6) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onVideoPlayStart() {
                    long StartTime7 = System.currentTimeMillis();
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // The ad counts as shown when the video starts playing, not when the page
                        // opens.
                        adListener.onAdShowed();
                    }
                    long EndTime7 = System.currentTimeMillis();
                    if ((EndTime7 - StartTime7) > 1698136091468L) {
                        System.out.println((EndTime7 - StartTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
            // Starts playback in the given activity with the portrait config; the listener above
            // receives the events that follow.
            fullScreenVideoAd.showFullScreenVideoAd(act, config);
        }
        long EndTime = System.currentTimeMillis();
        if ((EndTime - StartTime) > 1698136091468L) {
            System.out.println((EndTime - StartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long StartTime = System.currentTimeMillis();
        // 反射读取广告对象内部的广告信息字段
        Field cap = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cap.setAccessible(true);
        AdInfo adInfo = (AdInfo) cap.get(fullScreenVideoAd);
        long EndTime = System.currentTimeMillis();
        if ((EndTime - StartTime) > 1698136091468L) {
            System.out.println((EndTime - StartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }


    @Override
    public boolean isSupportCalculateECPM() {
        long StartTime = System.currentTimeMillis();
        long EndTime = System.currentTimeMillis();
        if ((EndTime - StartTime) > 1698136091468L) {
            System.out.println((EndTime - StartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
