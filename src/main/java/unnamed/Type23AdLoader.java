/*
 * Ad loader that behaves like Type20AdLoader except that it sets adType to 45.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class Type23AdLoader extends Type20AdLoader {

    public Type23AdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener interactionListener, AdWorkerParams adWorkerParams, String bxmAdPositionId) {
        super(context, adSource, positionConfigItem, interactionListener, adWorkerParams, bxmAdPositionId);
        // Assigned after super returns, so this value replaces any adType set during the parent
        // constructor.
        adType = 45;
    }

}
