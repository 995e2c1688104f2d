/*
 * Loads, renders and shows a single draw-style template ad through the ad SDK's TTAdNative API, as
 * one loader built on BiddingLoader. loadAd builds an AdSlot sized to the banner container or the
 * screen and requests the ad. On success it keeps the first result in expressAd, attaches the
 * download and interaction listeners, and calls render. A load error or a render failure calls
 * loadFailStat and loadNext, while a render success reports onAdLoaded. doShow later attaches the
 * rendered view to the banner container, getBidToken reuses the same slot builder, and destroy
 * releases expressAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

public class TTExpressDrawAdapter extends BiddingLoader {
    /**
     * Holds the first ad from the last successful load. It is null before a load and after
     * destroy, and loadAd, doShow, getExtraInfo and destroy all share it.
     */
    TTNativeExpressAd expressAd;
    public TTExpressDrawAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params,
                                String adKey) {
        super(context, adSource, positionConfigItem, adListener, params,
                adKey);
    }

    /**
     * Sizes the slot from the banner container when it has been laid out, and from the app screen
     * otherwise. For example, a 1080x600 px container gives an image size of 1080x600 px and an
     * express view size of px2dp(1080) by px2dp(600) dp.
     */
    private AdSlot buildDrawAdSlot() {
        long startTime = System.currentTimeMillis();
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();//单位px,Pixels
        if (params != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                int containerWidth = bannerContainer.getWidth();
                int containerHeight = bannerContainer.getHeight();
                // A container that has not been laid out reports 0 for a side, so both sides must
                // be positive or the screen size is kept. A container side is never mixed with a
                // screen side.
                if (containerWidth > 0 && containerHeight > 0){
                    width = containerWidth;
                    height = containerHeight;
                }
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DensityUtil.px2dp(width),DensityUtil.px2dp(height)) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(width, height)//期望原生的采用尺寸
                .setOrientation(1);
        // A non-empty bidAdm is passed to withBid; without one, the slot is a plain request.
        if (!TextUtils.isEmpty(bidAdm)){
            builder.withBid(bidAdm);
        }
        // The ids are applied before build, because the slot takes its values from the builder at
        // that point.
        applyCsjIds(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093774L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    // Reads the ad's extra info through reflection on the SDK's internal classes.
    protected JSONObject getExtraInfo() throws Throwable {
        // Goes two superclasses up from the runtime class of expressAd, reads a field there by its
        // decoded name, then calls a no-argument method on that field's value and casts the result
        // to JSONObject. expressAd must be non-null. A missing field or method, a null field
        // value, or a result that is not a JSONObject throws, and the exception goes to the
        // caller.
        long startTime = System.currentTimeMillis();
        Field field = expressAd
                .getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible lets the read succeed even when the field is not public.
        field.setAccessible(true);
        Object o = field.get(expressAd);
        Object invoke = o.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(o);
        JSONObject extraInfo = (JSONObject) invoke;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093774L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is torn down first. expressAd is then nulled, so a second destroy or a
        // later doShow skips it.
        super.destroy();
        if (expressAd != null){
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093774L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The view is added only if it has no parent, because ViewGroup.addView throws for a view
        // that already has one, so repeated doShow calls are harmless. If there is no container,
        // nothing is attached.
        if(expressAd != null && expressAd.getExpressAdView().getParent() == null){
            if (params != null && params.getBannerContainer() != null)
                params.getBannerContainer().addView(expressAd.getExpressAdView());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093774L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Returns the same JSONObject as getExtraInfo, and any reflection failure propagates to
        // the caller.
        JSONObject extraInfo = getExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093774L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // The slot is built fresh for each load, so the container size at call time decides the
        // requested size.
        AdSlot adSlot = buildDrawAdSlot();
        //创建TTAdNative对象
        TTAdNative mTTAdNative = createAdNative2();
        mTTAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                // Logs the SDK code and message, records a failure stat that joins the code and
                // message, then calls loadNext.
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136093774L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a miss: loadNext is called without recording a
                // failure stat.
                if (list == null || list.size() == 0) {
                    loadNext();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1698136093774L){
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept, matching setAdCount(1) on the slot.
                expressAd = list.get(0);
                applyRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);
                //注册网盟广告行为监听器
                expressAd.setDownloadListener(new AdDownloadListener(TTExpressDrawAdapter.this));
                // The listeners are attached before the render() call below, so the render success
                // or failure from that call reaches this adapter.
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null){
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136093773L){
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null){
                            adListener.onAdShowed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136093773L){
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        long startTime = System.currentTimeMillis();
                        // Unlike onError, this calls loadNext before loadFailStat. The log carries
                        // only the message, while the stat joins the code and message.
                        LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        loadNext();
                        loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136093773L){
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        long startTime = System.currentTimeMillis();
                        // onAdLoaded is reported only once rendering succeeds, not when the SDK
                        // returns the ad, so the listener hears of a load only for a rendered
                        // view.
                        if (adListener != null){
                            adListener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1698136093773L){
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // render() completes through onRenderSuccess or onRenderFail above rather than by
                // returning a result here.
                expressAd.render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136093774L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093774L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Reuses buildDrawAdSlot, so the token request carries the same size and bid settings as
        // loadAd. The true flag and 9 are passed to the SDK unchanged.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildDrawAdSlot(), true, 9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093774L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }
}
