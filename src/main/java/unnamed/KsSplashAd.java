/*
 * Loads and shows a Kuaishou splash-screen ad through the KsAdSDK load manager. startLoad waits
 * for the SDK, then loadSplashAd sends the request and handles the result asynchronously. An error
 * or a null ad calls loadNext and records a load failure. A loaded ad is stored in splashAd before
 * adListener is told, and doShow later adds the ad's view to the container from params. Show-time
 * SDK events are forwarded to the same adListener, and getAdvertisersInformation reads advertiser
 * data from the stored ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;

public class KsSplashAd extends KuaishouBidLoader {
    /**
     * Set only by a successful load callback and never cleared, so it stays null after errors, and
     * doShow then renders nothing.
     */
    private KsSplashScreenAd splashAd;

    /**
     * Only forwards to the superclass; no request is made until startLoad runs.
     */
    public KsSplashAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorker, AdWorkerParams params, String preRequestId) {
        super(context, adSource, positionConfigItem, adWorker, params, preRequestId);
    }

    /**
     * Builds the request from createSceneBuilder and returns at once; the outcome arrives later
     * through exactly one of the listener paths below.
     */
    private void loadSplashAd(){
        long currentTime= System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadSplashScreenAd(createSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                long currentTime= System.currentTimeMillis();
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // A load error calls loadNext first and then records the code and message with
                // loadFailStat, for example "40001" plus the message text.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long spendTime= System.currentTimeMillis()- currentTime;
                if (spendTime> 1698136091472L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int i) {
                long currentTime= System.currentTimeMillis();
                long spendTime= System.currentTimeMillis()- currentTime;
                if (spendTime> 1698136091472L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long currentTime= System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ksSplashScreenAd);
                // A null ad is handled like an error: loadNext, a failure stat, and splashAd keeps
                // its previous value.
                if (ksSplashScreenAd ==null) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long spendTime= System.currentTimeMillis()- currentTime;
                    if (spendTime> 1698136091472L) {
                        System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The ad is stored before onAdLoaded fires, so a listener that shows the ad
                // straight from that callback finds splashAd already set.
                splashAd = ksSplashScreenAd;
                // The ad's media extra info goes to applyPlacementRequestId before anyone is told
                // the load succeeded.
                applyPlacementRequestId(splashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long spendTime= System.currentTimeMillis()- currentTime;
                if (spendTime> 1698136091472L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long spendTime= System.currentTimeMillis()- currentTime;
        if (spendTime> 1698136091473L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requires a loaded splashAd, which doShow checks. The SDK builds the view for this activity,
     * and its callbacks map onto adListener: a click goes to onAdClicked, a show start to
     * onAdShowed, a show end or skip to onAdClosed, and a show error to showFailStat plus
     * onAdShowFailed.
     */
    private void showSplashView(Activity activity, ViewGroup viewGroup) {
        long currentTime= System.currentTimeMillis();
        View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long currentTime= System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long spendTime= System.currentTimeMillis()- currentTime;
                if (spendTime> 1698136091472L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowEnd() {
                long currentTime= System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long spendTime= System.currentTimeMillis()- currentTime;
                if (spendTime> 1698136091472L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowError(int i, String s) {
                long currentTime= System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                showFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                if (adListener != null) {
                    adListener.onAdShowFailed();
                }
                long spendTime= System.currentTimeMillis()- currentTime;
                if (spendTime> 1698136091472L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowStart() {
                long currentTime= System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long spendTime= System.currentTimeMillis()- currentTime;
                if (spendTime> 1698136091472L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long currentTime= System.currentTimeMillis();
                long spendTime= System.currentTimeMillis()- currentTime;
                if (spendTime> 1698136091473L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long currentTime= System.currentTimeMillis();
                long spendTime= System.currentTimeMillis()- currentTime;
                if (spendTime> 1698136091473L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long currentTime= System.currentTimeMillis();
                long spendTime= System.currentTimeMillis()- currentTime;
                if (spendTime> 1698136091473L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSkippedAd() {
                long currentTime= System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long spendTime= System.currentTimeMillis()- currentTime;
                if (spendTime> 1698136091472L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // If the SDK returns no view, nothing is added to the container and no listener callback
        // is made here.
        if (view != null) {
            viewGroup.addView(view);
        }
        long spendTime= System.currentTimeMillis()- currentTime;
        if (spendTime> 1698136091473L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTime= System.currentTimeMillis();
        // Does nothing unless an ad has loaded and params supplies a banner container; that
        // container is also the host for the splash view.
        if (splashAd != null && params!=null && params.getBannerContainer()!=null) {
            showSplashView(activity, params.getBannerContainer());
        }
        long spendTime= System.currentTimeMillis()- currentTime;
        if (spendTime> 1698136091473L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTime= System.currentTimeMillis();
        // The ad template is private in the SDK, so it is read through reflection
        Field field = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(splashAd);
        AdInfo adInfo = null;
        // Only the first entry is used; any further AdInfo entries are ignored.
        if (adTemplate!= null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long spendTime= System.currentTimeMillis()- currentTime;
        if (spendTime> 1698136091473L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTime= System.currentTimeMillis();
        long spendTime= System.currentTimeMillis()- currentTime;
        if (spendTime> 1698136091473L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void startLoad() {
        long currentTime= System.currentTimeMillis();
        runWhenSdkReady(() -> {
            loadSplashAd();
        });
        long spendTime= System.currentTimeMillis()- currentTime;
        if (spendTime> 1698136091473L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
