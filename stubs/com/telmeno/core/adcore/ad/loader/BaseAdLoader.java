// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the ad loader base under another name.
package com.telmeno.core.adcore.ad.loader;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public abstract class BaseAdLoader extends AdLoader {
    protected BaseAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                 IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, listener, params, sceneAdId);
    }

    protected void uploadBid(String adm, Double price, String winUrls, String lossUrls) {
        setBiddingResult(adm, price == null ? 0 : price, winUrls, lossUrls);
    }
}
