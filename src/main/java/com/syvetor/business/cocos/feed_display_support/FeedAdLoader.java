/*
 * Turns JSON requests into feed ads, one AdWorker per id, and places each ad's FrameLayout banner
 * container inside a FeedAdContainerView. loadAd creates or reuses the worker, attaches a listener
 * and starts it. Each listener event writes a FeedAdLoadStatus code into one shared result object
 * and sends it through AdResultCallback. updateLayout positions a container only after onAdLoaded
 * has set that id's loaded flag, and refresh or ad close removes the container using the last
 * stored visibility. Four per-id maps and the released flag hold the state these methods share.
 */
package com.syvetor.business.cocos.feed_display_support;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.base.utils.DisplayUtils;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.view.FeedAdContainerView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdListenerAdapter;
import unnamed.DensityUtil;

public class FeedAdLoader {

    /**
     * Tag used by the LogUtils.e calls in this class.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private FeedAdContainerView containerView;
    private Activity activity;
    private HashMap<String,AdWorker> workers = new HashMap<String,AdWorker>();
    /**
     * Container position in the window, filled once in the constructor and never updated, so
     * updateLayout offsets by where the container was at construction.
     */
    private final int[] windowLocation;
    //广告是否已加载成功
    private HashMap<String,Boolean> loadedStates = new HashMap<String,Boolean>();
    /**
     * Only release assigns this, and it sets it to true. After that, refresh, onAdLoaded,
     * onAdFailed and updateLayout stop early.
     */
    private boolean released;
    /**
     * Last visible flag that updateLayout received per id. refresh and onAdClosed pass it to
     * removeAdView, and use false when updateLayout never ran for that id.
     */
    private HashMap<String, Boolean> visibleStates = new HashMap<>();

    public FeedAdLoader(FeedAdContainerView containerView,Activity activity){
        this.containerView = containerView;
        this.activity = activity;
        //容器的位置，相对于窗口
        windowLocation = new int[]{0,0};
        // The window offset is read here and only here, so the container should already be laid
        // out when this loader is built.
        this.containerView.getLocationInWindow(windowLocation);

    }

    /**
     * Clears child views and workers and drops the container reference; the released flag is what
     * makes pending listener callbacks and later calls return early.
     */
    public void release() {
        released = true;
        if(containerView != null){
            containerView.removeAllViews();
        }
        containerView = null;
        if(workers != null){
            workers.clear();
        }
    }

    /**
     * Unknown ids do nothing; for a known id the banner container is taken out of the container
     * view with its last visibility, then N is called on the worker.
     */
    public void refresh(JSONObject jsonObject) {
        if(released || workers == null){
            return;
        }
        String adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdWorker adWorker = workers.get(adId);
        if(adWorker != null){
            AdWorkerParams adWorkerParams = adWorker.n0();
            ViewGroup adView = adWorkerParams.getBannerContainer();

            Boolean visibleBoolean = this.visibleStates.get(adId);
            boolean curVisible =false;
            if(visibleBoolean != null){
                curVisible = visibleBoolean;
            }
            this.containerView.removeAdView(adView, curVisible);
            adWorker.N();
        }
    }

    /**
     * 加载广告，加载成功不一定立即显示，要依靠trackGet之类的调用
     */
    public AdWorker loadAd(JSONObject jsonObject, final AdResultCallback callback) throws JSONException {
        // Returns null without loading when the request or the activity is null.
        if(jsonObject == null){
            return null;
        }else if(activity == null ){
            return null;
        }
        final String adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int width =0;
        // A width of 0 or less means no fixed width; onAdLoaded then uses MATCH_PARENT.
        width = DensityUtil.dp2px((float)jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));

