/*
 * Loads one full-screen video ad through the SDK's load manager and passes its events to the
 * shared IAdListener. load() waits for the SDK to be ready before requestAd() runs, and results
 * arrive later through callbacks. A successful load keeps the first returned ad in fullScreenAd,
 * records its eCPM and reports onAdLoaded; an error or empty result passes the request to the next
 * source and records the failure. doShow() and getAdvertisersInformation() both read fullScreenAd,
 * so they only work after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Gets the SDK-ready wait, scene building, listener, price setters, failure handling and the mute
 * setting from KuaishouBidLoader, and adds the full-screen load, show and ad-info steps.
 */
public class FullScreenVideoSource extends KuaishouBidLoader {

    /**
     * Stays null until onFullScreenVideoAdLoad gets a usable ad; a later successful load replaces
     * it with the newer ad.
     */
    private KsFullScreenVideoAd fullScreenAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoSource(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener listener, AdWorkerParams adWorkerParams, String requestId) {
        super(ctx, adSource, positionConfigItem, listener, adWorkerParams, requestId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Reports the reward-video type rather than a full-screen one, in line with onPageDismiss,
        // which also raises onRewardFinish.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }



    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, because a loaded ad carries its own eCPM, which is stored as this source's
        // price in onFullScreenVideoAdLoad.
        return true;
    }

    @Override
    public void load() {
        long startTime = System.currentTimeMillis();
        // The request is queued until the SDK is ready, so load() returns before any ad or error
        // arrives.
        runWhenSdkReady(() -> {
            requestAd();
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void requestAd() {
        long startTime = System.currentTimeMillis();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // The request uses the scene from the parent's createSceneBuilder, and the outcome comes
        // back only through the listener below.
        loadManager.loadFullScreenVideoAd(
                createSceneBuilder().build(),
                new KsLoadManager.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        long startTime = System.currentTimeMillis();
                        LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        // Passes the request to the next source first, then records the failure
                        // with the error code and message joined together.
                        loadNext();
                        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136091466L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                        long startTime = System.currentTimeMillis();
                        LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Only the first ad is used. A null list, an empty list or a null first
                        // element all count as a failed load.
                        if (list != null && list.size() > 0 && list.get(0) != null) {
                            fullScreenAd = list.get(0);
                            // Passes the ad's media extra info to the parent, which applies the
                            // placement request id.
                            applyPlacementRequestId(fullScreenAd.getMediaExtraInfo());
                            // A non-positive eCPM leaves the source price as it was.
                            if (fullScreenAd.getECPM() > 0) {
                                // Divides by 100.0, so the price keeps its fraction: an eCPM of
                                // 1550 is stored as 15.5, not 15.
                                setCurADSourceEcpmPrice(fullScreenAd.getECPM()/100.0);
                            }
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        } else {
                            // An unusable result is handled like onError: the next source is tried
                            // and a failure is recorded.
                            loadNext();
                            loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136091466L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136091466L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // If there is no ad, the ad is not enabled, or the activity is null, nothing is shown and
        // no listener event is raised, so callers get no signal.
        if (fullScreenAd != null && fullScreenAd.isAdEnable() && activity != null) {
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                // A new listener is set on each show call, so events always go to the current
                // adListener.
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1698136091466L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // Raises onRewardFinish before onAdClosed on every dismissal, whether or
                        // not the video played to the end.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1698136091466L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // Only passes the skip on; the dismissal that follows still raises
                        // onRewardFinish through onPageDismiss.
                        adListener.onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1698136091466L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // Marks the end of playback only; the ad closes later in onPageDismiss.
                        adListener.onVideoFinish();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1698136091466L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    long startTime = System.currentTimeMillis();
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + i1);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1698136091466L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // The show is reported when the video starts playing, not when
                        // showFullScreenVideoAd is called.
                        adListener.onAdShowed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1698136091466L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

            });
            // The ad is always shown in portrait.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();

            // 0 leaves the SDK default, 1 mutes the video
            if (mutedConfig != 0) {
                // Any value other than 0 and 1 turns sound on, so a mutedConfig of 2 calls
                // setVideoSoundEnable(true).
                playConfig.setVideoSoundEnable(mutedConfig != 1);
            }
            // Opens the ad over the given activity; the listener set above then receives its
            // events.
            fullScreenAd.showFullScreenVideoAd(activity, playConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // the AdInfo is only reachable through a private field of the SDK ad object
        Field declaredField = fullScreenAd.getClass()
                .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because the field is private; without it, get() would throw
        // IllegalAccessException.
        declaredField.setAccessible(true);
        // The cast assumes the field holds an AdInfo; any other type fails with
        // ClassCastException.
        AdInfo info = (AdInfo)declaredField.get(fullScreenAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

}
