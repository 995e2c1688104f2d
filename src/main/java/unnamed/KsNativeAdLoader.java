/*
 * Loads one native ad through KsAdSDK once the SDK is ready and connects it to the shared loader
 * machinery. load defers requestNativeAd to runWhenSdkReady, and the listener callback then stores
 * the first returned ad, wraps it in KsNativeAdWrapper as nativeAdData and notifies adListener. On
 * an error or an empty result it moves on with loadNext and reports the failure with loadFailStat.
 * getAdvertisersInformation and doShow rely on a successful load, since they use nativeAd. Each
 * method also times its own body and prints the elapsed value only when it exceeds a fixed
 * constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends KuaishouBidLoader {

    /**
     * Null until onNativeAdLoad receives a usable ad; getAdvertisersInformation would throw
     * NullPointerException before that.
     */
    private KsNativeAd nativeAd;

    public KsNativeAdLoader(Context context, AdSource adPosition, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String adError) {
        super(context, adPosition, positionConfigItem, listener, adWorkerParams, adError);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long stt2 = System.currentTimeMillis();
        // Reads the ad info held by the loaded native ad via reflection
        Field adInfoField = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lets get() read the field even when it is not public.
        adInfoField.setAccessible(true);
        // The cast throws ClassCastException if the field holds anything other than an AdInfo.
        AdInfo adInfo = (AdInfo) adInfoField.get(nativeAd);
        long stt3 = System.currentTimeMillis() - stt2;
        if (stt3 > 1698136091469L) {
            System.out.println(stt3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long stt2 = System.currentTimeMillis();
        long stt3 = System.currentTimeMillis() - stt2;
        if (stt3 > 1698136091469L) {
            System.out.println(stt3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Unconditionally reports that eCPM calculation is supported for this source.
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long stt2 = System.currentTimeMillis();
        // Rendering uses the inherited renderNativeView, which works with the nativeAdData set
        // during load.
        renderNativeView();
        long stt3 = System.currentTimeMillis() - stt2;
        if (stt3 > 1698136091469L) {
            System.out.println(stt3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load() {
        long stt2 = System.currentTimeMillis();
        // The request is handed to runWhenSdkReady as a callback instead of being issued directly,
        // so load returns without waiting for the result.
        runWhenSdkReady(() -> requestNativeAd());
        long stt3 = System.currentTimeMillis() - stt2;
        if (stt3 > 1698136091469L) {
            System.out.println(stt3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestNativeAd() {
        long stt2 = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadNativeAd(createSceneBuilder().build(), new KsLoadManager.NativeAdListener() {


            @Override
            public void onError(int code, String msg) {
                long stt22 = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The next source is started before the failure is recorded, with the code and
                // message joined into one string.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long stt3 = System.currentTimeMillis() - stt22;
                if (stt3 > 1698136091469L) {
                    System.out.println(stt3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {
                long stt22 = System.currentTimeMillis();
                // A null list, an empty list and a null first element are all treated as a failed
                // load.
                if (null == adList || adList.isEmpty() || adList.get(0) == null) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Only the first ad is kept, and any further entries in the list are ignored.
                    nativeAd = adList.get(0);
                    // The ad's media extra info is passed to applyPlacementRequestId before the
                    // wrapper is built and listeners are told.
                    applyPlacementRequestId(nativeAd.getMediaExtraInfo());
                    nativeAdData = new KsNativeAdWrapper(nativeAd, adListener);
                    // adListener may be null, in which case the load completes silently.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                long stt3 = System.currentTimeMillis() - stt22;
                if (stt3 > 1698136091469L) {
                    System.out.println(stt3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long stt3 = System.currentTimeMillis() - stt2;
        if (stt3 > 1698136091469L) {
            System.out.println(stt3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
