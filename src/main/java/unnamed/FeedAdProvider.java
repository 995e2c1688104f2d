/*
 * Loads one feed ad from the TTAdSdk ad SDK for a single ad position, wraps it for native
 * rendering and reports the result to the listener. loadAd builds a request slot and asks the
 * SDK's native loader for feed ads. On success it keeps the first ad in feedAd and builds
 * nativeAdData from it; on an error or an empty result it calls loadNext. getBidToken uses the
 * same slot builder, and when bidAdm is set the slot carries that bid. feedAd is shared by
 * loading, showing, bid-info reading and destroy, so readBidInfo and getAdvertisersInformation
 * need a successful load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class FeedAdProvider extends BiddingLoader {

    /**
     * Holds the first ad of the latest successful load; it is null before any load and after
     * destroy.
     */
    private TTFeedAd feedAd;

    public FeedAdProvider(Context context, AdSource adsource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams,String sceneAdId) {
        super(context, adsource, positionConfigItem, adListener, adWorkerParams,sceneAdId);
        // Set in the constructor so that every slot createAdSlot builds calls
        // supportRenderControl.
        renderControlEnabled = true;
    }

    /**
     * Builds the slot shared by loadAd and getBidToken: one ad, 640x320 images, orientation value
     * 1 and deep link support, plus the user id and media extra made by the reward-callback
     * helpers.
     */
    private AdSlot createAdSlot(){
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);
        // Runs before build so that whatever it sets on the builder ends up in the slot.
        applyCsjIds(builder);
        if(renderControlEnabled){
            builder.supportRenderControl();
        }
        
        // The bid payload is attached only when bidAdm is non-empty; with null or an empty value
        // the slot is a plain request.
        if(!TextUtils.isEmpty(bidAdm)){
            builder.withBid(bidAdm);
        }
        
        AdSlot mAdSlot = builder.build();
        long cost = System.currentTimeMillis()- startTime;
        if (cost>1698136093781L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdSlot;
    }

    // Reads the ad's internal data through a hidden field of its superclass, using reflection.
    protected JSONObject readBidInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The lookup goes to the superclass because getDeclaredField only sees fields declared by
        // that exact class, not inherited ones; a missing field throws NoSuchFieldException to the
        // caller.
        Field requestField = feedAd.getClass()
                .getSuperclass()
                .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed to read a non-public field; without it get throws IllegalAccessException.
        requestField.setAccessible(true);
        // Throws NullPointerException if feedAd is null, that is before a load or after destroy.
        Object obj = requestField.get(feedAd);
        Method method = obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast throws ClassCastException if the invoked method returns anything other than a
        // JSONObject.
        JSONObject retObj =  (JSONObject) method.invoke(obj);
        long cost = System.currentTimeMillis()- startTime;
        if (cost>1698136093781L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  retObj;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The parent is destroyed first, then the ad is destroyed and cleared so a second destroy
        // call skips it.
        super.destroy();
        if(feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        long cost = System.currentTimeMillis()- startTime;
        if (cost>1698136093781L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The activity argument is not used; showing goes through the native view rendering.
        renderNativeView();
        long cost = System.currentTimeMillis()- startTime;
        if (cost>1698136093781L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long startTime = System.currentTimeMillis();
        // Any reflection failure from readBidInfo propagates unchanged through the declared
        // Throwable.
        JSONObject retObj = readBidInfo();
        long cost = System.currentTimeMillis()- startTime;
        if (cost>1698136093781L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retObj;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // A new loader is created on each load call.
        TTAdNative mTTAdNative = createAdNative2();
        AdSlot adSlot = createAdSlot();

        // Results arrive through the listener; loadAd can return before either callback has run.
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {

            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + sceneAdId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Moves on to the next source first, then records the failure as the code and
                // message joined by a separator.
                loadNext();
                loadFailStat(code+StringDecoder.decode(new byte[]{}, new byte[]{})+message);
                long cost = System.currentTimeMillis()- startTime;
                if (cost>1698136093781L){
                    System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // A null or empty list counts as a failure and also moves on, but records no
                // failure stat.
                if (null == list || list.isEmpty()) {
                    loadNext();
                    long cost = System.currentTimeMillis()- startTime;
                    if (cost>1698136093781L){
                        System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept, which matches the single ad asked for by
                // setAdCount(1).
                feedAd = list.get(0);
                nativeAdData = new FeedNativeAdData(feedAd, adListener, FeedAdProvider.this);
                applyRequestIds(list.get(0).getMediaExtraInfo());
                // A missing listener does not stop the ad being stored; the listener is just not
                // told.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long cost = System.currentTimeMillis()- startTime;
                if (cost>1698136093781L){
                    System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis()- startTime;
        if (cost>1698136093781L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Builds a new slot on each call, so the token request includes bidAdm if one has already
        // been set.
        String result =  TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), false, 5);
        long cost = System.currentTimeMillis()- startTime;
        if (cost>1698136093781L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
