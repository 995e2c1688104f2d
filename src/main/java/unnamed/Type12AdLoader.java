package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * CSJ ad types 12, 20 and 22: the app loads no ad of these types, so like {@link Type1AdLoader} it reports the failure and
 * hands over to the next source.
 */
public class Type12AdLoader extends BiddingLoader {

    public Type12AdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                          IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
    }

    @Override
    protected void loadAd() {
        // No ad is requested. The failure is recorded first, then the next source is tried
        // straight away.
        loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
    }

    /**
     * Nothing to show, since loadAd never loads an ad.
     */
    @Override
    protected void doShow(Activity activity) {
    }

    /**
     * Always null, since no ad is loaded to bid with.
     */
    @Override
    protected String getBidToken() {
        return null;
    }
}
