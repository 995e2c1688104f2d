/*
 * Feed ad source whose show step attaches the showing activity to the loaded native data and then
 * renders it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class NativeAdWorker extends FeedAdSource{

    public NativeAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener interactionListener, AdWorkerParams adWorkerParams, String bxmAdPositionId) {
        super(context, adSource, positionConfigItem, interactionListener, adWorkerParams, bxmAdPositionId);
    }

    @Override
    public void doShow(Activity activity) {
        // nativeAdData must be a RecyclerAdWrapper, or the cast throws ClassCastException; null
        // passes the cast and fails on setActivity.
        RecyclerAdWrapper recyclerAdWrapper = (RecyclerAdWrapper)nativeAdData;
        recyclerAdWrapper.setActivity(activity);
        // Rendering comes after setActivity, so the wrapper already holds the activity.
        renderNativeInteraction(activity);
    }
}
