/*
 * Loads one Baidu feed ad through BaiduNativeManager and reports the outcome to the ad listener
 * and the bidding flow. A successful load keeps the first NativeResponse in a field and wraps it
 * as nativeAdData: a video wrapper that preloads its material for style type 37, or a plain native
 * ad otherwise. Empty results and both error callbacks record the failure and call loadNext. The
 * held response is shared by the show callback, which reports a bidding win, by getAdObject's
 * reflection, and by biddingECPMLoss, which reports a loss. So loadAfterInit must deliver a
 * response before doShow can attach its listener or any bidding report is sent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Baidu feed-ad loader on top of EcpmAdLoader, so it takes part in ECPM price comparison with
 * other sources.
 */
public class BaiduStyle2NativeAdLoader extends EcpmAdLoader {
    
    /**
     * Created once per loader with the inherited positionId and reused by every loadFeedAd call.
     */
    private BaiduNativeManager baiduNativeManager;
    /**
     * Null until a load returns a non-empty list, then overwritten by each later successful load;
     * every reader checks for null first.
     */
    private NativeResponse nativeResponse;
    
    public BaiduStyle2NativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                IAdListener adListener, AdWorkerParams adWorkerParams, String ext) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, ext);
        // positionId is an inherited field, read here only after super has run.
        baiduNativeManager = new BaiduNativeManager(context, positionId);
    }
    
    @Override
    protected void doShow(Activity activity) {
        // 耗时统计，阈值极大，实际不会输出
        long startTime = System.currentTimeMillis();
        // 设置广告交互监听器
        if (nativeAdData != null) {
            // The listener is attached only after a successful load has produced nativeAdData;
            // before that, show goes straight to rendering with whatever listener the data already
            // has.
            nativeAdData.setAdListener(new AdListenerDispatcher(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    // The wrapped adListener hears about the impression first; the bidding report
                    // follows.
                    super.onAdShowed();
                    if (isMatchedSource() && nativeResponse != null) {
                        LogUtil.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                                + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                                + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        // The win price is the response's own ECPM level, sent only when
                        // isMatchedSource is true, so other sources never report a Baidu win.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1698136092655L) {
                        System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The style is set to 2 on every show, whatever style type the loaded response has.
        adStyle = 2;
        renderNativeView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092655L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    
    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // A fresh RequestParameters is built for each load rather than reused.
        RequestParameters requestParameters = buildBaiduRequestParams().build();
        // The app sid is set on every load, immediately before the request is issued.
        baiduNativeManager.setAppSid(com.telmeno.core.adcore.core.x.a0().Z());
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like an error callback: record the failure, then
                // hand off to the next source.
                if (list != null && list.size() != 0) {
                    // Only the first response is kept. With three responses, index 0 is used and
                    // the other two are dropped.
                    nativeResponse = list.get(0);
                    if (isMatchedSource()) {
                        // The price comes from the response's ECPM level string and is stored only
                        // for a matched source; otherwise the current price is left untouched.
                        double price = parseEcpm(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(price);
                    }
                    //生成广告视图
                    if (nativeResponse.getStyleType() == 37) {  //视频广告组件
                        LogUtil.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The video wrapper also receives the context, and the response is cast to
                        // XAdNativeResponse so its video material can be downloaded before show.
                        nativeAdData = new NativeAdWrapper(context, nativeResponse, adListener);
                        ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                    } else {
                        //生成广告视图
                        LogUtil.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Non-video styles get a wrapper built from just the response and the
                        // listener.
                        nativeAdData = new BaiduNativeAd(nativeResponse, adListener);
                    }
                    if (adListener != null) {
                        // onAdLoaded fires only after nativeAdData is assigned, so a listener that
                        // shows at once finds the data ready.
                        adListener.onAdLoaded();
                    }
                }else {
                    // The failure is recorded before loadNext, so the stat belongs to this source
                    // and not to the next one.
                    loadFailStat(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136092655L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            //广告发生错误
            @Override
            public void onNoAd(int reason, String msg) {
                long startTime = System.currentTimeMillis();
                // The reason code and the SDK message are joined into one string, which is both
                // logged and passed to loadFailStat.
                String errorMsg =  reason + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtil.error(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                loadFailStat(errorMsg);
                // loadNext is the fallback path: this loader gives up and the next source is
                // tried.
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136092655L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            // Video download success only logs; it does not change any state or notify the
            // listener.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136092655L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            // A failed video download only logs; nativeAdData stays set and onAdLoaded has already
            // fired.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136092655L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            // A landing-page close is logged only.
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136092655L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onNativeFail(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                String errorMsg = errorCode + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.error(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136092655L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092655L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 通过反射获取百度广告响应内部的广告对象
     */
    @Override
    protected Object getAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field by name from the held response; any reflection failure, including no
        // loaded response, propagates through the declared Throwable.
        Object ad = ReflectUtils.reflect(nativeResponse).field(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092655L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }
    
    /**
     * 获取广告位类型
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The type is always FEED for this loader.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092655L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
    
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        // Defers entirely to the superclass; this loader does not change ECPM support.
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092655L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }
    
    @Override
    protected void biddingECPMLoss(AdLoader winAdLoader) {
        long startTime = System.currentTimeMillis();
        // The superclass handles its loss bookkeeping first; the Baidu-side report follows only if
        // a response was loaded.
        super.biddingECPMLoss(winAdLoader);
        if (nativeResponse != null) {
            // The reported price string comes from describeEcpm, not from the response's raw ECPM
            // level.
            String ecpm = describeEcpm();
            // Source-type codes derived from the winning loader go to Baidu with the loss.
            HashMap<String, Object> params = getSourceTypeCodes(winAdLoader);
            LogUtil.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            // Baidu receives the loss with this loader's price and the winner's details.
            nativeResponse.biddingFail(ecpm, params);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092655L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
