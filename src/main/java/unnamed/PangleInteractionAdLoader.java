/*
 * Loads one Pangle native interaction ad, keeps it for display and reports success or failure
 * through the shared loader base. loadAd requests a single ad, stores the first result in
 * ttNativeAd and wraps it in FeedNativeAdData. On error or an empty result it moves to loadNext
 * and records a failure. getBidToken uses the same slot builder as the real request. readExtraInfo
 * and doShow depend on a prior successful load.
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
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class PangleInteractionAdLoader extends BiddingLoader{

    private TTNativeAd ttNativeAd;
    public PangleInteractionAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem placeId, IAdListener adListener, AdWorkerParams adWorkerParams, String ecpmPromoteTag) {
        super(context, adSource, placeId, adListener, adWorkerParams, ecpmPromoteTag);
    }

    /**
     * Requests exactly one ad of native type 2 at 600 by 257. When bidAdm is non-empty, the bid
     * payload is attached. The builder then passes through applyCsjIds.
     */
    private AdSlot buildInteractionAdSlot() {
        AdSlot.Builder bu = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);

        if (!TextUtils.isEmpty(bidAdm)) {
            bu.withBid(bidAdm);
        }

        applyCsjIds(bu);

        return bu.build();
    }


    // Reads the ad's extra info through reflection on the SDK's internal field
    protected JSONObject readExtraInfo() throws Throwable {
        // The field is looked up on the superclass of the ad's runtime class. If no ad has loaded,
        // ttNativeAd is null and this throws NullPointerException.
        Field field = ttNativeAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object obj = field.get(ttNativeAd);

        Method method = obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Calls a no-argument method on the field's value and casts the result to JSONObject.
        // Reflection errors propagate to the caller.
        return (JSONObject) method.invoke(obj);

    }

    @Override
    public void destroy() {
        // This stays null when no load has succeeded.
        if (ttNativeAd != null){
            ttNativeAd.destroy();
        }
        super.destroy();
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeInteraction(activity);

    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {

        return readExtraInfo();


    }

    //开始加载广告
    @Override
    protected void loadAd() {
        TTAdNative ttAdNative = createAdNative2();

        ttAdNative.loadNativeAd(buildInteractionAdSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                // The next source is started before the failure is recorded. The recorded text is
                // the error code joined with the message.
                loadNext();
                loadFailStat(i+StringDecoder.decode(new byte[]{}, new byte[]{})+s);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                // A null or empty list is handled the same way as onError.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // Only the first ad is kept, matching setAdCount(1).
                ttNativeAd = list.get(0);
                applyRequestIds(ttNativeAd.getMediaExtraInfo());
                nativeAdData = new FeedNativeAdData(ttNativeAd, adListener, PangleInteractionAdLoader.this);
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With no listener, the ad is still stored but nobody is notified.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected String getBidToken() {
        // Reuses the load slot, so the token describes the same request that loadAd sends.
        return TTAdSdk.getAdManager().getBiddingToken(buildInteractionAdSlot(),false,2);

    }
}
