/*
 * A BiddingLoader subclass for an ad source backed by TTAdSdk. It supplies a bidding token from
 * that SDK. On a request for the next ad, it records a load failure before moving to the next
 * loader. The constructor forwards every argument to BiddingLoader unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * 对应穿山甲的广告加载
 */
public class Type1AdLoader extends BiddingLoader {
    public Type1AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                         IAdListener adListener, AdWorkerParams loaderParams, String adSlotId) {
        super(context, source, positionConfigItem, adListener, loaderParams, adSlotId);
    }

    @Override
    protected void doShow(Activity hostActivity) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136093771L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void loadNextAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Records the failure for this source first, then calls the inherited loadNext().
        loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136093771L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //竞价获取token
    @Override
    protected String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Asks the TTAdSdk ad manager for a bidding token for the slot that getAdSlot() supplies,
        // and returns the token unchanged.
        String str = TTAdSdk.getAdManager().getBiddingToken(getAdSlot(), true, 2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136093771L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

}
