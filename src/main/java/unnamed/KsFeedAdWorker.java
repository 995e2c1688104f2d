/*
 * Loads one Kuaishou feed ad and shows its view in the banner container given in params. loadAd
 * builds the scene request and defers requestFeedAd until runWhenSdkReady runs it. On success, the
 * load callback stores the first ad in feedAd, mutes it, and attaches an interaction listener that
 * forwards clicks, shows and dislikes to adListener. It then reports onAdLoaded. On error or an
 * empty result, it moves on with loadNext and records the failure. doShow and
 * getAdvertisersInformation read the shared feedAd field, so they only work after a successful
 * load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsFeedAdWorker extends KuaishouBidLoader {

    /**
     * Stays null until onFeedAdLoad receives a non-null first ad, and doShow checks for that.
     */
    private KsFeedAd feedAd;
    /**
     * Kept as a field so doShow can attach the same listener again before adding the view.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    /**
     * All setup is passed to the superclass; no ad exists until loadAd succeeds.
     */
    public KsFeedAdWorker(Context ctx, AdSource loadParam, PositionConfigBean.PositionConfigItem configItem,
                          IAdListener adListener, AdWorkerParams params, String requestId) {
        super(ctx, loadParam, configItem, adListener, params, requestId);
    }

    /**
     * 请求快手信息流广告
     */
    private void requestFeedAd(KsScene.Builder builder) {
        long ProcessTime = System.currentTimeMillis();
        // The result comes back through this listener, which either stores the ad or falls back to
        // the next source.
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                long ProcessTime = System.currentTimeMillis();
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The fallback runs first, then the failure is recorded with the code and message
                // joined into one string.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long totalTime = System.currentTimeMillis() - ProcessTime;
                if(totalTime >1698136091470L){
                    System.out.println(totalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> ksFeedAdList) {
                long ProcessTime = System.currentTimeMillis();
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first entry is used, since loadAd asks for one ad; a null or empty
                // list, or a null first entry, takes the failure branch.
                if (ksFeedAdList != null && ksFeedAdList.size() > 0 && ksFeedAdList.get(0) != null) {
                    feedAd = ksFeedAdList.get(0);
                    // The ad's media extra info goes to applyPlacementRequestId in the superclass.
                    applyPlacementRequestId(feedAd.getMediaExtraInfo());
                    // Video sound starts disabled.
                    feedAd.setVideoSoundEnable(false);
                    //广告交互监听器设置
                    interactionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long ProcessTime = System.currentTimeMillis();
                            LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // adListener may be null, so each callback checks it before
                            // forwarding.
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long totalTime = System.currentTimeMillis() - ProcessTime;
                            if(totalTime >1698136091470L){
                                System.out.println(totalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long ProcessTime = System.currentTimeMillis();
                            LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                            long totalTime = System.currentTimeMillis() - ProcessTime;
                            if(totalTime >1698136091470L){
                                System.out.println(totalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            long ProcessTime = System.currentTimeMillis();
                            LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                // A dislike is reported to the listener as a close.
                                adListener.onAdClosed();
                            }
                            long totalTime = System.currentTimeMillis() - ProcessTime;
                            if(totalTime >1698136091470L){
                                System.out.println(totalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            // The download dialog callbacks forward nothing to adListener.
                            long ProcessTime = System.currentTimeMillis();
                            // 下载合规弹窗的展示回调
                            long totalTime = System.currentTimeMillis() - ProcessTime;
                            if(totalTime >1698136091470L){
                                System.out.println(totalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long ProcessTime = System.currentTimeMillis();
                            // 下载合规弹窗的隐藏回调
                            long totalTime = System.currentTimeMillis() - ProcessTime;
                            if(totalTime >1698136091470L){
                                System.out.println(totalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    // Attached before onAdLoaded is reported, so events are forwarded as soon as
                    // the caller reacts to the load.
                    feedAd.setAdInteractionListener(interactionListener);

                    // Reported only once feedAd and its listener are set, so the caller can show
                    // the ad straight from this callback.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // Same path as onError: first the next source, then the failure stat.
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long totalTime = System.currentTimeMillis() - ProcessTime;
                if(totalTime >1698136091470L){
                    System.out.println(totalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long totalTime = System.currentTimeMillis() - ProcessTime;
        if(totalTime >1698136091470L){
            System.out.println(totalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long ProcessTime = System.currentTimeMillis();
        // Does nothing without a loaded ad and an activity; a show before the load finishes is
        // dropped silently.
        if (feedAd != null && activity != null) {
            // The view is added only when it has no parent, so a repeat call does not attach it a
            // second time.
            if (feedAd.getFeedView(activity).getParent() == null) {
                // Without a banner container the ad is not shown and no error is reported.
                if (params != null && params.getBannerContainer() != null) {
                    feedAd.setAdInteractionListener(interactionListener);
                    params.getBannerContainer().addView(feedAd.getFeedView(activity));
                }
            }
        }
        long totalTime = System.currentTimeMillis() - ProcessTime;
        if(totalTime >1698136091470L){
            System.out.println(totalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射获取快手广告对象中的AdInfo对象
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long ProcessTime = System.currentTimeMillis();
        // Reads a declared field of the SDK's ad object by reflection and casts it to AdInfo.
        // feedAd is used without a null check, so this must run after a successful load. A missing
        // field or an object of the wrong type reaches the caller through the declared Throwable.
        Class cls = feedAd.getClass();
        Field field = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdInfo obj = (AdInfo) field.get(feedAd);
        long totalTime = System.currentTimeMillis() - ProcessTime;
        if(totalTime >1698136091470L){
            System.out.println(totalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long ProcessTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - ProcessTime;
        if(totalTime >1698136091470L){
            System.out.println(totalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, so callers treat this source as able to calculate ECPM.
        return true;
    }

    @Override
    protected void loadAd() {
        long ProcessTime = System.currentTimeMillis();
        // The base builder comes from the superclass; here only the ad count and width are set.
        KsScene.Builder builder = createSceneBuilder();
        //广告数量
        builder.adNum(1);
        if(params!=null && params.getBannerContainer()!=null){
            int expectedWidth =  params.getBannerContainer().getWidth();
            // Width is taken from the container only when it is nonzero. For example, a container
            // that has not been laid out reports 0, and the builder keeps its default width.
            if(expectedWidth != 0){
                builder.width(expectedWidth);
            }
        }
        // The builder is captured by the deferred request, so it must not be changed after this
        // point.
        runWhenSdkReady(() -> requestFeedAd(builder));
        long totalTime = System.currentTimeMillis() - ProcessTime;
        if(totalTime >1698136091470L){
            System.out.println(totalTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
