/*
 * Loads native ads for banner placements and reports its source type as BANNER. When the worker
 * params carry a banner container, wrapperRender renders into that container through a
 * ContainerBannerStyle, and keeps it in bannerStyle so it can be released later. When params or
 * the container is null, it falls back to the parent's render. Each call that has a container
 * replaces the held style and releases the old one. destroy runs the parent's teardown first, then
 * releases and clears the held style.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.AdStyleRender;
import com.telmeno.core.adcore.ad.view.style.ContainerBannerStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class GdtNativeBannerWorker extends NativeAdLoader {

    /**
     * The style from the latest wrapperRender call that had a container; null before any such call
     * and again after destroy.
     */
    private ContainerBannerStyle bannerStyle;

    public GdtNativeBannerWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String tag) {
        super(context, adSource, positionConfigItem, listener, params, tag);
    }

    @Override
    public void destroy() {
        long a = System.currentTimeMillis();
        super.destroy();
        // Null when no wrapperRender call had a container or destroy already ran; clearing it
        // after release means a second destroy skips the release.
        if(bannerStyle != null) {
            bannerStyle.release();
            bannerStyle = null;
        }
        long b = System.currentTimeMillis();
        if (b - a > 1698136093833L){
            System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long a = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.BANNER;
        long b = System.currentTimeMillis();
        if (b - a > 1698136093833L){
            System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Renders into the banner container from the params when one is given,
     * releasing the previous container style.
     */
    @Override
    protected AdStyleRender wrapperRender(AdStyleRender viewHolder) {
        long a = System.currentTimeMillis();
        // Null params and params without a banner container both take the parent's render path, so
        // the container style is only used when a container was handed in.
        ViewGroup container = params == null ? null : params.getBannerContainer();
        if (container == null){
            AdStyleRender holder = super.wrapperRender(viewHolder);
            long b = System.currentTimeMillis();
            if (b - a > 1698136093833L){
                System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        }
        // The new style is built before the old one is released, so bannerStyle points at a live
        // style at every step; viewHolder is not used on this path.
        ContainerBannerStyle newStyle = new ContainerBannerStyle(application, container);
        if (bannerStyle != null) {
            bannerStyle.release();
        }
        bannerStyle = newStyle;
        long b = System.currentTimeMillis();
        if (b - a > 1698136093833L){
            System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerStyle;
    }
}
