/*
 * Loads one native feed ad from the Sigmob WindAd SDK and adapts it to the ad pipeline of
 * SigmobBiddingLoader. loadAd builds a WindNativeUnifiedAd from positionId and
 * makeRewardCallbackUserid, registers a load listener, and loads with the bidding token when
 * bidding mode is on and the token is non-empty. On success the first ad returned is kept in
 * nativeAd and wrapped in SigmobNativeAd as nativeAdData before adListener.onAdLoaded is called.
 * On an error or an empty list, loadNext and loadFailStat are called. doShow relies on that
 * earlier successful load, and the lifecycle overrides pause, resume and free the SDK objects.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.NativeAdRender;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import java.util.List;

public class WindNativeFeedAd extends SigmobBiddingLoader{
    /**
     * Replaced on every loadAd call; destroy releases only the latest instance.
     */
    private WindNativeUnifiedAd unifiedAd;
    /**
     * Holds the first ad from the latest successful load and stays null until then, which is why
     * onResume, onStop and destroy check it for null.
     */
    private WindNativeAdData nativeAd;

    public WindNativeFeedAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams adWorkerParams, String s) {
        super(ctx, adSource, position, adListener, adWorkerParams, s);
    }

    @Override
    public void destroy() {
        long _start = System.currentTimeMillis();
        // The base class is torn down first, then the ad data, then the loader that produced it.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
        long _time = System.currentTimeMillis() - _start;
        if (_time > 1698136092912L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long _start = System.currentTimeMillis();
        ((SigmobNativeAd) nativeAdData).createMediaLayout(activity);
        renderNativeView();
        long _time = System.currentTimeMillis() - _start;
        if (_time > 1698136092912L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long _start = System.currentTimeMillis();
        AdSourceType ret = AdSourceType.FEED;
        long _time = System.currentTimeMillis() - _start;
        if (_time > 1698136092912L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    protected void loadAd() {
        long _start = System.currentTimeMillis();
        WindNativeAdRequest ad = new WindNativeAdRequest(this.positionId, this.makeRewardCallbackUserid(), null);
        unifiedAd = new WindNativeUnifiedAd(ad);
        unifiedAd.setNativeAdLoadListener(new WindNativeUnifiedAd.WindNativeAdLoadListener() {
            @Override
            public void onAdError(WindAdError windAdError, String s) {
                long _start = System.currentTimeMillis();
                String err = StringDecoder.decode(new byte[]{}, new byte[]{});
                // When the SDK passes a null error, err keeps the default message; otherwise it
                // combines the error code with the error's text.
                if (windAdError != null) {
                    err = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
                }
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + err);
                // The next ad source is started before this failure is recorded.
                loadNext();
                loadFailStat(err);
                long _time = System.currentTimeMillis() - _start;
                if (_time > 1698136092912L) {
                    System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoad(List<WindNativeAdData> list, String s) {
                long _start = System.currentTimeMillis();
                // Only the first ad is used; any further entries in the list are ignored.
                if (list != null && list.size() > 0) {
                    nativeAd = list.get(0);

                    nativeAdData = new SigmobNativeAd(nativeAd, adListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long _time = System.currentTimeMillis() - _start;
                if (_time > 1698136092912L) {
                    System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // Falls back to an ordinary load when bidding mode is off or the token is null or empty.
        if (isBiddingMode() && !TextUtils.isEmpty(biddingToken)) {
            unifiedAd.loadAd(biddingToken);
        } else {
            unifiedAd.loadAd();
        }
        long _time = System.currentTimeMillis() - _start;
        if (_time > 1698136092912L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onResume() {
        long _start = System.currentTimeMillis();
        super.onResume();
        if (nativeAd != null) {
            // Video playback follows the host lifecycle: resumed here and paused in onStop.
            nativeAd.resumeVideo();
        }
        long _time = System.currentTimeMillis() - _start;
        if (_time > 1698136092912L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onStop() {
        long _start = System.currentTimeMillis();
        super.onStop();
        if (nativeAd != null) {
            nativeAd.pauseVideo();
        }
        long _time = System.currentTimeMillis() - _start;
        if (_time > 1698136092912L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected NativeAdRender wrapperRender(NativeAdRender r) {
        long _start = System.currentTimeMillis();
        long _time = System.currentTimeMillis() - _start;
        if (_time > 1698136092912L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

}
