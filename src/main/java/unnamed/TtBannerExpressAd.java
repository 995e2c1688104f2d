/*
 * Loads and shows one express banner ad from the bytedance open ad SDK for a position that can
 * take part in bidding. loadAd builds an AdSlot sized to the banner container and requests one ad.
 * It keeps the first ad, attaches listeners and starts rendering. Only a successful render stores
 * the view and its size and reports the ad as loaded. doShow later puts that view inside a
 * centered FrameLayout in the banner container, while load or render failures record a failure
 * stat and call loadNext. getBidToken and readMediaExtraInfo reuse the same slot and the loaded
 * ad, and destroy releases the native ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * SDK callbacks write the fields during loadAd, and doShow, readMediaExtraInfo and destroy read
 * them later, so showing or reading info only has an effect after a render success.
 */
public class TtBannerExpressAd extends BiddingLoader {

    /**
     * First ad from the load result; it is null before a load, after an empty result and after
     * destroy.
     */
    private TTNativeExpressAd expressAd;
    /**
     * The rendered view, set only in onRenderSuccess; doShow adds it only while it has no parent,
     * so calling show again does not add it a second time.
     */
    private View adView;
    /**
     * Width and height in pixels, converted from the dp values the SDK reports; both stay 0 until
     * a render succeeds.
     */
    private int expressWidth;
    private int expressHeight;
    /**
     * Kept as a field so doShow can attach the same listener again that loadAd created.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public TtBannerExpressAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener listener, AdWorkerParams params, String requestId) {
        super(context, adSource, positionConfig, listener, params, requestId);
    }

    /**
     * Builds the slot used both for loading and for the bid token, so the width seen by the SDK is
     * the same in both places.
     */
    private AdSlot buildBannerAdSlot() {
        long startTime = System.currentTimeMillis();
        int admobExpectWidth = 320;
        // The width is the container's inner width: for example, a 1080 px container with 24 px
        // padding on each side gives 1080 - 24 - 24 = 1032 px, which is passed to px2dp. The value
        // stays 320 when there are no params, no container, or a container that has not been laid
        // out yet and reports width 0.
        if (this.params != null && this.params.getBannerContainer() != null) {
            ViewGroup container = this.params.getBannerContainer();
            int actuallyAvailableScreenWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (actuallyAvailableScreenWidth > 0) {
                admobExpectWidth = DensityUtil.px2dp(actuallyAvailableScreenWidth);
            } else {
                admobExpectWidth = 320;
            }
        }
        // Requests a single ad with deep link support; a height of 0 is passed with the chosen
        // width for the express view, and the image size is fixed at 640x320.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.positionId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(admobExpectWidth, 0.0f).setImageAcceptedSize(640, 320);
        // The winning bid's markup is attached only when one has been set; otherwise this is a
        // plain request for the position.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            builder.withBid(this.bidAdm);
        }
        applyCsjIds(builder);
        AdSlot rst = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rst;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Calls super first, then releases the native ad and clears the field, so a second destroy
        // skips the release and readMediaExtraInfo returns null afterwards.
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without an activity, the method only logs and returns, because both the dislike callback
        // and the wrapper layout need one.
        if (activity == null) {
            LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136093773L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Listeners are set again at show time; the download listener is a new instance, and the
        // dislike callback is bound to the given activity.
        if (expressAd != null) {
            expressAd.setDownloadListener(new AdDownloadListener(this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long startTime = System.currentTimeMillis();
                    // When the user picks a dislike reason, the express view is removed from its
                    // parent and the close is reported; onCancel and onShow do nothing beyond
                    // that.
                    if (expressAd != null) {
                        ViewUtils.detachFromParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1698136093773L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1698136093773L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1698136093773L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The view is added only if it rendered, is not already attached and a container exists;
        // otherwise show does nothing here.
        if (adView != null && adView.getParent() == null && this.params != null && this.params.getBannerContainer() != null) {
            ViewGroup container = this.params.getBannerContainer();
            // The wrapper spans the container's width, wraps its height and is centered, so the
            // banner sits in the middle.
            FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            FrameLayout wrapper = new FrameLayout(activity);
            lps.gravity = Gravity.CENTER;
            container.addView(wrapper, lps);
            // The rendered pixel size is used only when both sides are positive; otherwise the
            // view is added with the wrapper's default layout params.
            if (expressWidth > 0 && expressHeight > 0) {
                FrameLayout.LayoutParams lpReal = new FrameLayout.LayoutParams(expressWidth, expressHeight);
                lpReal.gravity = Gravity.CENTER;
                wrapper.addView(adView, lpReal);
            } else {
                wrapper.addView(adView);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject rst = readMediaExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rst;
    }

    protected JSONObject readMediaExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Returns null when no ad has loaded or destroy has already run.
        if (expressAd == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136093773L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Class<?> adClazz;
        // getDeclaredField sees only fields declared on the exact class it is called on, so the
        // class is chosen first. Only the first interface of the superclass is checked.
        Class<?>[] intfs = expressAd.getClass().getSuperclass().getInterfaces();
        if (intfs != null && intfs.length > 0 && intfs[0] == TTNativeExpressAd.class) {
            // the superclass implements the interface directly, so the field sits on the superclass
            adClazz = expressAd.getClass().getSuperclass();
        } else {
            adClazz = expressAd.getClass();
        }
        Field f;
        // The field and method names come from StringDecoder. A missing field or method throws to
        // the caller, and the method is looked up only among the methods declared on the runtime
        // class of the field's value.
        f = adClazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        f.setAccessible(true);
        Object ad = f.get(expressAd);
        Method method = ad.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The no-argument method is invoked on the wrapped object, and its result is cast to
        // JSONObject.
        JSONObject rst = (JSONObject) method.invoke(ad);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rst;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildBannerAdSlot();
        TTAdNative adNative3 = createAdNative2();
        adNative3.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // A request error records the code and message as a failure stat, logs them, then
                // calls loadNext to move on to the next source.
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136093772L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // An empty or null result calls loadNext without recording a failure stat.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1698136093772L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used, matching the count of one set on the slot.
                expressAd = ads.get(0);
                // Request IDs are taken from the ad's media extra info before rendering starts.
                TtBannerExpressAd.this.applyRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(TtBannerExpressAd.this));
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136093772L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136093772L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long startTime = System.currentTimeMillis();
                        LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        loadNext();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136093772L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        // The ad is reported as loaded only here, not in the load callback, so
                        // adView and its size are already set before a listener can trigger
                        // doShow.
                        adView = view;
                        // The SDK reports width and height in dp, and they are converted to pixels
                        // for the layout params in doShow.
                        expressWidth = DensityUtil.dp2px(width);
                        expressHeight = DensityUtil.dp2px(height);
                        LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136093772L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The interaction listener is set before render is called, so the render success
                // or failure callbacks reach this listener.
                TtBannerExpressAd.this.expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136093772L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getBidToken() {
        long startTime = System.currentTimeMillis();
        String rst = TTAdSdk.getAdManager().getBiddingToken(buildBannerAdSlot(), true, 5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rst;
    }
}
