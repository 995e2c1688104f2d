/*
 * Loads and shows an interstitial template (express) ad through the TTAdNative SDK as a
 * BiddingLoader. loadAd builds an AdSlot, asks for one interaction express ad, keeps the first one
 * returned, attaches download and interaction listeners and renders it. Only a successful render
 * tells adListener the ad is loaded; an SDK error, an empty result or a render failure hands off
 * to loadNext instead. doShow later displays the kept ad in an Activity with the same interaction
 * listener, and destroy releases it. getBidToken builds its slot the same way, so the token and
 * the load describe the same request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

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
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * des   插屏模板广告
 *
 */
@Deprecated
public class TTNativeExpressAdWorker extends BiddingLoader {

    /**
     * The single ad kept from the latest successful load. It is null before any load succeeds and
     * after destroy, and doShow, readMediaExtraInfo and destroy all read it.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Style code copied from the position config when the worker is built; calculateExpressHeight
     * turns it into the template height.
     */
    private int adStyle;
    /**
     * Created in onNativeExpressAdLoad and kept so that doShow can attach the same callbacks again
     * before showing.
     */
    private TTNativeExpressAd.AdInteractionListener interactionListener;
    /**
     * Passes every argument to BiddingLoader and keeps only the ad style, so positionConfigItem
     * must not be null.
     */
    public TTNativeExpressAdWorker(Context context,
                                     AdSource requestInfo,
                                     PositionConfigBean.PositionConfigItem positionConfigItem,
                                     IAdListener adWorkerListener,
                                     AdWorkerParams adWorkerParams,
                                     String adLogTagValue) {
        super(context, requestInfo, positionConfigItem, adWorkerListener, adWorkerParams, adLogTagValue);
        adStyle = positionConfigItem.getAdStyle();
    }

    /**
     * Builds the request from positionId: one ad, deep links allowed, a template 350 dp wide with
     * its height taken from the ad style, and 640x320 images. loadAd and getBidToken both call it,
     * so a change here changes loads and bid tokens alike.
     */
    private  AdSlot buildExpressAdSlot() {

        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder adSlotBuilder=new AdSlot.Builder()
                //广告位Id
                .setCodeId(positionId)
                //是否支持DeepLink
                .setSupportDeepLink(true)
                //设置拉取个数
                .setAdCount(1)
                //模板广告期望的大小，高度按广告样式计算
                .setExpressViewAcceptedSize(350, calculateExpressHeight(350))
                //设置希望返回的图片尺寸
                .setImageAcceptedSize(640, 320);

        // bidAdm is attached only when it is neither null nor empty, so a load after a bid asks
        // for the ad that was bid on; otherwise the slot is a plain request.
        if (!TextUtils.isEmpty(bidAdm)) {
            //竞价时带上 bidAdm
            adSlotBuilder.withBid(bidAdm);

        }
        // Inherited ids are added to the builder before build, so they are part of both the load
        // slot and the bidding slot.
        applyCsjIds(adSlotBuilder);
        AdSlot adSlot = adSlotBuilder.build();

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1698136093772L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return adSlot;
    }


    /**
     * Derives the template height in dp from the width by ad style, dividing as integers before
     * multiplying. For width 350, style 52 gives 350, style 53 gives 175*3=525 and style 54 gives
     * 116*2=232.
     */
    private int calculateExpressHeight(int dipWidth) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adStyle == 52) {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1698136093772L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return dipWidth;
        } else if (adStyle == 53) {
            int result = (dipWidth / 2) * 3;
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1698136093772L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return result;
        } else if (adStyle == 54) {
            int result = (dipWidth / 3) * 2;
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1698136093772L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return result;
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1698136093772L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        // Any style other than the three above falls through to a height of 0.
        return 0;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Parent clean-up runs first. The SDK ad is then destroyed and the reference cleared, so a
        // second destroy or a later doShow does nothing.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1698136093772L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing is shown if no ad is loaded or the activity is null, and no callback reports
        // that case.
        if (expressAd != null && activity != null) {
            // Both listeners are set again just before showing, so the show, click and dismiss
            // callbacks come back to this worker.
            expressAd.setDownloadListener(new AdDownloadListener(this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1698136093772L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    /**
     * Reads a JSON object from the loaded ad by reflection. It takes a declared field of the ad's
     * runtime class, makes it accessible, reads its value and calls a declared no-argument method
     * on that value. expressAd must be loaded first. A missing field or method, a null value or a
     * result that is not a JSONObject throws, and the Throwable goes to the caller.
     */
    protected JSONObject readMediaExtraInfo() throws Throwable{
        long currentTimeMillis = System.currentTimeMillis();
        Field field = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object object = field.get(expressAd);
        Class c = object.getClass();
        Method method = c.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject object1 = (JSONObject)method.invoke(object);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1698136093772L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return object1;
    }

    /**
     * Returns the JSON read by readMediaExtraInfo as the advertiser information; any failure
     * reaches the caller as a Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = readMediaExtraInfo();
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1698136093772L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return object;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = buildExpressAdSlot();
        // The request is asynchronous, so loadAd returns before either callback below runs.
        createAdNative2().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1698136093771L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                }
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list is treated as a failure and goes to loadNext, but unlike
                // onError no failure stat is recorded.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    long costTime = System.currentTimeMillis() - currentTimeMillis;
                    if (costTime > 1698136093771L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                    }
                    return;
                }
                // Only the first ad is used, which matches the single ad the slot asks for.
                expressAd = ads.get(0);
                // The ad's media extra info is passed to the inherited applyRequestIds as soon as
                // the ad arrives, before rendering.
                applyRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(TTNativeExpressAdWorker.this));

                // Each callback first checks adListener for null and then forwards the event:
                // dismiss becomes onAdClosed, show becomes onAdShowed and click becomes
                // onAdClicked.
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        long costTime = System.currentTimeMillis() - currentTimeMillis;
                        if (costTime > 1698136093771L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long costTime = System.currentTimeMillis() - currentTimeMillis;
                        if (costTime > 1698136093771L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long costTime = System.currentTimeMillis() - currentTimeMillis;
                        if (costTime > 1698136093771L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                        }
                    }

                    // The load is reported here, after rendering, not when the SDK returns the ad,
                    // so adListener is never told an ad loaded that then failed to render.
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long costTime = System.currentTimeMillis() - currentTimeMillis;
                        if (costTime > 1698136093771L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                        }
                    }

                    // A render failure is logged and hands off to loadNext; no failure stat is
                    // recorded here, unlike onError.
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadNext();
                        long costTime = System.currentTimeMillis() - currentTimeMillis;
                        if (costTime > 1698136093771L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                        }
                    }
                };
                // The listener must be set before render, or the render success and failure
                // callbacks would not reach this worker and the load would never finish.
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render();
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1698136093771L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                }
            }
        });
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1698136093772L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    @Override
    protected String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Gets a bidding token from the SDK manager for a slot built exactly as loadAd builds it;
        // the boolean and the 2 are passed as they stand.
        String result = TTAdSdk.getAdManager().getBiddingToken(buildExpressAdSlot(),true,2);

        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1698136093772L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return result;
    }
}