        // One result object per loadAd call, shared by every listener event. Each event overwrites
        // the status key and sends the whole object, so later messages still carry the id, width
        // and height written earlier.
        final JSONObject result = new JSONObject();
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}),adId);
        AdWorker worker = workers.get(adId);
        // Reset on every load so updateLayout won't place a stale container until onAdLoaded sets
        // it true again.
        loadedStates.put(adId, false);
        // A worker and its FrameLayout are created only on the first load of an id; later loads
        // reuse both.
        if(worker == null){
            FrameLayout frameLayout = new FrameLayout(activity);
            //设置没有父容器的时候，view的摆放位置。这里只设置宽度。不设置高度，高度由内容自己决定，或者广告平台决定
            if(width > 0){
                // Without a parent the FrameLayout has no layout params, so only its bounds' width
                // is set here.
                frameLayout.setLeft(0);
                frameLayout.setRight(width);
            }

            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer(frameLayout);

            worker = new AdWorker(activity, new SceneAdRequest(adId), adWorkerParams);
            workers.put(adId,worker);
            LogUtils.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})+adId);
        }

        // Effectively final copy so the listener and the posted lambda can read the width.
        final int finalWidth = width;
        // A new listener is passed to y1 on every load, including loads that reuse a worker.
        worker.y1(new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                if(released){
                    return;
                }
                loadedStates.put(adId, true);
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), FeedAdLoadStatus.LOAD_SUCCESS);
                } catch (JSONException e) {
                }
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (callback != null) {
                    // LOAD_SUCCESS is sent before the container is added or measured; the size
                    // follows in a later CONFIRM_HEIGHT message.
                    callback.onResult(result.toString());
                }
                AdWorker adWorker = workers.get(adId);
                if(adWorker != null) {
                    AdWorkerParams adWorkerParams = adWorker.n0();
                    ViewGroup adView;
                    // Stops if release dropped the container while the load was in flight.
                    if(FeedAdLoader.this.containerView == null){
                        return;
                    }
                    if (adWorkerParams != null) {
                        adView = adWorkerParams.getBannerContainer();
                        if(adView != null){
                            // The container is added to the container view first, and its children
                            // are cleared before C1 is called with the activity. The layout params
                            // read next are the ones set while it was added.
                            FeedAdLoader.this.containerView.addAdView(finalWidth,adView);
                            adView.removeAllViews();

                            ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
                            if (finalWidth > 0) {
                                layoutParams.width = finalWidth;
                            }else{
                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            }
                            adView.setLayoutParams(layoutParams);

                            adWorker.C1(activity);

                            //布局完成后上报广告位的宽高，高度未就绪时等待布局变化
                            adView.post(()->{
                            	try {
                            		// Width is reported in dp rounded from finalWidth, so a
                            		// MATCH_PARENT ad reports the converted value of 0, not its
                            		// real width.
                            		result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), FeedAdLoadStatus.CONFIRM_HEIGHT);
                            		result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.pxToDpRounded(finalWidth));
                            		int height = adView.getHeight();
                            		if(height <= 0) {
                                        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        // Ignores layout passes that still give zero height. On
                                        // the first positive height it sends the result once, then
                                        // removes itself using the listener stored in the tag.
                                        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = ()->{
                                            int h = adView.getHeight();
                                            if(h <= 0) {
                                                return;
                                            }
                                            try {
                                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.pxToDpRounded(h));

                                                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + h);

                                                if (callback != null) {
                                                    callback.onResult(result.toString());
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            Object tag = adView.getTag();
                                            if(tag instanceof ViewTreeObserver.OnGlobalLayoutListener){
                                                adView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                                adView.setTag(null);
                                            }
                                        };

                                        // The view's tag holds the current listener. Any earlier
                                        // one is unregistered first, so loading the same id again
                                        // leaves only one listener waiting.
                                        Object tag = adView.getTag();
                                        if(tag instanceof ViewTreeObserver.OnGlobalLayoutListener){
                                            adView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                        }

                                        adView.setTag(globalLayoutListener);

                                        // 注册监听器
                                        adView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                            		} else {
                                        // Height is already known after the post, so the result is
                                        // sent right away without a listener.
                                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.pxToDpRounded(height));
                                        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);

                                        if (callback != null) {
                                            callback.onResult(result.toString());
                                        }
                                    }
                                } catch (JSONException ignored) {
                            	}
                            });
                        }
                    }
                }
            }


            //监听广告点击
            @Override
            public void onAdClicked() {
                // Unlike load and fail, click, show and close events are not skipped after
                // release.
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), FeedAdLoadStatus.ON_CLICK);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(result.toString());
                }
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            //广告关闭
            @Override
            public void onAdClosed() {
                try {
                    // The close is reported first, then the container is removed the same way as
                    // in refresh, but N is not called on the worker.
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), FeedAdLoadStatus.ON_CLOSE);
                } catch (JSONException e) {
                }
                if (callback != null) {
                    callback.onResult(result.toString());
                }
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdWorker adWorker = workers.get(adId);
                if (adWorker != null) {
                    AdWorkerParams adWorkerParams = adWorker.n0();
                    ViewGroup adView = adWorkerParams.getBannerContainer();
                    Boolean visibleBoolean = FeedAdLoader.this.visibleStates.get(adId);
                    boolean curVisible = false;
                    if (visibleBoolean != null) {
                        curVisible = visibleBoolean;
                    }
                    FeedAdLoader.this.containerView.removeAdView(adView, curVisible);
                }

            }

            @Override
            public void onAdFailed(String failInfo) {
                // loadedStates stays false for this id, so updateLayout will not place its
                // container.
                if(released){
                    return;
                }
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), FeedAdLoadStatus.LOAD_FAIL);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(result.toString());
                }
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+failInfo);

            }

            @Override
            public void onAdShowed() {
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), FeedAdLoadStatus.ON_SHOW);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(result.toString());
                }
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // e1 is called only after the listener is in place; the worker is returned whether or not
        // loading succeeds.
        worker.e1();
        return worker;

    }



    /**
     * Positions are given in dp, converted to px, and offset by the container's window location.
     * For example, an x that converts to 30 px with the container at window x 40 places the ad at
     * 70.
     */
    public void updateLayout(JSONObject jsonObject) {
        if(jsonObject == null){
            return;
        }
        double j_x = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int x  = DisplayUtils.dpToPx((float) (j_x));
        double j_y = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int y = DisplayUtils.dpToPx((float) (j_y));
        final String adId  = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean visible = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean shouldCheck = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The visibility is stored even when the ad isn't loaded yet, so a later refresh or close
        // uses it.
        this.visibleStates.put(adId,visible);
        //这里需要判断是否已经填充
        AdWorker worker = workers.get(adId);
        // Only an id that has a worker and a completed load is positioned; other requests just
        // record visibility.
        if(worker != null && loadedStates.get(adId)){
            if(released){
                return;
            }
            AdWorkerParams adWorkerParams = worker.n0();
            if(adWorkerParams != null){
                ViewGroup adView = adWorkerParams.getBannerContainer();
                if(adView != null) {
                    // The shouldCheck flag from the request is passed through to showAdView as is.
                    this.containerView.showAdView(adView, x + windowLocation[0], y + windowLocation[1], visible, shouldCheck);
                }
            }
        }
    }

    /**
     * Returns true only when a non-empty id maps to a worker, after calling trackMGet on it;
     * otherwise it returns false and nothing is called.
     */
    public boolean trackGet(JSONObject jsonObject) {
        if(jsonObject == null){
            return false;
        }
        String id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(TextUtils.isEmpty(id)){
            return false;
        }
        AdWorker worker = workers.get(id);
        if(worker != null){
            worker.trackMGet();
            LogUtils.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        return false;
    }

    /**
     * Same lookup as trackGet, but calls trackMPrepare on the matching worker.
     */
    public boolean trackPrepare(JSONObject jsonObject) {
        if(jsonObject == null){
            return false;
        }
        String id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(TextUtils.isEmpty(id)){
            return false;
        }
        AdWorker worker = workers.get(id);
        if(worker != null){
            worker.trackMPrepare();
            LogUtils.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        return false;
    }
}
