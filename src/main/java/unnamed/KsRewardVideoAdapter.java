/*
 * Adapts one reward-video ad from the Kuaishou SDK to the host ad framework. loadAd starts a
 * request once the SDK is ready, and the first ad returned is kept in rewardVideoAd. doShow then
 * attaches a listener that maps the SDK's play, click, reward and close events onto IAdListener
 * calls and fills in the shared statistics bean. A monitor keyed per adapter is started just
 * before the ad is shown and stopped when playback starts or fails, and its result feeds the show
 * statistics.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.manager.AdActionControl;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is stateful: rewardVideoAd is null until a load succeeds, and doShow and
 * getAdvertisersInformation both read it, so they depend on a prior successful load.
 */
public class KsRewardVideoAdapter extends KuaishouBidLoader {

    //广告对象
    private KsRewardVideoAd rewardVideoAd;

    /**
     * The key joins a decoded prefix, the position type and this object's hashCode(), so adapters
     * for the same position type normally get separate monitor entries. startMonitor and
     * stopMonitor must use this same key.
     */
    private String monitorKey;

    /**
     * Holds one decoded entry and is passed unchanged to startMonitor on every show.
     */
    private ArrayList<String> monitorList;

    public KsRewardVideoAdapter(Context context, AdSource adPlatformConfig,
                                PositionConfigBean.PositionConfigItem positionConfigItem,
                                IAdListener adListener, AdWorkerParams adWorkerParams, String sdkConfig) {
        super(context, adPlatformConfig, positionConfigItem, adListener, adWorkerParams, sdkConfig);
        // Built once in the constructor and never reassigned, so a start and its matching stop
        // always refer to the same monitor.
        monitorKey = StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        monitorList = new ArrayList<>();
        monitorList.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    //请求激励视频
    private void requestRewardVideo() {
        // Listener callbacks arrive asynchronously, so the only outcome of this method is the
        // request itself. Success or failure is reported later from the callbacks.
        long id = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(createSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long id = System.currentTimeMillis();
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // On an SDK error, the framework first moves on to the next source, then records
                // the failure with the code and message joined into one string.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                id = System.currentTimeMillis() - id;
                if (id > 1698136091464L) {
                    System.out.println(id + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Apart from timing, this callback does nothing. All handling of a result, including
            // the empty case, happens in onRewardVideoAdLoad.
            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adList) {
                long id = System.currentTimeMillis();
                id = System.currentTimeMillis() - id;
                if (id > 1698136091464L) {
                    System.out.println(id + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            //如果广告加载，会回调这个
            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                long id = System.currentTimeMillis();
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Only the first ad is used. A null list, an empty list or a null first element
                // all count as a load failure, so onAdLoaded is never called for them.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    rewardVideoAd = adList.get(0);
                    // This runs before onAdLoaded, so the extra media info has already been
                    // processed when the listener reacts to the load.
                    handleMediaExtraInfo(rewardVideoAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                id = System.currentTimeMillis() - id;
                if (id > 1698136091464L) {
                    System.out.println(id + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        id = System.currentTimeMillis() - id;
        if (id > 1698136091465L) {
            System.out.println(id + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long id = System.currentTimeMillis();
        // If no ad is loaded, the SDK reports it as not enabled, or the activity is null, nothing
        // is shown and no listener callback fires. The caller gets no failure event in that case.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            // The interaction listener is attached before showRewardVideoAd, so the start and
            // error events that stop the monitor cannot arrive before anything is listening.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long id = System.currentTimeMillis();
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (adListener != null) {
                        // The click-same flag is written to the statistics bean before
                        // onAdClicked, so the listener sees the updated bean. It is only written
                        // when a listener exists.
                        mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                        adListener.onAdClicked();
                    }
                    id = System.currentTimeMillis() - id;
                    if (id > 1698136091464L) {
                        System.out.println(id + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int extraRewardType) {
                    long id = System.currentTimeMillis();
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + extraRewardType);
                    // Only extra reward type 1 is forwarded, and only to listeners that implement
                    // IAdListener2, which receive a freshly built ExtraRewardInfo. Any other type
                    // is only logged as a warning.
                    if (extraRewardType == 1) {
                        if (adListener != null && adListener instanceof IAdListener2)
                            ((IAdListener2) adListener).onAdExtraReward(new com.telmeno.core.adcore.core.bean.ExtraRewardInfo());
                    } else {
                        LogUtil.warn(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                                new byte[]{}) + extraRewardType + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    id = System.currentTimeMillis() - id;
                    if (id > 1698136091464L) {
                        System.out.println(id + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long id = System.currentTimeMillis();
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (adListener != null) {
                        mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                        // Every dismissal sends onRewardFinish followed by onAdClosed, whether or
                        // not onRewardVerify fired earlier. The listener must not treat
                        // onRewardFinish as proof that the reward was granted.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                    id = System.currentTimeMillis() - id;
                    if (id > 1698136091464L) {
                        System.out.println(id + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                    long id = System.currentTimeMillis();
                    id = System.currentTimeMillis() - id;
                    if (id > 1698136091464L) {
                        System.out.println(id + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onRewardVerify() {
                    long id = System.currentTimeMillis();
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (adListener != null) {
                        // This is the only path that reports the reward as earned.
                        adListener.onStimulateSuccess();
                    }
                    id = System.currentTimeMillis() - id;
                    if (id > 1698136091464L) {
                        System.out.println(id + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long id = System.currentTimeMillis();
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                    id = System.currentTimeMillis() - id;
                    if (id > 1698136091464L) {
                        System.out.println(id + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int errorCode, int extra) {
                    long id = System.currentTimeMillis();
                    // Stops the monitor started in doShow so it does not stay open after a failed
                    // playback. Unlike onVideoPlayStart, its result is discarded here.
                    AdActionControl.getInstance().stopMonitor(monitorKey);
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + extra);
                    // The failure is recorded in statistics first and then passed to the listener,
                    // with the error code and extra value carried into both.
                    showFailStat(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    reportShowFailure(errorCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    id = System.currentTimeMillis() - id;
                    if (id > 1698136091464L) {
                        System.out.println(id + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long id = System.currentTimeMillis();
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // The value returned by stopMonitor becomes the show-with-view flag. Both this
                    // flag and the same-resource flag are set on the bean before onAdShowed, so
                    // statistics taken on the show event include them.
                    boolean isShowWithView = AdActionControl.getInstance().stopMonitor(monitorKey);
                    mStatisticsAdBean.setIsShowWithView(isShowWithView);
                    // The placement request id is saved under a decoded resource key, and the
                    // boolean result is stored as whether the same resource was shown again.
                    boolean isSameResource = AdActionControl.getInstance().saveResuourceId(StringDecoder.decode(new byte[]{},
                            new byte[]{}), mStatisticsAdBean.getPlacementRequestId());
                    mStatisticsAdBean.setIsSameResource(isSameResource);
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                    id = System.currentTimeMillis() - id;
                    if (id > 1698136091464L) {
                        System.out.println(id + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onVideoSkipToEnd(long position) {
                    long id = System.currentTimeMillis();
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                    id = System.currentTimeMillis() - id;
                    if (id > 1698136091464L) {
                        System.out.println(id + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });

            // Playback is always requested in portrait, because showLandscape is false.
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // 0 keeps the SDK default, 1 mutes the video
            if (mutedConfig != 0) {
                // Any nonzero value other than 1 turns sound on. For example, mutedConfig 2 gives
                // setVideoSoundEnable(true), and 1 gives false.
                videoPlayConfig.setVideoSoundEnable(mutedConfig != 1);
            }
            // The monitor must start before the ad is shown, because onVideoPlayStart and
            // onVideoPlayError stop it with the same monitorKey.
            AdActionControl.getInstance().startMonitor(monitorKey, monitorList);
            rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
        }
        id = System.currentTimeMillis() - id;
        if (id > 1698136091465L) {
            System.out.println(id + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long id = System.currentTimeMillis();
        Field f = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        f.setAccessible(true);
        // The cast assumes the field holds an AdInfo. Any other type fails here with
        // ClassCastException.
        AdInfo adInfo = (AdInfo) f.get(rewardVideoAd);
        id = System.currentTimeMillis() - id;
        if (id > 1698136091465L) {
            System.out.println(id + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long id = System.currentTimeMillis();
        id = System.currentTimeMillis() - id;
        if (id > 1698136091465L) {
            System.out.println(id + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    @Override
    protected boolean isVideo() {
        long id = System.currentTimeMillis();
        id = System.currentTimeMillis() - id;
        if (id > 1698136091465L) {
            System.out.println(id + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    @Override
    protected void loadAd() {
        long id = System.currentTimeMillis();
        runWhenSdkReady(() -> requestRewardVideo());
        id = System.currentTimeMillis() - id;
        if (id > 1698136091465L) {
            System.out.println(id + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Listeners that implement IAdListener2 get an ErrorInfo carrying the code and message. Plain
     * listeners get the no-argument onAdShowFailed, which loses both values. A null listener gets
     * nothing. For example, onVideoPlayError passes errorCode as the code and its extra value,
     * after a decoded prefix, as the message.
     */
    protected void reportShowFailure(int code, String msg) {
        long id = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, msg));
            } else {
                adListener.onAdShowFailed();
            }
        }
        id = System.currentTimeMillis() - id;
        if (id > 1698136091465L) {
            System.out.println(id + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
