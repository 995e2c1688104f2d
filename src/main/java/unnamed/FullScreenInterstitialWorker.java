/*
 * Loads a full-screen video ad through TTAdNative, keeps the loaded ad, and forwards its show,
 * click, completion, close and skip events to the IAdListener given at construction. loadAd starts
 * an asynchronous request. Only a successful onFullScreenVideoAdLoad callback sets the ad and its
 * interaction listener and then reports onAdLoaded, so doShow does nothing until that callback has
 * run. A failed load hands control to loadNext and records the failure. getBidToken asks TTAdSdk
 * for a bidding token for the same slot that buildAdSlot describes. readExtraInfo uses reflection
 * on the loaded ad to supply advertiser information.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 全屏视频广告工作者
 */
public class FullScreenInterstitialWorker extends BiddingLoader {
    /**
     * Null until a load succeeds and again after destroy. doShow checks it before use, but
     * readExtraInfo dereferences it without a check.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Replaced on each successful load. It is attached to the ad at load time and attached again
     * in doShow just before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenInteractionListener;

    public FullScreenInterstitialWorker(Context ctx, AdSource sourceConfig,
                                  PositionConfigBean.PositionConfigItem parent,
                                  IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(ctx, sourceConfig, parent, adListener, params, sceneAdId);
    }

    @Override
    public void destroy() {
        // Elapsed time is taken around the method body and printed only when it exceeds the fixed
        // threshold. The same pattern wraps every method and callback in this class.
        long delta_ = System.currentTimeMillis();
        // The base class is destroyed first and the ad reference is dropped after it. From then on
        // doShow is a no-op, and readExtraInfo throws NullPointerException on the null field.
        super.destroy();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
        long cost_ = System.currentTimeMillis() - delta_;
        if(cost_ > 1698136093779L) {
            System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long delta_ = System.currentTimeMillis();
        // If either value is null, nothing is shown and no listener callback fires, so the caller
        // gets no signal.
        if(fullScreenVideoAd != null && activity != null){
            //设置下载监听器
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            //设置全面屏视频广告的交互监听器
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenInteractionListener);
            //展示广告
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS,null);
        }
        long cost_ = System.currentTimeMillis() - delta_;
        if(cost_ > 1698136093779L) {
            System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long delta_ = System.currentTimeMillis();
        // The worker reports the INTERACTION source type even though it shows a full-screen video.
        AdSourceType val_ = AdSourceType.INTERACTION;
        long cost_ = System.currentTimeMillis() - delta_;
        if(cost_ > 1698136093779L) {
            System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  val_ ;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long delta_ = System.currentTimeMillis();
        // Reflection failures from readExtraInfo are not caught here and propagate to the caller
        // as Throwable.
        JSONObject val_ = readExtraInfo();
        long cost_ = System.currentTimeMillis() - delta_;
        if(cost_ > 1698136093779L) {
            System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  val_ ;
    }

    @Override
    protected boolean isVideo() {
        long delta_ = System.currentTimeMillis();
        boolean val_ = false;
        long cost_ = System.currentTimeMillis() - delta_;
        if(cost_ > 1698136093779L) {
            System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  val_ ;
    }

    @Override
    protected void loadAd() {
        long delta_ = System.currentTimeMillis();
        // The native loader comes from the base class. The listener below receives the result
        // asynchronously.
        TTAdNative adNative = createAdNative2();
        TTAdNative.FullScreenVideoAdListener listener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long delta_ = System.currentTimeMillis();
                LogUtil.info(AD_LOG_TAG, this.toString()+ StringDecoder.decode(new byte[]{}, new byte[]{})+sceneAdId+ StringDecoder.decode(new byte[]{}, new byte[]{})+positionId);
                // The ad is stored first because every later step in this callback, and doShow,
                // reads the field.
                fullScreenVideoAd = ad;
                // Request identifiers are taken from the media extra info of the newly loaded ad.
                applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenInterstitialWorker.this));

                // The interaction listener is built for each load and reads adListener, params and
                // application from the worker when each event fires.
                fullScreenInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        long delta_ = System.currentTimeMillis();
                        LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+sceneAdId+ StringDecoder.decode(new byte[]{}, new byte[]{})+positionId);
                        // Every event is forwarded only when a listener was supplied, and is
                        // otherwise dropped.
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Passes the video tips from params, or an empty string when params is
                        // null, to c on the AdController obtained for application.
                        AdController.a(application).c((params != null) ? params.getVideoTips() : "");
                        long cost_ = System.currentTimeMillis() - delta_;
                        if(cost_ > 1698136093779L) {
                            System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long delta_ = System.currentTimeMillis();
                        LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long cost_ = System.currentTimeMillis() - delta_;
                        if(cost_ > 1698136093779L) {
                            System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long delta_ = System.currentTimeMillis();
                        LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // After the finish event is forwarded, b is called on the AdController
                        // obtained for application.
                        AdController.a(application).b();
                        long cost_ = System.currentTimeMillis() - delta_;
                        if(cost_ > 1698136093779L) {
                            System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long delta_ = System.currentTimeMillis();
                        LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // A close is reported to the listener as a reward finish followed by a
                            // close, in that order.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }

                        long cost_ = System.currentTimeMillis() - delta_;
                        if(cost_ > 1698136093779L) {
                            System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }


                    @Override
                    public void onSkippedVideo() {
                        long delta_ = System.currentTimeMillis();
                        LogUtil.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));                        if (adListener != null) {
                            // A skip is forwarded as its own event. This callback does not report
                            // a close.
                            adListener.onSkippedVideo();
                        }
                        long cost_ = System.currentTimeMillis() - delta_;
                        if(cost_ > 1698136093779L) {
                            System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is attached as soon as the ad loads, so events are routed even if
                // doShow is never called.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenInteractionListener);
                if (adListener != null) {
                    // onAdLoaded fires only after the ad and its listeners are in place, so the
                    // receiver can show the ad at once.
                    adListener.onAdLoaded();
                }
                long cost_ = System.currentTimeMillis() - delta_;
                if(cost_ > 1698136093779L) {
                    System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int code, String message) {
                long delta_ = System.currentTimeMillis();
                LogUtil.error(AD_LOG_TAG, this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})+ sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{})+ positionId + StringDecoder.decode(new byte[]{}, new byte[]{})+ code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // loadNext runs before the failure is recorded. The recorded text is built from
                // the error code and message.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long cost_ = System.currentTimeMillis() - delta_;
                if(cost_ > 1698136093779L) {
                    System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
                long delta_ = System.currentTimeMillis();
                long cost_ = System.currentTimeMillis() - delta_;
                if(cost_ > 1698136093779L) {
                    System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long delta_ = System.currentTimeMillis();
                // Only the cache event is logged. Loading already counts as done in
                // onFullScreenVideoAdLoad.
                LogUtil.info(AD_LOG_TAG, this.toString()+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost_ = System.currentTimeMillis() - delta_;
                if(cost_ > 1698136093779L) {
                    System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Starts the request and returns right away. The listener above then handles either
        // success or failure.
        adNative.loadFullScreenVideoAd(buildAdSlot(), listener);

        long cost_ = System.currentTimeMillis() - delta_;
        if(cost_ > 1698136093779L) {
            System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getBidToken() {
        long delta_ = System.currentTimeMillis();
        // The token is requested for a slot that buildAdSlot builds for this call.
        String val_ = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long cost_ = System.currentTimeMillis() - delta_;
        if(cost_ > 1698136093779L) {
            System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val_;
    }

    /**
     * 通过反射读取广告内部对象的JSON信息
     */
    protected JSONObject readExtraInfo() throws Throwable {
        long delta_ = System.currentTimeMillis();
        // getDeclaredField finds only fields declared on the ad's runtime class, not on its
        // superclasses, and throws NoSuchFieldException otherwise.
        Field param = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Access checks are turned off so that a non-public field can be read.
        param.setAccessible(true);
        Object paramObj = param.get(fullScreenVideoAd);
        // The method is looked up with no parameter types and is invoked with no arguments. A
        // result that is not a JSONObject throws ClassCastException at the cast.
        Method getExtraMethod = paramObj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject val_ = (JSONObject) getExtraMethod.invoke(paramObj);
        long cost_ = System.currentTimeMillis() - delta_;
        if(cost_ > 1698136093779L) {
            System.out.println(cost_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val_;
    }
}
