/*
 * Loads, shows and reports bids for a banner ad from the Tencent ad SDK's UnifiedBannerView, under
 * the shared loader flow of its parent class. startLoad builds the view with a listener that
 * passes SDK callbacks on to adListener, and records the eCPM once an ad arrives. doShow puts the
 * loaded view into the banner container. destroy releases it. The bid methods send the auction
 * outcome back to the same view. extractBannerJson reads ad data out of the view's internal
 * fields. The bannerView field links these steps and stays null until startLoad gets past its
 * activity check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class GdtBannerWorker extends BiddingRewardVideoLoader {

    /**
     * Created only in startLoad; every other method checks it for null first, because show,
     * destroy or bid calls can come before a load or after a failed one.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set on the first onNoAD so that the fallback to the next source and the failure stat happen
     * at most once per worker, even if the SDK reports no ad again.
     */
    private boolean failed;

    public GdtBannerWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    // Follows a chain of internal SDK fields down to the ad's JSON data.
    protected JSONObject extractBannerJson() throws Throwable{
        // Each step reads a field named by a decoded string from the object the previous step
        // returned. Some lookups search a superclass one or two levels up, because that is the
        // class the field is declared on. If any link is null, the next getClass() throws a
        // NullPointerException, which passes to the caller through the throws clause.
        long B = System.currentTimeMillis();
        final UnifiedBannerView bannerView = this.bannerView;
        Object firstField = ReflectUtil.getFieldValue(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{},new byte[]{}));
        Object secondField = ReflectUtil.getFieldValue(firstField, firstField.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{},new byte[]{}));
        Object thirdField = ReflectUtil.getFieldValue(secondField, secondField.getClass(), StringDecoder.decode(new byte[]{},new byte[]{}));
        Object fourthField = ReflectUtil.getFieldValue(thirdField, thirdField.getClass(), StringDecoder.decode(new byte[]{},new byte[]{}));
        Object fifthField = ReflectUtil.getFieldValue(fourthField, fourthField.getClass().getSuperclass(), StringDecoder.decode(new byte[]{},new byte[]{}));
        Object sixthField = ReflectUtil.getFieldValue(fifthField, fifthField.getClass(), StringDecoder.decode(new byte[]{},new byte[]{}));
        Object seventhField = ReflectUtil.getFieldValue(sixthField, sixthField.getClass(), StringDecoder.decode(new byte[]{},new byte[]{}));
        Object eighthField = ReflectUtil.getFieldValue(seventhField, seventhField.getClass(), StringDecoder.decode(new byte[]{},new byte[]{}));
        Object ninthField = ReflectUtil.getFieldValue(eighthField, eighthField.getClass().getSuperclass(), StringDecoder.decode(new byte[]{},new byte[]{}));
        Object tenthField = ReflectUtil.getFieldValue(ninthField, ninthField.getClass().getSuperclass(), StringDecoder.decode(new byte[]{},new byte[]{}));

        // Throws ClassCastException if the last field holds something other than a JSONObject; a
        // null last field passes the cast and is returned as null.
        JSONObject json = (JSONObject) tenthField;
        // Elapsed milliseconds for this method. The same timing pattern in every method prints
        // only when the time exceeds the fixed threshold, and it never changes the result.
        long A = System.currentTimeMillis() - B;
        if (A > 1698136093830L) {
            System.out.println(A + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return json;
    }

    @Override
    public void destroy() {
        long B = System.currentTimeMillis();
        // The parent is torn down first; the SDK view is then released only if a load created it.
        super.destroy();
        LogUtil.info(null, StringDecoder.decode(new byte[]{},new byte[]{}));
        if(bannerView != null) {
            bannerView.destroy();
        }
        long A = System.currentTimeMillis() - B;
        if (A > 1698136093830L) {
            System.out.println(A + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long B = System.currentTimeMillis();
        // Nothing is shown until the ad is loaded and the caller has given a container through
        // params.
        if(bannerView != null && params != null &&params.getBannerContainer() != null) {
            // An Android view can have only one parent, and addView throws IllegalStateException
            // for a child that already has one, so repeated doShow calls add the banner only once.
            if (bannerView.getParent() == null) {
                params.getBannerContainer().addView(bannerView);
                com.telmeno.core.adcore.ad.controller.A.b(params.getBannerContainer(), bannerView, this::destroy);
            }
        }
        long A = System.currentTimeMillis() - B;
        if (A > 1698136093830L) {
            System.out.println(A + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long B = System.currentTimeMillis();
        // Advertiser information is exactly the JSON from the reflection chain, and failures in it
        // pass on to the caller.
        Object information = this.extractBannerJson();
        long A = System.currentTimeMillis() - B;
        if (A > 1698136093830L) {
            System.out.println(A + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return information;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long B = System.currentTimeMillis();
        // Always true: this source reports its own eCPM in onADReceive, so no estimate is needed.
        boolean supported = true;
        long A = System.currentTimeMillis() - B;
        if (A > 1698136093830L) {
            System.out.println(A + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return supported;
    }

    @Override
    protected void startLoad() {
        long B = System.currentTimeMillis();
        // The SDK view is built from an Activity. Without one the load fails at once: control
        // moves to the next source, the failure is logged and recorded, and a toast with the scene
        // ad id is shown only when that config check passes.
        if (this.getActivity() == null) {
            String errorMessage = StringDecoder.decode(new byte[]{},new byte[]{});
            LogUtil.info(AD_LOG_TAG, errorMessage);
            loadNext();
            loadFailStat(errorMessage);
            if (com.telmeno.core.adcore.core.x.a0().K1()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{},new byte[]{}) + this.sceneAdId + " " + errorMessage, Toast.LENGTH_SHORT).show();
            }
            long A = System.currentTimeMillis() - B;
            if (A > 1698136093830L) {
                System.out.println(A + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // Each callback passes the event on to adListener only when one is set, so a worker built
        // with a null listener still loads.
        UnifiedBannerADListener bannerListener = new UnifiedBannerADListener() {
            @Override
            public void onADClicked() {
                long B = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long A = System.currentTimeMillis() - B;
                if (A > 1698136093830L) {
                    System.out.println(A + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long B = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long A = System.currentTimeMillis() - B;
                if (A > 1698136093830L) {
                    System.out.println(A + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {

                long B = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long A = System.currentTimeMillis() - B;
                if (A > 1698136093830L) {
                    System.out.println(A + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Leaving the app is not reported to adListener.
            @Override
            public void onADLeftApplication() {
                long B = System.currentTimeMillis();
                long A = System.currentTimeMillis() - B;
                if (A > 1698136093830L) {
                    System.out.println(A + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long B = System.currentTimeMillis();
                // Price and request id are recorded before onAdLoaded fires, so both are already
                // stored by the time the listener hears the ad is ready.
                updateEcpmPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                applyPlacementRequestId(bannerView.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long A = System.currentTimeMillis() - B;
                if (A > 1698136093830L) {
                    System.out.println(A + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long B = System.currentTimeMillis();
                // error is used without a null check, so the SDK must always pass one.
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + error.getErrorCode());
                if (!failed) {
                    reportEvent("", 0, 3);
                    loadNext();
                    // The recorded failure reads as the error code, a decoded separator, then the
                    // SDK message.
                    loadFailStat(error.getErrorCode() + StringDecoder.decode(new byte[]{},new byte[]{}) + error.getErrorMsg());
                    failed = true;
                }
                long A = System.currentTimeMillis() - B;
                if (A > 1698136093830L) {
                    System.out.println(A + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        };
        Activity activity = this.getActivity();
        // isEmpty treats both null and "" as empty, and then the three-argument constructor is
        // used. Otherwise extraParam is passed as the last argument, with null in the fourth slot.
        if (TextUtils.isEmpty(this.extraParam)) {
            this.bannerView = new UnifiedBannerView(activity, this.positionId, bannerListener);
        } else {
            this.bannerView = new UnifiedBannerView(activity, this.positionId, bannerListener, null, this.extraParam);
        }

        // The refresh interval is set to 0 before loadAD, so the setting applies to this load.
        this.bannerView.setRefresh(0);
        // Loading is asynchronous. The result arrives only through onADReceive or onNoAD on the
        // listener above.
        this.bannerView.loadAD();
        long A = System.currentTimeMillis() - B;
        if (A > 1698136093830L) {
            System.out.println(A + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected void notifyBidResult(String adnId, int winPrice) {
        long B = System.currentTimeMillis();
        // With no view there is nothing to notify, so a bid result for a worker that never loaded
        // is dropped.
        if (this.bannerView != null) {
            LogUtil.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + this.getSource().getSourceType() + StringDecoder.decode(new byte[]{},new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + adnId + StringDecoder.decode(new byte[]{},new byte[]{}) + winPrice);
            // The winner's price and id go to the SDK as a loss notice for this banner, with
            // reason code 1.
            this.bannerView.sendLossNotification(winPrice, 1, adnId);
        }
        long A = System.currentTimeMillis() - B;
        if (A > 1698136093830L) {
            System.out.println(A + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected void notifyBidWin() {
        long B = System.currentTimeMillis();
        if (this.bannerView != null) {
            // Reports the stored price of this worker as the winning bid.
            this.bannerView.sendWinNotification(this.price);
        }
        long A = System.currentTimeMillis() - B;
        if (A > 1698136093830L) {
            System.out.println(A + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


}
