/*
 * Banner ad loader that requests no ad: once initialisation is done, loadAfterInit records a load
 * failure with code -100 and hands control to the next loader through loadNext. The banner
 * container held in params is the view state the methods share: attachAdView hides it and adds the
 * AdView to fill it, and doShow later makes it visible again. Caching is reported as unsupported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 已弃用的百度横幅广告加载器，加载时直接上报失败并交给下一个加载器
 */
@Deprecated
public class BaiduBannerAdLoader extends AdLoader {

    /**
     * Banner view that attachAdView places into the container.
     */
    private AdView adView;

    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Passes every argument straight to AdLoader and adds no setup of its own.
     */
    public BaiduBannerAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener adListener, AdWorkerParams params, String timeoutConfig) {
        super(context, adSource, mPositionConfigItem, adListener, params, timeoutConfig);
    }

    /**
     * The view is added while the container is GONE, so nothing appears until doShow sets it
     * VISIBLE; MATCH_PARENT in both directions makes the banner fill the whole container.
     */
    private void attachAdView() {
        long t = System.currentTimeMillis();
        params.getBannerContainer().setVisibility(View.GONE);
        params.getBannerContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1698136092662L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Adds nothing beyond the cleanup done by AdLoader.destroy.
     */
    @Override
    public void destroy() {
        long t = System.currentTimeMillis();
        super.destroy();

        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1698136092662L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Reveals the container that attachAdView hid; the activity argument is not used.
     */
    @Override
    protected void doShow(Activity activity) {
        long t = System.currentTimeMillis();
        params.getBannerContainer().setVisibility(View.VISIBLE);

        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1698136092662L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 不支持缓存
     */
    @Override
    public boolean isSupportCache() {
        long t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1698136092662L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return false;
    }


    /**
     * The failure is recorded before loadNext runs, so this source's stat is logged before the
     * next loader takes over.
     */
    @Override
    protected void loadAfterInit() {
        long t = System.currentTimeMillis();

        loadFailStat(-100, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        loadNext();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1698136092662L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
