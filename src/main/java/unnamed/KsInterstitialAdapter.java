/*
 * Loads a Kuaishou interstitial ad through the SDK load manager once the SDK is ready, keeps the
 * first ad returned and forwards its lifecycle events to the shared IAdListener. startLoad defers
 * requestInterstitialAd through runWhenSdkReady, and the asynchronous load callback either hands
 * over to the next source with loadNext and a failure stat, or stores the ad and its interaction
 * listener and then signals onAdLoaded. doShow and getAdvertisersInformation both read the stored
 * ad, so they depend on a successful load happening first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsInterstitialAdapter extends KuaishouBidLoader {

    /**
     * Set only inside onInterstitialAdLoad, so it stays null until a load returns a non-empty
     * list; doShow checks this, getAdvertisersInformation does not.
     */
    private KsInterstitialAd interstitialAd;
    /**
     * Built once per successful load and attached to the ad both right after loading and again in
     * doShow.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    public KsInterstitialAdapter(Context context, AdSource adContent, PositionConfigBean.PositionConfigItem mCurrentPositionConfigItem, IAdListener adListener, AdWorkerParams mAdWorkerParams, String posId) {
        // All arguments go straight to KuaishouBidLoader; this adapter adds no state until a load
        // runs.
        super(context, adContent, mCurrentPositionConfigItem, adListener, mAdWorkerParams, posId);

    }

    private void requestInterstitialAd() {

        // The request uses the scene built by createSceneBuilder, and its results arrive later on
        // the anonymous listener rather than as a return value.
        KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(),
                new KsLoadManager.InterstitialAdListener() {
                    @Override
                    public void onError(int code, String msg) {

                        LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + code + StringDecoder.decode(new byte[] {}, new byte[] {}) + msg);
                        // loadNext runs before loadFailStat, so the fallback source starts before
                        // the failure, with code and message joined into one string, is recorded.
                        loadNext();
                        loadFailStat(code + StringDecoder.decode(new byte[] {}, new byte[] {}) + msg);
                    }

                    @Override
                    public void onRequestResult(int i) {

                        LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + i);
                    }

                    @Override
                    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adArrayList) {

                        LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + adArrayList);
                        // A null or empty list is treated like an SDK error: fall through to the
                        // next source and record a failure.
                        if (adArrayList == null || adArrayList.size() == 0) {
                            loadNext();
                            loadFailStat(StringDecoder.decode(new byte[] {}, new byte[] {}));
                            return;
                        }

                        // Only the first ad in the list is kept; any others are ignored.
                        interstitialAd = adArrayList.get(0);
                        // The ad's media extra info goes to applyPlacementRequestId before the
                        // listener is created or onAdLoaded fires.
                        applyPlacementRequestId(interstitialAd.getMediaExtraInfo());
                        // Maps SDK events onto IAdListener: click to onAdClicked, show to
                        // onAdShowed, page dismiss to onAdClosed, skip to onSkippedVideo; the
                        // video and close events only log.
                        interactionListener = new KsInterstitialAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked() {

                                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                                if (adListener != null) {
                                    adListener.onAdClicked();
                                }
                            }

                            @Override
                            public void onAdClosed() {

                                // Only logs; the listener's close event comes from onPageDismiss
                                // instead.
                                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }

                            @Override
                            public void onAdShow() {

                                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                                if (adListener != null) {
                                    adListener.onAdShowed();
                                }
                            }

                            @Override
                            public void onPageDismiss() {

                                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                            }

                            @Override
                            public void onVideoPlayError(int code, int extra) {

                                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + code + StringDecoder.decode(new byte[] {}, new byte[] {}) + extra);
                            }

                            @Override
                            public void onVideoPlayEnd() {

                                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }

                            @Override
                            public void onVideoPlayStart() {

                                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }

                            @Override
                            public void onSkippedAd() {

                                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                                if (adListener != null) {
                                    adListener.onSkippedVideo();
                                }
                            }
                        };

                        interstitialAd.setAdInteractionListener(interactionListener);

                        if (adListener != null) {
                            // Fired only after interstitialAd and interactionListener are both
                            // set, so a show started from this callback finds the ad ready.
                            adListener.onAdLoaded();
                        }
                    }
                });
    }


    @Override
    protected void doShow(Activity activity) {

        // Without a loaded ad or an activity the call returns silently and nothing is reported to
        // the listener.
        if (interstitialAd == null || activity == null) {

            return;
        }

        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();

        interstitialAd.setAdInteractionListener(interactionListener);
        // 0 keeps the SDK default, 1 mutes, any other value enables sound
        if (mutedConfig != 0) {
            // For example mutedConfig 1 disables sound, while 2 passes the outer check, fails this
            // one and enables sound.
            if (mutedConfig == 1) {
                config.setVideoSoundEnable(false);
            } else {
                config.setVideoSoundEnable(true);
            }
        }

        interstitialAd.showInterstitialAd(activity, config);
    }

    @Override
    protected AdSourceType getAdSourceType() {

        // Reports this adapter as the INTERACTION source type.
        return AdSourceType.INTERACTION;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {

        // the ad template is held in a private field of the SDK's ad object
        Field field = interstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Reading the field requires it to be made accessible first because it is not public.
        field.setAccessible(true);
        // Assumes a successful load; with interstitialAd null or a missing field, the exception
        // propagates to the caller through the throws clause.
        AdTemplate adTemplate = (AdTemplate) field.get(interstitialAd);
        AdInfo adInfo = null;
        // Returns null when the template is absent or holds no entries; otherwise the first
        // AdInfo.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Declares that ECPM can be calculated for this source.
        return true;
    }

    @Override
    protected void startLoad() {

        // The request waits until the SDK reports it is ready instead of loading immediately.
        runWhenSdkReady(this::requestInterstitialAd);
    }
}
