// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the ad loader base under an obfuscated name.
package com.telmeno.core.adcore.ad.loader;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public abstract class L extends AdLoader {
    protected L(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                 IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, listener, params, sceneAdId);
    }

    protected String c_3;
    protected String d;
    protected AdLoader g;
    protected int j_3;
    private final O stratifyGroup = new O();

    protected O getParentAdLoaderStratifyGroup() {
        return stratifyGroup;
    }

    protected void j() {
        doLoad();
    }

    protected void k(String adm, Double price, String winUrl, String lossUrl) {
        c_3 = winUrl;
        d = lossUrl;
        setBiddingResult(adm, price == null ? 0 : price, winUrl, lossUrl);
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        g = winner;
        super.biddingECPMLoss(winner);
    }

    @Override
    protected void sendWinNotice() {
        f();
    }

    @Override
    protected void sendLossNotice() {
        e();
    }

    protected void e() {
    }

    protected void f() {
    }
}
