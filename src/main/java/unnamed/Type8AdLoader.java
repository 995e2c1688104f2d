/*
 * Loads and shows a draw-feed ad through TTAdNative as one bidding source. loadAd keeps the first
 * returned ad in drawFeedAd and wraps it in FeedNativeAdData, or on failure calls loadNext and
 * records a failure stat. doShow, getAdvertisersInformation and fetchAdInfoJson all use
 * drawFeedAd, so a successful load must come first. getBidToken requests a token for the same
 * slot, wrapperRender picks a renderer using the banner container from params, and destroy
 * releases the ad before the base class. Each method except the constructor times itself.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.e0;
import com.telmeno.core.adcore.ad.view.style.h;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class Type8AdLoader extends BiddingLoader {
    /**
     * Holds the first ad from the most recent successful load and stays null until then.
     */
    private TTDrawFeedAd drawFeedAd;

    public Type8AdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
    }

    // 通过反射读取广告对象内部保存的信息 JSON
    protected JSONObject fetchAdInfoJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a private field declared two levels up the ad's class hierarchy, then calls a
        // no-argument method on that field's value to get the JSON. A missing field or method
        // throws, and the throws clause passes the error to the caller.
        Field declaredField = drawFeedAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        Object obj = declaredField.get(this.drawFeedAd);
        Method declaredMethod = obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject jSONObject = (JSONObject) declaredMethod.invoke(obj);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        // The elapsed milliseconds are printed with a decoded suffix only when they exceed this
        // fixed threshold; every method below repeats the same pattern.
        if (j > 1698136093785L) {
            PrintStream printStream = System.out;
            printStream.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK ad is destroyed only if one was loaded, and the base class cleans up either way.
        TTNativeAd tTNativeAd = this.drawFeedAd;
        if (tTNativeAd != null) {
            tTNativeAd.destroy();
        }
        super.destroy();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1698136093785L) {
            PrintStream printStream = System.out;
            printStream.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null activity skips setActivityForDownloadApp, but the view is still rendered.
        if (activity != null) {
            this.drawFeedAd.setActivityForDownloadApp(activity);
        }
        renderNativeView();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1698136093785L) {
            PrintStream printStream = System.out;
            printStream.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the raw JSONObject from the reflective read, so any failure there reaches the
        // caller as a Throwable.
        JSONObject adInfoJson = fetchAdInfoJson();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1698136093785L) {
            PrintStream printStream = System.out;
            printStream.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfoJson;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The listener fires later, so the timing around this call covers only issuing the
        // request.
        createAdNative2().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list is handled like an error: the next source is tried through
                // loadNext and a failure stat is recorded.
                if (list == null || list.isEmpty()) {
                    Type8AdLoader.this.loadNext();
                    Type8AdLoader.this.loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long j = currentTimeMillis2 - currentTimeMillis;
                    if (j > 1698136093785L) {
                        PrintStream printStream = System.out;
                        printStream.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first ad is kept, even when several arrive.
                Type8AdLoader.this.drawFeedAd = list.get(0);
                // Request ids come from the ad's media extra info before the ad is wrapped.
                Type8AdLoader.this.applyRequestIds(Type8AdLoader.this.drawFeedAd.getMediaExtraInfo());
                Type8AdLoader.this.drawFeedAd.setCanInterruptVideoPlay(true);
                // nativeAdData is set before onAdLoaded fires, so code reacting to that callback
                // finds it already filled.
                Type8AdLoader.this.nativeAdData = new FeedNativeAdData(Type8AdLoader.this.drawFeedAd, Type8AdLoader.this.adListener, Type8AdLoader.this);
                if (Type8AdLoader.this.adListener != null) {
                    Type8AdLoader.this.adListener.onAdLoaded();
                }
                long currentTimeMillis3 = System.currentTimeMillis();
                long j2 = currentTimeMillis3 - currentTimeMillis;
                if (j2 > 1698136093785L) {
                    PrintStream printStream2 = System.out;
                    printStream2.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                Type8AdLoader.this.loadNext();
                // The failure stat joins the SDK error code and message around a decoded
                // separator.
                Type8AdLoader.this.loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                LogUtil.info(Type8AdLoader.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1698136093785L) {
                    PrintStream printStream = System.out;
                    printStream.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1698136093785L) {
            PrintStream printStream = System.out;
            printStream.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the same slot that loadAd builds and passes the fixed arguments false and 9 as
        // given.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1698136093785L) {
            PrintStream printStream = System.out;
            printStream.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    protected h wrapperRender(h hVar) {
        long currentTimeMillis = System.currentTimeMillis();
        h wrapperRender = super.wrapperRender(hVar);
        // A base result that is already an e0 is returned unchanged.
        if (wrapperRender instanceof e0) {
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1698136093785L) {
                PrintStream printStream = System.out;
                printStream.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return wrapperRender;
        }
        AdWorkerParams adWorkerParams = this.params;
        // Without params or a banner container there is nothing to build an e0 on, so the base
        // result is kept.
        ViewGroup bannerContainer = adWorkerParams == null ? null : adWorkerParams.getBannerContainer();
        if (bannerContainer == null) {
            long currentTimeMillis3 = System.currentTimeMillis();
            long j2 = currentTimeMillis3 - currentTimeMillis;
            if (j2 > 1698136093785L) {
                PrintStream printStream2 = System.out;
                printStream2.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return wrapperRender;
        }
        e0 e0Var = new e0(this.application, bannerContainer);
        // Button colors and text color are applied only when set; a text color of 0 counts as
        // unset.
        if (this.params.getDrawVideoBtnColors() != null) {
            e0Var.H(this.params.getDrawVideoBtnColors());
        }
        if (this.params.getDrawVideoBtnTextColor() != 0) {
            e0Var.I(this.params.getDrawVideoBtnTextColor());
        }
        long currentTimeMillis4 = System.currentTimeMillis();
        long j3 = currentTimeMillis4 - currentTimeMillis;
        if (j3 > 1698136093785L) {
            PrintStream printStream3 = System.out;
            printStream3.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return e0Var;
    }
}
