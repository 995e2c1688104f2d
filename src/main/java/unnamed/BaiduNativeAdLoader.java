/*
 * Loads one feed ad through the Baidu mobile ads SDK and fits it into the ECPM-aware loading flow
 * inherited from EcpmAdLoader. The constructor binds a BaiduNativeManager to positionId.
 * loadAfterInit sends the request, and its asynchronous callback either keeps the first response,
 * wraps it as nativeAdData and fires onAdLoaded, or records a failure and calls loadNext. doShow,
 * getAdObject and biddingECPMLoss all read the nativeResponse kept by that callback, so they
 * depend on a successful load having happened first. A bidding win is reported to the SDK when the
 * ad is shown, and a loss is reported with details taken from the winning loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduNativeAdLoader extends EcpmAdLoader {
    /**
     * Created once in the constructor and reused by every loadAfterInit call on this loader.
     */
    private BaiduNativeManager baiduNativeManager ;
    /**
     * Null until onNativeLoad receives a non-empty list; after that it holds the first response of
     * the latest successful load.
     */
    private NativeResponse nativeResponse;
    public BaiduNativeAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                               IAdListener adListener, AdWorkerParams adWorkerParams, String adType) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, adType);
        // positionId is read only after super(...) returns, so the superclass constructor has to
        // set it before this line runs.
        baiduNativeManager = new BaiduNativeManager(ctx, positionId);
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder builder = buildBaiduRequestParams();
        // The width is set only when params, a banner container and a positive width are all
        // present. A view that has not been laid out yet reports width 0, so the builder keeps its
        // own setting; a container already laid out at 1080 px gives setWidth(1080).
        if(params != null) {
            ViewGroup adContainer = params.getBannerContainer();
            if(adContainer != null) {
                int width = adContainer.getWidth();
                if (width > 0) {
                    builder.setWidth(width);
                }
            }
        }
        // The app sid is read from the global AdCoreConfig and applied before every request, not
        // just once at construction.
        baiduNativeManager.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        // The result arrives later through this listener, and loadAfterInit returns before any
        // callback fires.
        baiduNativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136092663L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long startTime = System.currentTimeMillis();
                String msg = i+StringDecoder.decode(new byte[]{}, new byte[]{})+s;
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+msg);
                // The error code and message are joined into one string, recorded with
                // loadFailStat, and then loadNext is called. onNoAd and the empty-list case follow
                // the same two steps.
                loadFailStat(msg);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136092663L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like a no-ad result. The early return keeps
                // list.get(0) from running on an empty list.
                if(list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1698136092663L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are ignored.
                nativeResponse = list.get(0);
                // The ECPM level is parsed and stored as this source's price only when
                // isMatchedSource() holds. Otherwise the current price is left untouched.
                if(isMatchedSource()) {
                    double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }

                // 样式 37 为视频广告
                if(nativeResponse.getStyleType() == 37) {
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Video responses are wrapped with the context. Preloading of the video
                    // material starts right after the wrapper is created, through the
                    // XAdNativeResponse cast.
                    nativeAdData = new NativeAdWrapper(context, nativeResponse, adListener);
                    ((XAdNativeResponse)nativeResponse).preloadVideoMaterial();
                }else {
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Every other style is wrapped by BaiduNativeAd, which takes no context.
                    nativeAdData = new BaiduNativeAd(nativeResponse, adListener);
                }
                // onAdLoaded fires only after nativeAdData has been assigned, so a listener that
                // reacts by showing the ad finds it ready.
                if(adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136092663L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                String msg = i+StringDecoder.decode(new byte[]{}, new byte[]{})+s;
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+msg);
                loadFailStat(msg);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136092663L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136092663L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136092663L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // A field of the stored nativeResponse is read through reflection. Any exception from the
        // lookup leaves through the declared Throwable.
        Object adObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // FEED is returned for every response, whether it is a video or not.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // When no ad has been loaded, the listener stays unchanged, but renderNativeView is still
        // called.
        if(nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerDispatcher(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    // The dispatcher's own handling of the show event runs before the bid result
                    // is sent to the SDK.
                    super.onAdShowed();
                    if(isMatchedSource()) {
                        if(nativeResponse != null) {
                            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+getSource().getSourceType()
                                    +StringDecoder.decode(new byte[]{}, new byte[]{})+positionId
                                    +StringDecoder.decode(new byte[]{}, new byte[]{})+nativeResponse.getECPMLevel());
                            // The win is reported when the ad is shown, not when it loads. The
                            // response's own ECPM level is passed as the price, and only for a
                            // matched source with a loaded response.
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1698136092663L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        renderNativeView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        // Pure delegation: the answer is always whatever the superclass returns.
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        long startTime = System.currentTimeMillis();
        // The superclass handles the loss first. The SDK is told only when a response was actually
        // loaded.
        super.biddingECPMLoss(winner);
        if(nativeResponse != null) {
            // describeEcpm supplies the price text and getSourceTypeCodes builds the map from the
            // winning loader. Both go to biddingFail unchanged.
            String winPriceStr = describeEcpm();
            HashMap<String, Object> rtbMap = getSourceTypeCodes(winner);
            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+getSource().getSourceType()
                    +StringDecoder.decode(new byte[]{}, new byte[]{})+positionId
                    +StringDecoder.decode(new byte[]{}, new byte[]{})+winPriceStr
                    +StringDecoder.decode(new byte[]{}, new byte[]{})+rtbMap.toString());
            nativeResponse.biddingFail(winPriceStr, rtbMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136092663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
