/*
 * Loads and shows one template-rendered feed ad through BaiduNativeManager. loadAfterInit requests
 * ads and keeps the first response in expressResponse. When the source matches, it records that
 * response's eCPM, attaches interaction callbacks and renders it. The ad counts as loaded only
 * after a successful render, and each failure path logs the error, records it with loadFailStat
 * and moves on with loadNext. doShow, biddingECPMLoss and getAdObject all read expressResponse, so
 * they can only act after onNativeLoad has stored a response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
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

/**
 * 百度信息流广告
 */
public class BaiduExpressAdapter extends EcpmAdLoader {

    /**
     * Created once per adapter and bound to positionId; every load reuses this manager.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Holds the first response of the latest load; it stays null until onNativeLoad gets a
     * non-empty list.
     */
    private ExpressResponse expressResponse;

    // 样式模板类型
    private final static int EXPRESS_STYLE_TYPE = 41;

    public BaiduExpressAdapter(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams adWorkerParams, String posId) {
        super(ctx, source, positionConfig, adListener, adWorkerParams, posId);
        nativeManager = new BaiduNativeManager(ctx, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        // The base-class loss handling runs first, then the loss is reported to the SDK only if a
        // response was actually loaded.
        super.biddingECPMLoss(winner);
        if (expressResponse != null) {
            String mediaWinnerPrice = describeEcpm();
            // The winner's source codes come from getSourceTypeCodes and go, along with the price
            // string from describeEcpm, to biddingFail.
            HashMap<String, Object> biddingResult = getSourceTypeCodes(winner);
            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaWinnerPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingResult.toString());
            expressResponse.biddingFail(mediaWinnerPrice, biddingResult);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Shows only a response that exists and still reports itself available; otherwise
        // notifyShowFailed is called with code -100.
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View expressAdView = expressResponse.getExpressAdView();
            // A missing banner container or a null ad view also ends in notifyShowFailed with the
            // same code -100.
            if (params.getBannerContainer() != null && expressAdView != null) {
                ViewGroup.LayoutParams layoutParams;
                // 样式类型为 41 时宽度取屏宽的 3/4
                if (expressResponse.getStyleType() == EXPRESS_STYLE_TYPE) {
                    // For example, with a screen width of 1080 px the integer math gives 1080 * 3
                    // / 4 = 810 px, and the height wraps the content.
                    layoutParams = new ViewGroup.LayoutParams(
                            ScreenUtils.getScreenWidth() * 3 / 4,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The ad's interactions are tied to the activity passed to doShow, before the view
                // is added to the container.
                expressResponse.bindInteractionActivity(activity);
                params.getBannerContainer().addView(expressAdView, layoutParams);
            } else {
                notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdObject() throws Throwable {
        // Reads a field of the stored response by reflection, and any reflection failure
        // propagates as the declared Throwable.
        return ReflectUtils.reflect(expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Only delegates to the base class and adds no behaviour of its own.
        return super.isSupportCalculateECPM();
    }

    @Override
    protected void loadAfterInit() {
        final RequestParameters requestParameters = buildBaiduRequestParams()
                .build();
        // The app sid is taken from the global AdCoreConfig singleton and set on the manager
        // before each request.
        nativeManager.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated like a failed load, so the waterfall moves on to
                // the next source.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    return;
                }
                // Only the first response is used, and any further responses in the list are
                // ignored.
                expressResponse = list.get(0);
                // The cached price is set only when isMatchedSource holds, using parseEcpm to turn
                // the SDK's eCPM level string into a number.
                if (isMatchedSource()) {
                    double price = parseEcpm(expressResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(price);//当前缓存所在源的价格
                }
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Each exposure reports a bidding win, using the response's own eCPM level
                        // as the winning price.
                        if (expressResponse != null) {
                            String winnerPrice = expressResponse.getECPMLevel();
                            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
                            expressResponse.biddingSuccess(winnerPrice);
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String s, int i) {
                        // Render failures are handled like load failures, so the source is skipped
                        // even though a response was received.
                        String err = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                        LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + err);
                        loadFailStat(err);
                        loadNext();
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float v, float v1) {
                        LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + v + StringDecoder.decode(new byte[]{}, new byte[]{}) + v1);
                        if (adListener != null) {
                            // onAdLoaded fires here, after rendering, and not when the response
                            // list arrives.
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                // The interaction listener is set before render() so that the render success or
                // failure callbacks have a receiver.
                expressResponse.render();
            }

            @Override
            public void onNoAd(int code, String msg) {
                // The error text combines the SDK code and message and is recorded by loadFailStat
                // before loadNext moves on.
                String err = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + err);
                loadFailStat(err);
                loadNext();
            }

            @Override
            public void onNativeFail(int i, String s) {
                // A native failure is handled the same way as a no-ad result: log it, record it,
                // then move to the next source.
                String err = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + err);
                loadFailStat(err);
                loadNext();
            }

            @Override
            public void onLpClosed() {
                // Landing-page close and the video download callbacks below only log and do not
                // change any state.
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }
}
