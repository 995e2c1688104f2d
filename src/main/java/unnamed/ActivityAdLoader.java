// The maker's ad loader base (stand-in com.telmeno.core.adcore.ad.loader.AdLoader) under the name the haorui adapters use.
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * AdLoader base that adds ecpm and error fields, Activity checks, a show-failure report and ecpm
 * parsing for its subclasses.
 */
public abstract class ActivityAdLoader extends AdLoader {
    protected int ecpmState;
    protected String cachedKey;
    protected int b;
    protected String c;
    protected int errorCode;
    protected String errorMessage;

    protected ActivityAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                               IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, listener, params, sceneAdId);
    }

    /**
     * The context may be any Context; only an Activity passes, and getActivity returns null for
     * the rest.
     */
    protected boolean checkActivityContext() {
        return context instanceof Activity;
    }

    protected Activity getActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }

    protected void notifyShowFailed(int code, String message) {
        // Records the failure as code and message joined by a space, so code 404 with "timeout"
        // gives "404 timeout"; the listener is told only when one is set.
        showFailStat(code + " " + message);
        if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    protected void updateEcpm(String ecpm) {
        try {
            // A null string or text that is not a number, such as "abc", sets the price to 0
            // instead of throwing.
            setCurADSourceEcpmPrice(Double.parseDouble(ecpm));
        } catch (NumberFormatException | NullPointerException e) {
            setCurADSourceEcpmPrice(0);
        }
    }
}
