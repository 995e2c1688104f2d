/*
 * Loads one video feed ad through Baidu's native SDK and takes part in eCPM bidding for it.
 * loadAfterInit asks for an ad sized to the screen width at 16:9. On success it keeps the first
 * response in nativeResponse, wraps it in nativeAdData, preloads its video and tells the listener.
 * Every failure records a fail stat and calls loadNext so the next source is tried. doShow,
 * biddingECPMLoss and getAdObject all read the nativeResponse that the load set, so they rely on a
 * load having succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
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

public class BaiduVideoFeedAdLoader extends EcpmAdLoader {

    /**
     * Created once in the constructor for positionId and reused for each load request.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad gets a non-empty list; biddingECPMLoss and onAdShowed check
     * for null, getAdObject does not.
     */
    private NativeResponse nativeResponse;  //原生请求成功以后，返回这个对象。

    public BaiduVideoFeedAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adUnitId) {
        super(context, adSource, positionConfigItem, adListener,params, adUnitId);

        // positionId is an inherited field, so it is read here after the super constructor has
        // run.
        nativeManager = new BaiduNativeManager(context, positionId, true);

    }

    /**
     * Runs when this loader lost the bid: the superclass handling runs first, then Baidu is told
     * of the loss with this loader's price and the codes built from the winning loader; with no
     * loaded response nothing is reported.
     */
    @Override
    protected void biddingECPMLoss(AdLoader realLoader) {
        long a = System.currentTimeMillis();
        super.biddingECPMLoss(realLoader);
        if(nativeResponse != null) {
            String ecpm = describeEcpm();
            HashMap<String, Object> ecpmCode = getSourceTypeCodes(realLoader);
            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmCode.toString());
            nativeResponse.biddingFail(ecpm, ecpmCode);
        }
        long b = System.currentTimeMillis();
        if(b - a > 1698136092661L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long a = System.currentTimeMillis();
        // Without a banner container the ad cannot be shown, so the code falls through to the
        // failure path below, which treats this like a failed load and moves on with loadNext.
        if(params != null && params.getBannerContainer() != null) {
            // If no wrapper exists, no show listener is attached, though renderNativeView is still
            // called.
            if (nativeAdData != null) {
                // super.onAdShowed forwards the event to the original adListener before the
                // bidding win is reported.
                nativeAdData.setAdListener(new AdListenerDispatcher(adListener, null) {
                    @Override
                    public void onAdShowed() {
                        long a = System.currentTimeMillis();
                        super.onAdShowed();
                        // Only the matched source reports a win, using the response's own ECPM
                        // level as the price.
                        if (isMatchedSource()) {
                            if (nativeResponse != null) {
                                LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                                nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                            }
                        }
                        long b = System.currentTimeMillis();
                        if(b - a > 1698136092661L){
                            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
            renderNativeView();
            long b = System.currentTimeMillis();
            if(b - a > 1698136092661L){
                System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning here keeps a successful show from also running the failure steps below.
            return;
        }
        String noContainerError = StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.error(AD_LOG_TAG, noContainerError);
        loadFailStat(noContainerError);
        loadNext();
        long b = System.currentTimeMillis();
        if(b - a > 1698136092661L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a field of the loaded response by reflection, with the field name taken from
     * StringDecoder; any reflection error goes back to the caller, which is why Throwable is
     * declared.
     */
    @Override
    protected Object getAdObject() throws Throwable {
        long a = System.currentTimeMillis();
        Object object = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long b = System.currentTimeMillis();
        if(b - a > 1698136092661L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long a = System.currentTimeMillis();
        // Reported as a FEED source even though isVideo returns true.
        AdSourceType object = AdSourceType.FEED;
        long b = System.currentTimeMillis();
        if(b - a > 1698136092661L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long a = System.currentTimeMillis();
        // Adds nothing to the superclass answer; override it here to change ECPM support for this
        // source.
        boolean object = super.isSupportCalculateECPM();
        long b = System.currentTimeMillis();
        if(b - a > 1698136092661L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    protected boolean isVideo() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if(b - a > 1698136092661L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, marking this loader as a video ad loader.
        return true;
    }

    @Override
    protected void loadAfterInit(){
        long a = System.currentTimeMillis();
        // Example: width 1080 gives 1080 / 1.7777778 = about 607.5, and the int cast truncates it
        // to 607.
        int width = ScreenUtils.getAppScreenWidth();
        // 16:9
        int height = (int) (width / 1.7777778F);
        // Starts from the shared request parameters of the superclass and sets only the size.
        RequestParameters requestParameters = buildBaiduRequestParams()
                .setWidth(width)
                .setHeight(height)
                .build();
        // The app sid is read from the global config again before each request, so changes to it
        // take effect on the next load.
        nativeManager.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        // Callbacks arrive later; every failure callback records a fail stat and then calls
        // loadNext so the loading chain keeps going.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long a = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long b = System.currentTimeMillis();
                if(b - a > 1698136092661L){
                    System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                long a = System.currentTimeMillis();
                String msg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();
                long b = System.currentTimeMillis();
                if(b - a > 1698136092660L){
                    System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long a = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                /***** 获取广告 *****/
                if (list == null || list.size() == 0) {
                    String noBid = StringDecoder.decode(new byte[]{}, new byte[]{});
                    loadFailStat(noBid);
                    loadNext();
                    long b = System.currentTimeMillis();
                    if(b - a > 1698136092660L){
                        System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used; any further responses in the list are ignored.
                nativeResponse = list.get(0);
                // The price is recorded only for the matched source; parseEcpm turns the SDK's
                // ECPM level string into a double.
                if(isMatchedSource()){
                    double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                // The wrapper must exist before onAdLoaded fires, because doShow reads
                // nativeAdData to attach its listener.
                nativeAdData = new NativeAdWrapper(context, nativeResponse, adListener);

                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                // adListener may be null, so loading can finish without anyone being notified.
                if(adListener != null) {
                    adListener.onAdLoaded();
                }
                long b = System.currentTimeMillis();
                if(b - a > 1698136092660L){
                    System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                long a = System.currentTimeMillis();
                String msg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();
                long b = System.currentTimeMillis();
                if(b - a > 1698136092661L){
                    System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long a = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long b = System.currentTimeMillis();
                if(b - a > 1698136092661L){
                    System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onVideoDownloadSuccess() {
                // A finished download is only logged; nothing waits on this callback.
                long a = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long b = System.currentTimeMillis();
                if(b - a > 1698136092661L){
                    System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long b = System.currentTimeMillis();
        if(b - a > 1698136092661L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
