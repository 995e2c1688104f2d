/*
 * Reuses its superclass's ad worker unchanged and only reports the ad source type as SPLASH, so
 * superclass code that asks getAdSourceType treats it as a splash source.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class SplashAdWorker extends BaiduInterstitialAd {

    /**
     * Passes every argument straight to the superclass constructor.
     */
    public SplashAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String tag) {
        super(context, adSource, positionConfigItem, listener, params, tag);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Returns the fixed AdSourceType.SPLASH on every call.
        long a = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long b = System.currentTimeMillis();
        if (b - a > 1698136092657L){
            System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
