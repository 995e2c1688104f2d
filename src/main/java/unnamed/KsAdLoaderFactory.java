package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * Picks an ad loader for an ad source and position config. When the source type equals a decoded
 * constant, the config's ad type selects one of nine adapter classes, each built from the same six
 * arguments. Any other source type, or an ad type with no case, returns null, so callers must
 * handle a null loader. The timing code around the body prints only when the elapsed time exceeds
 * a fixed constant.
 */
public class KsAdLoaderFactory {

    public static AdLoader createAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem configItem, IAdListener adListener, AdWorkerParams adWorkParams, String positionId)  {
        long sysTime = System.currentTimeMillis();
        AdLoader loader = null;
        // A null source becomes an empty type string and a null config becomes -1, so neither
        // throws here, and -1 matches no case below.
        String sourceAppid = adSource != null ? adSource.getSourceType() : "";
        int adType = configItem != null ? configItem.getAdType() : -1;
        if (sourceAppid.equals(StringDecoder.decode(new byte[] {
        }, new byte[] {
        }))) {
                // Values 6 and 8, and any value outside 1 to 11, fall through with loader still
                // null.
                switch (adType) {
                    case 1:
                        // Every case passes the same six arguments, so a new ad type needs only a
                        // new case with its adapter class.
                        loader = new KsRewardVideoAdapter(context, adSource, configItem, adListener, adWorkParams, positionId);
                        break;
                    case 2:
                        loader = new FullScreenVideoAdAdapter(context, adSource, configItem, adListener, adWorkParams, positionId);
                        break;
                    case 3:
                        loader = new KsNativeAdLoader(context, adSource, configItem, adListener, adWorkParams, positionId);
                        break;
                    case 4:
                        loader = new KsFeedAdWorker(context, adSource, configItem, adListener, adWorkParams, positionId);
                        break;
                    case 5:
                        loader = new KsDrawAdAdapter(context, adSource, configItem, adListener, adWorkParams, positionId);
                        break;
                    case 7:
                        loader = new KsSplashAd(context, adSource, configItem, adListener, adWorkParams, positionId);
                        break;
                    case 9:
                        loader = new KsInterstitialAdapter(context, adSource, configItem, adListener, adWorkParams, positionId);
                        break;
                    case 10:
                        loader = new FullScreenVideoSource(context, adSource, configItem, adListener, adWorkParams, positionId);
                        break;
                    case 11:
                        loader = new InteractionAd(context, adSource, configItem, adListener, adWorkParams, positionId);
                        break;
                }
        }
        long elapsed = System.currentTimeMillis() - sysTime;
        // Prints the elapsed milliseconds followed by a decoded suffix only when elapsed exceeds
        // this constant.
        if (elapsed > 1698136091475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return loader;

    }
}
