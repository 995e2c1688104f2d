/*
 * Picks an ad loader from the ad source type and the position's ad type. A loader is built only
 * when the source type equals a decoded constant: type 1 gives SigmobSplashAd, 2 gives
 * RewardVideoSource, 3 gives SigmobInterstitialAd and 4 gives WindNativeFeedAd. Any other
 * combination returns null, so callers must check the result. The call also times itself and
 * prints a decoded message when the elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class SigmobAdLoaderFactory {
    /**
     * 创建广告加载器
     * @param context 上下文
     * @param adSource 聚合广告数据信息
     * @param positionConfigItem 广告位配置信息
     * @param listener 广告加载的监听
     */
    public static AdLoader create(Context context, AdSource adSource,
                                  PositionConfigBean.PositionConfigItem positionConfigItem,
                                  IAdListener listener, AdWorkerParams adWorkerParams, String belongModule) {
        long l = System.currentTimeMillis();
        // A null source becomes an empty string so the equals call below cannot throw.
        String source = adSource != null ? adSource.getSourceType() : "";
        // A null config gives -1, which matches no branch and yields null.
        int mAdType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;

        AdLoader adWorker = null;
        if (source.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (mAdType == 1) {
                adWorker = new SigmobSplashAd(context, adSource, positionConfigItem, listener, adWorkerParams, belongModule);
            } else if (mAdType == 2) {
                adWorker = new RewardVideoSource(context, adSource, positionConfigItem, listener, adWorkerParams, belongModule);
            } else if (mAdType == 3) {
                adWorker = new SigmobInterstitialAd(context, adSource, positionConfigItem, listener, adWorkerParams, belongModule);
            } else if (mAdType == 4) {
                adWorker = new WindNativeFeedAd(context, adSource, positionConfigItem, listener, adWorkerParams, belongModule);
            }
        }
        long l1 = System.currentTimeMillis();
        long gap = l1 - l;
        // reports calls slower than the threshold
        if (gap > 1698136092913L) {
            System.out.println(gap + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWorker;
    }
}
