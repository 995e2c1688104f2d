/*
 * Loads a single Kuaishou draw ad through the SDK load manager, keeps the first ad from the
 * result, and forwards its load, show and click events to the shared IAdListener. load routes the
 * request through runWhenSdkReady; the load callback then fills drawAd and interactionListener,
 * which doShow later uses to attach the ad view to the container taken from params. Until a load
 * has succeeded both fields stay null, so doShow does nothing. On an error or an empty result the
 * adapter calls loadNext and loadFailStat. getAdvertisersInformation reads an AdTemplate out of
 * the loaded ad by reflection and returns its first AdInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * description: 快手Draw广告加载器
 */
public class KsDrawAdAdapter extends KuaishouBidLoader {

    /**
     * Built inside onDrawAdLoad and kept here so that doShow can register it on the ad again
     * before the view is attached; null until a load succeeds.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    /**
     * First ad of the most recent successful load; doShow checks it for null, while
     * getAdvertisersInformation uses it without a check.
     */
    private KsDrawAd drawAd;

    public KsDrawAdAdapter(Context ctx, AdSource sourceConfig, PositionConfigBean.PositionConfigItem configItem,
                           IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(ctx, sourceConfig, configItem, adListener, adWorkerParams, requestId);
    }

    /**
     * The request is not issued directly but handed as a callback to runWhenSdkReady from the
     * parent class.
     */
    @Override
    public void load() {
        long cur = System.currentTimeMillis();
        runWhenSdkReady(() -> requestDrawAd());
        long cast = System.currentTimeMillis() - cur;
        if(cast > 1698136091472L){
            System.out.println(cast + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Builds the request from createSceneBuilder and passes it to the SDK load manager; the
     * outcome arrives through the DrawAdListener rather than a return value, so drawAd is not yet
     * set when this method returns.
     */
    private void requestDrawAd() {

        long cur = System.currentTimeMillis();
        KsLoadManager mLoadManager = KsAdSDK.getLoadManager();
        mLoadManager.loadDrawAd(createSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            // A failed request moves on with loadNext and then records the error code and message,
            // joined into one string, through loadFailStat.
            @Override
            public void onError(int code, String msg) {
                long cur = System.currentTimeMillis();
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+code+StringDecoder.decode(new byte[]{},new byte[]{}) +msg);
                loadNext();
                loadFailStat(code+StringDecoder.decode(new byte[]{},new byte[]{})+msg);
                long cast = System.currentTimeMillis() - cur;
                if(cast > 1698136091471L){
                    System.out.println(cast + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
                long cur = System.currentTimeMillis();
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                // Only the first element counts: a null list, an empty list or a null first entry
                // all take the failure branch, so a list of [null, ad] is treated as no fill.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    drawAd = adList.get(0);

                    // The ad's media extra info goes to applyPlacementRequestId before the
                    // listener is told the ad has loaded.
                    applyPlacementRequestId(drawAd.getMediaExtraInfo());

                    // Of these callbacks only onAdClicked and onAdShow reach adListener; the video
                    // start, error, pause, resume and end callbacks only log.
                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long cur = System.currentTimeMillis();
                            LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long cast = System.currentTimeMillis() - cur;
                            if(cast > 1698136091471L){
                                System.out.println(cast + StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }


                        @Override
                        public void onVideoPlayStart() {
                            long cur = System.currentTimeMillis();
                            LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                            long cast = System.currentTimeMillis() - cur;
                            if(cast > 1698136091471L){
                                System.out.println(cast + StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long cur = System.currentTimeMillis();
                            LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                            long cast = System.currentTimeMillis() - cur;
                            if(cast > 1698136091471L){
                                System.out.println(cast + StringDecoder.decode(new byte[]{},new byte[]{}));
                            }

                        }

                        @Override
                        public void onVideoPlayPause() {
                            long cur = System.currentTimeMillis();
                            LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                            long cast = System.currentTimeMillis() - cur;
                            if(cast > 1698136091471L){
                                System.out.println(cast + StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long cur = System.currentTimeMillis();
                            LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                            long cast = System.currentTimeMillis() - cur;
                            if(cast > 1698136091471L){
                                System.out.println(cast + StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long cur = System.currentTimeMillis();
                            LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                            long cast = System.currentTimeMillis() - cur;
                            if(cast > 1698136091471L){
                                System.out.println(cast + StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long cur = System.currentTimeMillis();
                            LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                            long cast = System.currentTimeMillis() - cur;
                            if(cast > 1698136091471L){
                                System.out.println(cast + StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }
                    };
                    // 将监听器注册给广告对象
                    drawAd.setAdInteractionListener(interactionListener);
                    // onAdLoaded is sent only after drawAd and the interaction listener are both
                    // in place, so a show started from this callback finds them set.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }

                } else {
                    // Handles an unusable result the same way as onError, by moving on with
                    // loadNext and recording the failure with loadFailStat.
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                long cast = System.currentTimeMillis() - cur;
                if(cast > 1698136091471L){
                    System.out.println(cast + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long cast = System.currentTimeMillis() - cur;
        if(cast > 1698136091472L){
            System.out.println(cast + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Attaches the ad view only when an ad is loaded, the activity and the banner container exist,
     * and the view has no parent yet; the parent check stops a repeated call from adding the same
     * view a second time, which Android's addView would reject with an IllegalStateException. The
     * interaction listener is registered again before the view is added.
     */
    @Override
    protected void doShow(Activity activity) {
        long cur = System.currentTimeMillis();
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null && params != null && params.getBannerContainer() != null) {
            // 将监听器注册给广告对象
            drawAd.setAdInteractionListener(interactionListener);
            // 将获得到的 DrawView 添加到容器中
            params.getBannerContainer().addView(drawAd.getDrawView(activity));
        }
        long cast = System.currentTimeMillis() - cur;
        if(cast > 1698136091472L){
            System.out.println(cast + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Reads a declared field of drawAd's runtime class by reflection and casts its value to
     * AdTemplate. A missing field, or a drawAd still null because no load has succeeded, throws,
     * and the exception reaches the caller through the throws clause. The result is the first
     * AdInfo, or null when the template is null or its list is empty.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long cur = System.currentTimeMillis();
        Field field = drawAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(drawAd);
        AdInfo ad_info = null;
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            ad_info = adTemplate.adInfoList.get(0);
        }
        long cast = System.currentTimeMillis() - cur;
        if(cast > 1698136091472L){
            System.out.println(cast + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ad_info;
    }

    /**
     * Always returns true, telling the caller that this adapter supports eCPM calculation.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long cur = System.currentTimeMillis();
        long cast = System.currentTimeMillis() - cur;
        if(cast > 1698136091472L){
            System.out.println(cast + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }
}
