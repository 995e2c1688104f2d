/*
 * Picks one AdLoader implementation for an ad slot from two inputs: the source type string of the
 * AdSource and the integer ad type of the config item. Each loader is built with the same six
 * arguments passed through unchanged, so the factory holds no state and only chooses a class. The
 * result is null when the source type does not equal the decoded key, or when the ad type has no
 * matching case. Each call also measures its own duration and prints it when it passes a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import com.syvetor.vipgift.StringDecoder;

public class AdLoaderFactory {

    /**
     * Returns a new loader on every call, or null. Callers must check for null because the switch
     * has no default branch.
     */
    public static AdLoader create(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener listener, AdWorkerParams adWorkerParams, String positionId) {
        long startTime = System.currentTimeMillis();
        // A null source becomes an empty string, so the equals call below cannot throw on it.
        String sourceTag = adSource != null ? adSource.getSourceType() : "";
        // A missing item becomes -1, which matches no case, so the method returns null for it.
        int typeTag = item != null ? item.getAdType() : -1;

        AdLoader adLoader = null;

        // Only one source type is handled. For any other source type the switch is skipped and
        // null is returned.
        if (sourceTag.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The type numbers are not contiguous: 3, 9 to 11, 13, 14, 18, 19 and 24 have no
                // case. For example, typeTag 3 passes through with adLoader still null.
                switch (typeTag) {
                    case 1:
                        adLoader = new Type1AdLoader(context, adSource, item, listener, adWorkerParams, positionId);
                        break;
                    case 2:
                        adLoader = new RewardVideoLoader(context, adSource, item, listener, adWorkerParams, positionId);
                        break;
                    case 4:
                        adLoader = new FeedAdProvider(context, adSource, item, listener, adWorkerParams, positionId);
                        break;
                    case 5:
                        adLoader = new TtFullScreenVideoAd(context, adSource, item, listener, adWorkerParams, positionId);
                        break;
                    case 6:
                        adLoader = new PangleInteractionAdLoader(context, adSource, item, listener, adWorkerParams, positionId);
                        break;
                    case 7:
                        adLoader = new SplashAdLoader(context, adSource, item, listener, adWorkerParams, positionId);
                        break;
                    case 8:
                        adLoader = new Type8AdLoader(context, adSource, item, listener, adWorkerParams, positionId);
                        break;
                    case 12:
                        adLoader = new Type12AdLoader(context, adSource, item, listener, adWorkerParams, positionId);
                        break;
                    case 15:
                        adLoader = new TTNativeExpressAdWorker(context, adSource, item, listener, adWorkerParams, positionId);
                        break;
                    case 16:
                        adLoader = new TtBannerExpressAd(context, adSource, item, listener, adWorkerParams, positionId);
                        break;
                    case 17:
                        adLoader = new TTExpressDrawAdapter(context, adSource, item, listener, adWorkerParams, positionId);
                        break;
                    case 20:
                        adLoader = new Type20AdLoader(context, adSource, item, listener, adWorkerParams, positionId);
                        break;
                    case 21:
                        adLoader = new PangleNativeAdWorker(context, adSource, item, listener, adWorkerParams, positionId);
                        break;
                    case 22:
                        adLoader = new Type22AdLoader(context, adSource, item, listener, adWorkerParams, positionId);
                        break;
                    case 23:
                        adLoader = new Type23AdLoader(context, adSource, item, listener, adWorkerParams, positionId);
                        break;
                    case 25:
                        adLoader = new FullScreenVideoWorker(context, adSource, item, listener, adWorkerParams, positionId);
                        break;
                    case 26:
                        adLoader = new FullScreenInterstitialWorker(context, adSource, item, listener, adWorkerParams, positionId);
                        break;
                    case 27:
                        adLoader = new FullScreenVideoAdWorker(context, adSource, item, listener, adWorkerParams, positionId);
                        break;
                }
        }
        // The elapsed milliseconds are printed only when they exceed the constant threshold. The
        // check has no effect on the loader that is returned.
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1698136093785L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

}
