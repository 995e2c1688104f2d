/*
 * Loads and shows a splash ad through the ad SDK's TTAdNative and CSJSplashAd API, passing
 * lifecycle events to the inherited adListener and calling loadNext() when loading or rendering
 * fails. loadAd builds a slot and requests the ad with a 5000 ms timeout. On render success it
 * stores the ad in splashAd, which doShow, getAdInstance and readAdvertiserJson later use, so
 * those need a successful render first. When the position config sets useIcon, doShow also wires a
 * SplashClickEyeHelper and the shared SplashClickEyeManager singleton so a small click-eye view
 * can follow the splash. The close handler and the helper clear that singleton's data once it is
 * not needed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.utils.SplashClickEyeManager;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * A bidding-capable splash loader; the inherited bidAdm reaches the request only through the
 * useIcon branch of buildSplashAdSlot.
 */
public class SplashAdLoader extends BiddingLoader {

    /**
     * Stays null until onSplashRenderSuccess; doShow checks for null, while readAdvertiserJson
     * dereferences it directly and throws if no ad has rendered yet.
     */
    private CSJSplashAd splashAd;
    /**
     * Read once from the position config, it chooses both the slot-building branch and whether
     * doShow sets up the click-eye view.
     */
    private final boolean useIcon;
    /**
     * Assigned only in showClickEye, so logClickEyeState skips the singleton check until doShow
     * has set up a click-eye view.
     */
    private SplashClickEyeManager splashClickEyeManager;
    private SplashClickEyeHelper clickEyeHelper;
    public SplashAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener nextAdListener, AdWorkerParams adWorkerParams, String adRealType) {
        super(context, adSource, mPositionConfigItem, nextAdListener, adWorkerParams, adRealType);
        useIcon = mPositionConfigItem.isUseIcon();
    }

    /**
     * Listener registered with the rendered ad: it animates the click-eye view into the container
     * when the SDK reports it ready, and resets the shared manager on close.
     */
    public static class SplashClickEyeHelper implements CSJSplashAd.SplashClickEyeListener {
        private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * A soft reference lets the helper avoid pinning the activity; each use re-reads get() and
         * returns early when it has been cleared.
         */
        private SoftReference<Activity> activityRef;
        private CSJSplashAd splashAd;
        private ViewGroup container;
        private View clickEyeView;
        /**
         * Taken from params.isShouldShowTTSplashAnim(); when false, showClickEye returns before
         * animating, so this helper never displays the click-eye view.
         */
        private boolean showAnim = false;
        public SplashClickEyeHelper(Activity activity, CSJSplashAd splashAd, ViewGroup viewGroup, View clickEyeView, boolean showAnim) {
            this.activityRef = new SoftReference<Activity>(activity);
            this.splashAd = splashAd;
            this.container = viewGroup;
            this.clickEyeView = clickEyeView;
            this.showAnim = showAnim;
        }

        private void finishActivity() {
            if (activityRef.get() == null) {
                return;
            }else{
                activityRef.get().finish();
            }
        }

        /**
         * Runs only while the activity, splashAd and container are all present and showAnim is
         * true, then animates clickEyeView into the container.
         */
        private void showClickEye(CSJSplashAd ad) {
            if (activityRef.get() == null || splashAd == null || container == null) {
                return;
            }
            if(!showAnim){
                return;
            }
            SplashClickEyeManager.getInstance().startClickEyeAnimation(clickEyeView, container
                    , new SplashClickEyeManager.AnimationCallback() {
                        @Override
                        public void onAnimationStart(int errCode) {
                        }

                        @Override
                        public void onAnimationEnd() {
                            // Shown only after the animation ends; clearData follows because the
                            // manager's data, filled by setSplashInfo, is no longer needed once
                            // the view is in place.
                            ad.showSplashClickEyeView(container);
                            SplashClickEyeManager.getInstance().clearData();
                        }
                    });
        }

        @Override
        public void onSplashClickEyeClick() {
            LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onSplashClickEyeClose() {
            LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashClickEyeManager clickEyeManager = SplashClickEyeManager.getInstance();
            // The clearData call right after drops the manager data stored by setSplashInfo.
            clickEyeManager.isSupportClickEye();
            clickEyeManager.clearData();
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Marks the singleton as supporting click-eye before animating, and onSplashAdClose
            // reads that flag to decide whether to keep the manager data.
            SplashClickEyeManager.getInstance().setSupportClickEye(true);
            showClickEye(ad);
        }
    }

    /**
     * Warns with the singleton's click-eye flag and, in debug builds, also toasts it when the flag
     * is false; logs at debug level when useIcon is off, and does nothing when useIcon is on but
     * no click-eye was set up.
     */
    private void logClickEyeState() {
        if (useIcon && (splashClickEyeManager != null)) {
            boolean isShowing = splashClickEyeManager.isSupportClickEye();
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + isShowing;
            LogUtil.warn(null, msg);
            if (AdCoreConfig.isDebug()) {
                if(!isShowing) {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            }
        }else if (!useIcon){
            LogUtil.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * In the useIcon branch the size starts at 1080x1920 and is replaced by the container's
     * measured size, for example a 720x1280 container. If the container is not laid out yet and
     * reports 0, the app screen size is used instead. With no container, 1080x1920 stays. Other
     * cases use the base buildAdSlot.
     */
    private AdSlot buildSplashAdSlot() {
        AdSlot adSlot = null;
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920);
            ViewGroup viewGroup = params.getBannerContainer();
            if(viewGroup != null){
                int width = viewGroup.getWidth();
                int height = viewGroup.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    width = ScreenUtils.getAppScreenWidth();
                    height = ScreenUtils.getAppScreenHeight();
                    builder.setImageAcceptedSize(width, height);
                }
            }
            // The bid payload is attached only when non-empty, so a slot for a plain waterfall
            // request carries no bid.
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            applyCsjIds(builder);
            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }
        return adSlot;
    }
    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = buildSplashAdSlot();
        // The callbacks run in order: render success stores the ad and then reports loaded, and
        // show, click and close events arrive later through the SplashAdListener set here.
        createAdNative2().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Nothing to do here: onAdLoaded waits for render success, which supplies the
            // CSJSplashAd instance.
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // The next source is started first so the waterfall keeps moving; the failure stat
                // joins the error code and message with a separator.
                loadNext();
                loadFailStat(csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The ad is stored before onAdLoaded fires, so a listener that shows the ad at
                // once finds it in place.
                splashAd = csjSplashAd;
                applyRequestIds(csjSplashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if (csjSplashAd.getInteractionType() == 4) {
                    // A download listener tied to this loader is attached only for interaction
                    // type 4.
                    AdDownloadListener listener = new AdDownloadListener(SplashAdLoader.this);
                    csjSplashAd.setDownloadListener(listener);
                }
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }
                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }
                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int type) {
                        LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                        logClickEyeState();
                        // Close types 2 and 4 report onVideoFinish instead of onAdClosed; types 1,
                        // 3 and any other value report onAdClosed.
                        if (type == 1) {
                            LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else if (type == 2 || type == 4) {
                            LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onVideoFinish();
                            }
                        } else if (type == 3) {
                            LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else {
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }
                        // When useIcon is on and the click-eye flag is false, no small view will
                        // use the manager data, so it is cleared here; otherwise it is kept for
                        // the helper's animation.
                        boolean isShowing = SplashClickEyeManager.getInstance().isSupportClickEye();
                        if (useIcon && !isShowing) {
                            SplashClickEyeManager.getInstance().clearData();
                        }
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                // Handled the same way as a load failure: move to the next source, then record the
                // stat.
                loadNext();
                loadFailStat(csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return readAdvertiserJson();
    }

    // Reads the advertiser JSON through reflection on the ad's superclass field.
    protected JSONObject readAdvertiserJson() throws Throwable{
        // Any missing field or method, or a null splashAd, raises an exception that propagates
        // through getAdvertisersInformation's throws clause.
        Field f = splashAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        f.setAccessible(true);
        Object o = f.get(splashAd);
        Method m = o.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject ret = (JSONObject) m.invoke(o);
        return ret;
    }

    @Override
    protected String getBidToken() {
        // Reuses buildSplashAdSlot, so the token request has the same size and IDs as a real load.
        return TTAdSdk.getAdManager().getBiddingToken(buildSplashAdSlot(), true, 3);
    }

    @Override
    protected Object getAdInstance() {
        return splashAd;
    }

    @Override
    protected void doShow(Activity activity) {
        // Does nothing if no ad has rendered, params is missing or no container is supplied; the
        // splash is placed in the container before any click-eye setup.
        if(splashAd != null && params != null ) {
            if (params.getBannerContainer() != null) {
                splashAd.showSplashView(params.getBannerContainer());

                if (useIcon) {
                    LogUtil.warn(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The splash view itself serves as the click-eye source, so the SDK must have
                    // created it in showSplashView just above.
                    showClickEye(activity, splashAd, splashAd.getSplashView());
                } else {
                    LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    private void showClickEye(Activity activity, CSJSplashAd splashAd, View clickEyeView) {
        if (splashAd != null && clickEyeView != null) {
            // The helper is kept in clickEyeHelper and registered in the same expression; it
            // receives the same container the splash was shown in.
            splashAd.setSplashClickEyeListener(clickEyeHelper = new SplashClickEyeHelper(activity, splashAd, params.getBannerContainer(), clickEyeView, params.isShouldShowTTSplashAnim()));
            splashClickEyeManager = SplashClickEyeManager.getInstance();
            // Records the ad, the view and the activity's decor view in the singleton that the
            // helper's animation and clearData calls later use.
            splashClickEyeManager.setSplashInfo(splashAd, clickEyeView, activity.getWindow().getDecorView());
        }
    }
}
