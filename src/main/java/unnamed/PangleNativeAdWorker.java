/*
 * Loads one Pangle native ad for a position, wraps it for display, and exposes a bidding token and
 * the ad's media extra data. loadAd builds an AdSlot and requests an ad. On success it stores the
 * first ad, records its request ids, builds nativeAdData and tells the listener. On an error or an
 * empty result it moves on through loadNext and records a failure. doShow renders the wrapped
 * view, getAdvertisersInformation reads the extra data by reflection, and destroy releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

public class PangleNativeAdWorker extends BiddingLoader {
    /**
     * This field is null until onNativeAdLoad succeeds. getMediaExtraInfoJson dereferences it with
     * no check, so it needs a completed load or it throws NullPointerException.
     */
    private TTNativeAd ttNativeAd;

    public PangleNativeAdWorker(Context context, AdSource adsData, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String s) {
        super(context, adsData, positionConfigItem, adListener, adWorkerParams, s);
    }

    /**
     * Both loadAd and getBidToken build their slot here, so the token request and the load
     * describe the same slot.
     */
    private AdSlot buildNativeAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // The bid payload is attached only when bidAdm is non-empty, so a load without bidding
        // sends a plain slot.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        applyCsjIds(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    // Reads the media extra info of the loaded ad via reflection on its superclass field
    protected JSONObject getMediaExtraInfoJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        Class<? extends TTNativeAd> aClass = ttNativeAd.getClass();
        // The field is looked up on the direct superclass of the ad's runtime class, so this
        // depends on the SDK's class layout. A missing field or method throws, and the error goes
        // up to the caller as a Throwable.
        Class<?> superclass = aClass.getSuperclass();
        Field mediaExtra = superclass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mediaExtra.setAccessible(true);
        Object mediaExtraObject = mediaExtra.get(ttNativeAd);
        java.lang.reflect.Method getMediaExtraInfo = mediaExtraObject.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast assumes the invoked method returns a JSONObject, and any other type throws
        // ClassCastException.
        JSONObject mediaExtraInfo = (JSONObject) getMediaExtraInfo.invoke(mediaExtraObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtraInfo;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The null check lets destroy run safely even when no ad was ever loaded, before the
        // superclass does its own cleanup.
        if (ttNativeAd != null) {
            ttNativeAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        renderNativeView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jSONObject = getMediaExtraInfoJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildNativeAdSlot();
        TTAdNative adNative = createAdNative2();
        // The listener is called asynchronously by the SDK, so loadAd returns before the ad or the
        // error arrives.
        adNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long callbackStart = System.currentTimeMillis();
                // The next source is tried first, then the failure is recorded with the error code
                // and message joined into one string.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1698136093777L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long callbackStart = System.currentTimeMillis();
                // A null or empty list is handled like an error: loadNext is called and a failure
                // is recorded.
                if (list != null && !list.isEmpty()) {
                    ttNativeAd = list.get(0);
                    applyRequestIds(ttNativeAd.getMediaExtraInfo());
                    // The wrapper gets this worker and the listener so display events can flow
                    // back through them.
                    nativeAdData = new FeedNativeAdData(ttNativeAd, adListener, PangleNativeAdWorker.this);
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1698136093777L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                loadNext();
                loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1698136093777L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Each call builds a new slot, so the token reflects whatever bidAdm holds at that moment.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildNativeAdSlot(), false, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
