/*
 * Wraps a Baidu SDK SplashAd as a bidding-capable ad loader inside the shared loader framework.
 * loadAfterInit builds screen-sized request parameters, creates the SplashAd with a listener and
 * starts loading. The listener turns SDK callbacks into calls on adListener, reports this source's
 * ECPM price when the source matches, and on failure records stats and hands off through loadNext.
 * doShow later renders the cached ad into the container taken from params, so it depends on
 * loadAfterInit having run first. The splashAd field is the state shared by loading, showing,
 * bidding loss, destruction and getAdObject, and every method also times itself and prints the
 * elapsed time only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.baidu.mobads.sdk.internal.dn;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduSplashAdLoader extends EcpmAdLoader {

    /**
     * Stays null until loadAfterInit creates it; destroy and biddingECPMLoss check for null, while
     * doShow and getAdObject expect it to be set already.
     */
    private SplashAd splashAd;

    public BaiduSplashAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionItem, IAdListener listener, AdWorkerParams requestInfo, String instanceId) {
        super(context, adSource, positionItem, listener, requestInfo, instanceId);
    }

    /**
     * Runs the base class's loss handling first, then tells the Baidu SDK this ad lost the
     * auction; when no ad was ever created only the base handling runs.
     */
    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        long StartInvokeTime = System.currentTimeMillis();
        super.biddingECPMLoss(winner);
        if (splashAd != null) {
            String ecpm = describeEcpm();
            // Codes describing the winning loader's source type, passed to the SDK together with
            // this loader's own ECPM text.
            HashMap<String, Object> codes = getSourceTypeCodes(winner);

            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + codes.toString());
            // The SDK receives the ECPM as the string from describeEcpm, not as a number.
            splashAd.biddingFail(ecpm, codes);
        }
        long endInvokeTime = System.currentTimeMillis();
        long usedTime = endInvokeTime - StartInvokeTime;
        // The elapsed-time print only runs when the call takes longer than this constant in
        // milliseconds; the same check closes each method and callback below.
        if (usedTime > 1698136092653L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Base cleanup always runs; the SDK ad is destroyed only if loadAfterInit created one, so a
     * loader that never loaded still tears down cleanly.
     */
    @Override
    public void destroy() {
        long StartInvokeTime = System.currentTimeMillis();
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long endInvokeTime = System.currentTimeMillis();
        long usedTime = endInvokeTime - StartInvokeTime;
        if (usedTime > 1698136092653L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Showing needs a container supplied through params; without one the method logs an error,
     * shows a debug toast and returns, leaving the loaded ad unrendered.
     */
    @Override
    protected void doShow(Activity ac) {
        long StartInvokeTime = System.currentTimeMillis();

        if (params.getBannerContainer() == null) {
            String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.error(AD_LOG_TAG, errMsg);
            debugToast(errMsg);
            long endInvokeTime = System.currentTimeMillis();
            long usedTime = endInvokeTime - StartInvokeTime;
            if (usedTime > 1698136092653L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Renders the already-loaded splash into the container; the SDK then reports display
        // through onAdPresent.
        splashAd.show(params.getBannerContainer());
        long endInvokeTime = System.currentTimeMillis();
        long usedTime = endInvokeTime - StartInvokeTime;
        if (usedTime > 1698136092653L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reaches the SDK's internal ad object in two reflective hops: a private field of splashAd,
     * cast to the SDK's dn type, then a field read from that object. Any failure from the lookups
     * or the cast propagates to the caller through the throws clause.
     */
    @Override
    protected Object getAdObject() throws Throwable {
        long StartInvokeTime = System.currentTimeMillis();

        ReflectUtils splashReflect = ReflectUtils.reflect(splashAd);
        Object splashProdInternal = splashReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        ReflectUtils adSlotBase = ReflectUtils.reflect((dn) splashProdInternal);
        Object adObj = adSlotBase.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endInvokeTime = System.currentTimeMillis();
        long usedTime = endInvokeTime - StartInvokeTime;
        if (usedTime > 1698136092653L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObj;
    }

    /**
     * Always reports SPLASH, whatever the load or bidding state.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long StartInvokeTime = System.currentTimeMillis();

        AdSourceType adSourceType = AdSourceType.SPLASH;
        long endInvokeTime = System.currentTimeMillis();
        long usedTime = endInvokeTime - StartInvokeTime;
        if (usedTime > 1698136092653L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Keeps the base class's answer unchanged.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long StartInvokeTime = System.currentTimeMillis();

        boolean support = super.isSupportCalculateECPM();
        long endInvokeTime = System.currentTimeMillis();
        long usedTime = endInvokeTime - StartInvokeTime;
        if (usedTime > 1698136092653L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return support;
    }

    /**
     * Builds the request and starts loading; results arrive only through the listener callbacks
     * below, not through a return value.
     */
    @Override
    protected void loadAfterInit() {
        long StartInvokeTime = System.currentTimeMillis();

        // Width and height come from the current configuration in dp, so the request matches the
        // screen size at the moment of loading, and three extra key/value pairs are attached.
        RequestParameters.Builder builder = newRequestBuilder()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The application context is passed so the SDK ad is not tied to a shorter-lived context
        // such as an Activity.
        splashAd = new SplashAd(context.getApplicationContext(), positionId, builder.build(), new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
                long StartInvokeTime = System.currentTimeMillis();

                long endInvokeTime = System.currentTimeMillis();
                long usedTime = endInvokeTime - StartInvokeTime;
                if (usedTime > 1698136092652L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long StartInvokeTime = System.currentTimeMillis();

                long endInvokeTime = System.currentTimeMillis();
                long usedTime = endInvokeTime - StartInvokeTime;
                if (usedTime > 1698136092652L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long StartInvokeTime = System.currentTimeMillis();

                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only a matched source records a price; parseEcpm turns the SDK's ECPM level
                // string into a double.
                if (isMatchedSource()) {

                    double ecpm = parseEcpm(splashAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long endInvokeTime = System.currentTimeMillis();
                long usedTime = endInvokeTime - StartInvokeTime;
                if (usedTime > 1698136092652L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long StartInvokeTime = System.currentTimeMillis();

                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long endInvokeTime = System.currentTimeMillis();
                long usedTime = endInvokeTime - StartInvokeTime;
                if (usedTime > 1698136092652L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdDismissed() {
                long StartInvokeTime = System.currentTimeMillis();

                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long endInvokeTime = System.currentTimeMillis();
                long usedTime = endInvokeTime - StartInvokeTime;
                if (usedTime > 1698136092652L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String str) {
                long StartInvokeTime = System.currentTimeMillis();

                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                loadFailStat(str);
                loadNext();
                long endInvokeTime = System.currentTimeMillis();
                long usedTime = endInvokeTime - StartInvokeTime;
                if (usedTime > 1698136092652L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdPresent() {
                long StartInvokeTime = System.currentTimeMillis();

                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (splashAd != null) {
                    LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAd.getECPMLevel());
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }

                long endInvokeTime = System.currentTimeMillis();
                long usedTime = endInvokeTime - StartInvokeTime;
                if (usedTime > 1698136092652L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long StartInvokeTime = System.currentTimeMillis();

                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endInvokeTime = System.currentTimeMillis();
                long usedTime = endInvokeTime - StartInvokeTime;
                if (usedTime > 1698136092652L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // The app sid from the global config is set on the ad before load() is called.
        splashAd.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        splashAd.load();
        long endInvokeTime = System.currentTimeMillis();
        long usedTime = endInvokeTime - StartInvokeTime;
        if (usedTime > 1698136092653L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
