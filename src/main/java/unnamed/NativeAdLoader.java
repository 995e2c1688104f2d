/*
 * Requests a single ad through NativeUnifiedAD; on success it keeps the first returned item in
 * unifiedAd, records its eCPM and request id, wraps it in a GdtNativeAd held in nativeAdData, and
 * then calls adListener.onAdLoaded. An empty result or an error moves on through loadNext instead.
 * Later calls share unifiedAd: app-info filling, lifecycle forwarding and bid notifications each
 * check it for null and skip the ad when nothing has loaded. Rendering fills app info into
 * NativeAdStyle29 before the parent wrapper runs, and advertiser details are read out of the ad
 * object by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.NativeAdStyle29;
import com.telmeno.core.adcore.ad.view.style.h;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通自渲染广告加载类
 */
public class NativeAdLoader extends BiddingRewardVideoLoader {
    /**
     * First ad from the latest successful load; null until onADLoaded gets a non-empty list.
     */
    private NativeUnifiedADData unifiedAd;

    public NativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String mSceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, mSceneAdId);
    }

    /**
     * Reads three fields in a chain: one from unifiedAd, one from that result, and a third cast to
     * JSONObject. A null unifiedAd or a null intermediate object throws NullPointerException at
     * getClass, and a non-JSONObject value throws ClassCastException; each failure propagates to
     * the caller.
     */
    protected JSONObject buildAdvertiserInfo() throws Throwable {
        long firstStart = System.currentTimeMillis();
        Object adInstance = ReflectUtil.getFieldValue(unifiedAd, unifiedAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adData = ReflectUtil.getFieldValue(adInstance, adInstance.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The third lookup is done against the superclass of adData's runtime class, not the class
        // itself.
        Class clazz = adData.getClass().getSuperclass();
        JSONObject advertiserInfo = (JSONObject) ReflectUtil.getFieldValue(adData, clazz, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long firstCost = System.currentTimeMillis() - firstStart;
        if (firstCost > 1698136093836L) {
            System.out.println(firstCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return advertiserInfo;
    }

    /**
     * Copies version name, author name, privacy agreement and permissions URL from the ad's app
     * info into the style. Nothing is set when no ad has loaded or the ad has no app info.
     */
    public void fillAppInfo(NativeAdStyle29 nativeAdStyle29) {
        long firstStart = System.currentTimeMillis();
        if (unifiedAd == null) {
            long firstCost = System.currentTimeMillis() - firstStart;
            if (firstCost > 1698136093836L) {
                System.out.println(firstCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            } else {
                return;
            }
        }
        if (unifiedAd.getAppMiitInfo() != null) {
            nativeAdStyle29.L(unifiedAd.getAppMiitInfo().getVersionName());
            nativeAdStyle29.I(unifiedAd.getAppMiitInfo().getAuthorName());
            nativeAdStyle29.K(unifiedAd.getAppMiitInfo().getPrivacyAgreement());
            nativeAdStyle29.J(unifiedAd.getAppMiitInfo().getPermissionsUrl());
        }
        long firstCost2 = System.currentTimeMillis() - firstStart;
        if (firstCost2 > 1698136093836L) {
            System.out.println(firstCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When a native ad exists, its listener is replaced with a dispatcher around adListener before
     * rendering. renderNativeView runs even if nativeAdData is null.
     */
    @Override
    protected void doShow(Activity activity) {
        long firstStart = System.currentTimeMillis();
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerDispatcher(adListener, null) {
                @Override
                public void onAdShowed() {
                    long firstStart = System.currentTimeMillis();
                    super.onAdShowed();
                    long firstCost = System.currentTimeMillis() - firstStart;
                    if (firstCost > 1698136093836L) {
                        System.out.println(firstCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        renderNativeView();
        long firstCost = System.currentTimeMillis() - firstStart;
        if (firstCost > 1698136093836L) {
            System.out.println(firstCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns buildAdvertiserInfo unchanged, so any reflection failure reaches the caller as a
     * Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long firstStart = System.currentTimeMillis();
        JSONObject jSONObject = buildAdvertiserInfo();
        long firstCost = System.currentTimeMillis() - firstStart;
        if (firstCost > 1698136093836L) {
            System.out.println(firstCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Always true, as is isSupportCalculateECPM below.
     */
    @Override
    public boolean isSupportCache() {
        long firstStart = System.currentTimeMillis();
        boolean isSupportCache = true;
        long firstCost = System.currentTimeMillis() - firstStart;
        if (firstCost > 1698136093836L) {
            System.out.println(firstCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSupportCache;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long firstStart = System.currentTimeMillis();
        boolean isSupportCalculateECPM = true;
        long firstCost = System.currentTimeMillis() - firstStart;
        if (firstCost > 1698136093836L) {
            System.out.println(firstCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSupportCalculateECPM;
    }

    /**
     * The extra string is passed to the constructor only when it is non-empty; null or "" uses the
     * three-argument form. loadData(1) requests one ad.
     */
    @Override
    protected void loadAd() {
        long firstStart = System.currentTimeMillis();
        NativeADUnifiedListener adUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long firstStart = System.currentTimeMillis();
                // Only the first element is kept. A null or empty list counts as no fill: loadNext
                // runs, and adListener is not told of a load.
                if (list != null && !list.isEmpty()) {
                    unifiedAd = list.get(0);
                    // Price, request id, nativeAdData and loadSucceed are all set before
                    // onAdLoaded, so the listener sees a fully prepared ad.
                    NativeAdLoader.this.updateEcpmPrice(unifiedAd.getECPM(), unifiedAd.getECPMLevel());
                    applyPlacementRequestId(unifiedAd.getExtraInfo());
                    nativeAdData = new GdtNativeAd(unifiedAd, sceneAdId, getSource().getSourceType(), positionId, adListener);
                    loadSucceed = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                }
                long firstCost = System.currentTimeMillis() - firstStart;
                if (firstCost > 1698136093836L) {
                    System.out.println(firstCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(com.qq.e.comm.util.AdError adError) {
                long firstStart = System.currentTimeMillis();
                reportEvent("", 0, 3);
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long firstCost = System.currentTimeMillis() - firstStart;
                if (firstCost > 1698136093836L) {
                    System.out.println(firstCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(extra) ? new NativeUnifiedAD(application, positionId, adUnifiedListener) : new NativeUnifiedAD(application, positionId, adUnifiedListener, extra);
        nativeUnifiedAD.loadData(1);
        long firstCost = System.currentTimeMillis() - firstStart;
        if (firstCost > 1698136093836L) {
            System.out.println(firstCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parent cleanup runs first, then the SDK ad is destroyed if one was loaded.
     */
    @Override
    protected void onDestroy() {
        long firstStart = System.currentTimeMillis();
        super.onDestroy();
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
        long firstCost = System.currentTimeMillis() - firstStart;
        if (firstCost > 1698136093836L) {
            System.out.println(firstCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards resume to the SDK ad after the parent's handling.
     */
    @Override
    protected void onResume() {
        long firstStart = System.currentTimeMillis();
        super.onResume();
        if (unifiedAd != null) {
            unifiedAd.resume();
        }
        long firstCost = System.currentTimeMillis() - firstStart;
        if (firstCost > 1698136093836L) {
            System.out.println(firstCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes ecpm, a constant 1 and resultCode to sendLossNotification after logging source type,
     * position id, result code and ecpm. Does nothing if no ad loaded.
     */
    @Override
    protected void notifyBidResult(String resultCode, int ecpm) {
        long firstStart = System.currentTimeMillis();
        if (unifiedAd != null) {
            LogUtil.debug(AD_LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            unifiedAd.sendLossNotification(ecpm, 1, resultCode);
        }
        long firstCost = System.currentTimeMillis() - firstStart;
        if (firstCost > 1698136093836L) {
            System.out.println(firstCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the stored bidPrice as the win price; does nothing before a successful load.
     */
    @Override
    protected void notifyBidWin() {
        long firstStart = System.currentTimeMillis();
        if (unifiedAd != null) {
            unifiedAd.sendWinNotification(bidPrice);
        }
        long firstCost = System.currentTimeMillis() - firstStart;
        if (firstCost > 1698136093836L) {
            System.out.println(firstCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only NativeAdStyle29 renders get app info filled. Every render, including those, then passes
     * through super.wrapperRender, whose result is returned.
     */
    @Override
    protected h wrapperRender(h render) {
        long firstStart = System.currentTimeMillis();
        if (render instanceof NativeAdStyle29) {
            NativeAdStyle29 nativeAdStyle29 = (NativeAdStyle29) render;
            fillAppInfo(nativeAdStyle29);
        }
        h wrapperRender = super.wrapperRender(render);
        long firstCost = System.currentTimeMillis() - firstStart;
        if (firstCost > 1698136093836L) {
            System.out.println(firstCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapperRender;
    }
}
