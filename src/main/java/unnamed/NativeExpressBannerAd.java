/*
 * Loads one native express banner ad from the ad SDK, records its bid price, and later shows it
 * inside the banner container from the worker params. loadAd sizes the request to that container,
 * and its listener stores the first returned view in adView, which doShow, the bid notifications
 * and the advertiser lookup all read afterwards. An empty result or a load error hands off to
 * loadNext, while exposure, click and close events go on to adListener. doShow has nothing to show
 * until onADLoaded has set adView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdViewCleanup;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通banner
 *
 */
public class NativeExpressBannerAd extends BiddingRewardVideoLoader {
    /**
     * The single loaded ad view, null until onADLoaded runs, and read by showing, bidding, cleanup
     * and the advertiser lookup.
     */
    private NativeExpressADView adView;

    public NativeExpressBannerAd(Context ctx, AdSource adConfig, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(ctx, adConfig, positionConfig, adListener, adWorkerParams, requestId);
    }

    /**
     * Passed as the cleanup action in doShow so the ad view can be destroyed along with its
     * wrapper; does nothing if no ad was loaded.
     */
    private void destroyView() {

        if (adView != null) {
            adView.destroy();
        }
    }

    // Walks a chain of private SDK fields by reflection to reach the advertiser JSON
    protected JSONObject extractAdvertiserJson() throws Throwable {
        // Each step reads a private field of the object found by the previous step, with field
        // names from decoded strings. A null adView or a missing field throws, and the throws
        // clause passes that to the caller.
        Object connection = ReflectUtil.getFieldValue(adView, adView.getClass() , StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object clientModel = ReflectUtil.getFieldValue(connection, connection.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object traceInfo = ReflectUtil.getFieldValue(clientModel, clientModel.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of the trace object rather than on its own
        // class.
        return (JSONObject) ReflectUtil.getFieldValue(traceInfo, traceInfo.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void doShow(Activity activity) {

        // Showing needs a loaded view that is not yet attached anywhere, so a second call after
        // attaching does nothing.
        if (adView != null && adView.getParent() == null && this.params != null) {
            ViewGroup adContainer = this.params.getBannerContainer();

            if (adContainer != null) {

                // Rendering is requested before the view is attached; render success or failure is
                // only logged by the listener.
                adView.render();

                FrameLayout.LayoutParams containerParamsWrap = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                FrameLayout.LayoutParams params= new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                // The wrapper fills the container width and centers the ad view, which keeps its
                // own wrap-content size.
                FrameLayout container = new FrameLayout(activity);
                containerParamsWrap.gravity = Gravity.CENTER;
                adContainer.addView(container, containerParamsWrap);
                params.gravity = Gravity.CENTER;
                container.addView(adView, params);
                // Hands the wrapper, the ad view and destroyView to AdViewCleanup so the view can
                // be destroyed with its wrapper.
                AdViewCleanup.register(container, adView, () -> destroyView());
            }

        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return extractAdvertiserJson();
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }


    @Override
    protected void loadAd() {
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load: the next source is tried and
                // loadSucceed is left unchanged.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    return;
                }
                // Only the first view is kept, matching the single ad asked for by loadAD(1).
                adView = list.get(0);
                AdData data = adView.getBoundData();
                // Without bound data the stored price is left as it was.
                if (data != null) {
                    int ecpm = data.getECPM();
                    updateEcpmPrice(ecpm, data.getECPMLevel());
                }
                applyPlacementRequestId(adView.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView view) {

                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView view) {
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onNoAD(AdError adError) {

                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reports the failure, moves on to the next source, then records the error code
                // and message joined by a decoded separator.
                reportEvent("", 0, 3);
                loadNext();

                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());

            }
        };

        ContextWrapper activity = getActivity();
        // The current activity is preferred as context, with the application as fallback.
        Context context = activity != null ? activity : application;

        // Width is in dp and defaults to 320. Example: a 1080 px container with 30 px padding on
        // each side gives 1020 px, which at density 3 is 340 dp. A container not yet laid out
        // reports width 0, so w is not positive and 320 stays.
        int width = 320;
        if (this.params != null && this.params.getBannerContainer() != null) {
            int w = this.params.getBannerContainer().getWidth();
            w -=  this.params.getBannerContainer().getPaddingLeft() + this.params.getBannerContainer().getPaddingRight();
            if (w > 0) {
                width = SizeUtils.px2dp(w);
            }
        }
        // -2 is the SDK's auto-height value, so the height follows the ad content.
        int height = -2;
        NativeExpressAD expressAD;
        // With a bid token the bidding constructor is used; without one it is a regular request.
        if (TextUtils.isEmpty(bidToken)) {
            expressAD = new NativeExpressAD(context, new ADSize(width, height), positionId, listener);
        } else {
            expressAD = new NativeExpressAD(context, new ADSize(width, height), positionId, listener, bidToken);
        }
        // Video creatives start muted; the autoplay policy value 0 is passed as is.
        expressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        expressAD.loadAD(1);
    }

    @Override
    protected void notifyBidResult(String win, int price) {
        // Skipped when no ad was loaded; otherwise the SDK gets the winning price, reason code 1
        // and the winner string.
        if (adView != null){
            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + win + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            adView.sendLossNotification(price, 1, win);
        }

    }

    @Override
    protected void notifyBidWin() {
        // The win notice sends this source's own bidPrice, and nothing is sent if no ad was
        // loaded.
        IBidding iBidding = adView;
        if (iBidding != null) {
            iBidding.sendWinNotification(bidPrice);
        }
    }
}
