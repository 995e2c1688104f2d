// The maker's ad loader base (stand-in com.telmeno.core.adcore.ad.loader.AdLoader) under the name the Sigmob interstitial uses.
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * Abstract AdLoader subclass with no fields or methods of its own; its one constructor hands all
 * six arguments straight to AdLoader, so subclasses get AdLoader's behaviour under this type.
 */
public abstract class BaseAdWorker extends AdLoader {
    protected BaseAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, listener, params, sceneAdId);
    }
}
