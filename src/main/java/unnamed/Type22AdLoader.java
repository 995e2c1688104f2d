package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * CSJ ad type 22: loaded as {@link Type12AdLoader} is (no ad of this type; the next source takes over).
 */
public class Type22AdLoader extends Type12AdLoader {

    /**
     * All behaviour comes from Type12AdLoader: loadAd fails at once and hands over to the next
     * source.
     */
    public Type22AdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                          IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
    }
}
