/*
 * Loader variant that reuses the inherited native ad loading and changes only two things. Showing
 * renders the native ad as an interaction view, and the reported source type is INTERACTION. Both
 * overrides time themselves and print the duration when it passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import com.syvetor.vipgift.StringDecoder;

public class InteractionAd extends KsNativeAdLoader {

    /**
     * Passes every argument unchanged to the parent and sets up no extra state.
     */
    public InteractionAd(Context context, AdSource source, PositionConfigBean.PositionConfigItem configItem,
                         IAdListener listener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, source, configItem, listener, adWorkerParams, positionId);
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        renderNativeInteraction(activity);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1698136091467L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The returned type is fixed, whatever config the instance was built with.
        AdSourceType execResult = AdSourceType.INTERACTION;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1698136091467L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return execResult;
    }
}
