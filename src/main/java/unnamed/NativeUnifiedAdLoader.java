/*
 * Loads one native unified ad through the com.qq.e SDK, optionally with a bid token, and wraps it
 * for display. When the load succeeds, the first ad is stored, its eCPM and request id are
 * recorded, it is wrapped in GdtNativeAd with the configured mute options, and the listener is
 * told. When no ad arrives, control falls through to the next source. Show, resume, destroy and
 * the bid win or loss calls then act on the stored SDK ad, so they only take effect after a
 * successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class NativeUnifiedAdLoader extends BiddingRewardVideoLoader {

    /**
     * Holds the first ad from the most recent successful load and stays null until onADLoaded
     * receives a non-empty list. The lifecycle and bidding methods null-check it; fetchAdInfoJson
     * does not.
     */
    private NativeUnifiedADData unifiedAdData;

    public NativeUnifiedAdLoader(Context mContext, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String s) {
        super(mContext, adSource, positionConfigItem, adListener, adWorkerParams, s);
    }

    // Walks nested SDK fields by reflection to reach the ad's info JSON.
    protected JSONObject fetchAdInfoJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // A load must have succeeded first: with unifiedAdData still null, the getClass call
        // throws NullPointerException, which leaves through the throws clause.
        Object field1 = ReflectUtil.getFieldValue(unifiedAdData, unifiedAdData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object field2 = ReflectUtil.getFieldValue(field1, field1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The third lookup uses the superclass of field2's runtime class, not the class itself. If
        // the value found there is not a JSONObject, the cast throws ClassCastException.
        JSONObject result = (JSONObject) ReflectUtil.getFieldValue(field2, field2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // nativeAdData is only assigned in onADLoaded, so before a successful load no listener is
        // attached, but renderNativeInteraction is still called.
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerDispatcher(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShowed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1698136093831L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        renderNativeInteraction(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Any reflection failure from fetchAdInfoJson reaches the caller unchanged, because this
        // method declares Throwable.
        JSONObject result = fetchAdInfoJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isSupportCache() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> adList) {
                long startTime = System.currentTimeMillis();
                if (adList != null && !adList.isEmpty()) {
                    // Only the first entry is kept, which matches the single ad requested by
                    // loadData(1).
                    unifiedAdData = adList.get(0);
                    // Price and request id are recorded before loadSucceed is set and onAdLoaded
                    // fires, so anything reacting to the load already sees them.
                    updateEcpmPrice(unifiedAdData.getECPM(),unifiedAdData.getECPMLevel());
                    applyPlacementRequestId(unifiedAdData.getExtraInfo());
                    VideoOption videoOption = null;
                    // mutedConfig 0 leaves videoOption null, so the SDK's own video defaults
                    // apply. A value of 1 mutes both autoplay and the detail page, and any other
                    // value unmutes both. For example, mutedConfig 2 gives mute false.
                    if (mutedConfig != 0) {
                        boolean mute = (mutedConfig == 1);
                        videoOption = new VideoOption.Builder()
                                .setAutoPlayMuted(mute)
                                .setDetailPageMuted(mute)
                                .build();
                    }
                    // The wrapper receives the listener and ids directly, so show-time callbacks
                    // can report against this position.
                    nativeAdData = new GdtNativeAd(unifiedAdData, videoOption, sceneAdId, getSource().getSourceType(), positionId, adListener);
                    // The success flag is set before the listener is notified, so code triggered
                    // by onAdLoaded observes a completed load.
                    loadSucceed = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // A null or empty list moves on to the next source like onNoAD does, but
                    // without the event report and failure statistic that onNoAD records.
                    loadNext();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136093831L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError e) {
                long startTime = System.currentTimeMillis();
                // A failed load reports an event, logs the SDK error code and message, advances to
                // the next source, and then records a failure string built from the same code and
                // message.
                reportEvent("", 0, 3);
                LogUtil.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getErrorMsg());
                loadNext();
                loadFailStat(e.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136093831L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        NativeUnifiedAD adManager;
        // TextUtils.isEmpty treats both null and an empty string as missing, so only a real token
        // selects the bidding constructor.
        if (!TextUtils.isEmpty(bidToken)) {
            adManager = new NativeUnifiedAD(application, positionId, listener, bidToken);
        } else {
            adManager = new NativeUnifiedAD(application, positionId, listener);
        }
        // Requests exactly one ad; the outcome comes back through the listener above rather than
        // from this call.
        adManager.loadData(1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onDestroy() {
        long startTime = System.currentTimeMillis();
        // The base cleanup runs first, then the SDK ad is destroyed if one was ever loaded.
        super.onDestroy();
        if (unifiedAdData != null) {
            unifiedAdData.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onResume() {
        long startTime = System.currentTimeMillis();
        // The base resume runs first, then resume is forwarded to the SDK ad if one was loaded.
        super.onResume();
        if (unifiedAdData != null) {
            unifiedAdData.resume();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void notifyBidResult(String winnerUrl, int winnerPrice) {
        long startTime = System.currentTimeMillis();
        if (unifiedAdData != null) {
            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            // Tells the SDK this ad lost, passing the winning price and the winner's URL.
            unifiedAdData.sendLossNotification(winnerPrice, 1, winnerUrl);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void notifyBidWin() {
        long startTime = System.currentTimeMillis();
        if (unifiedAdData != null) {
            // Reports the win using winPrice, which comes from the base class; nothing is sent
            // when no ad was loaded.
            unifiedAdData.sendWinNotification(winPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136093831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
