/*
 * Makes a reward-video ad worker by forwarding every constructor argument unchanged to
 * RewardVideoAdWorker. Its only added behaviour is that getAdSourceType always reports
 * AdSourceType.REWARD_VIDEO.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.syvetor.vipgift.StringDecoder;

public class RewardVideoWorker extends RewardVideoAdWorker {

    public RewardVideoWorker(Context c, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorkerListener, AdWorkerParams params, String monitorKey) {
        super(c, adSource, positionConfigItem, adWorkerListener, params, monitorKey);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        {
            long start = System.currentTimeMillis();
            AdSourceType tmp = AdSourceType.REWARD_VIDEO;
            long end = System.currentTimeMillis();
            if (end - start > 1698136093832L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tmp;
        }
    }
}
