/*
 * Manages ad workers keyed by an id read from JSON requests, and reports each ad event back to the
 * caller as a JSON string through AdResultCallback. loadAd must run first for an id: it creates
 * and caches one AdWorker with a listener, and it resets that id's loaded flag. showCachedAd and
 * showAdThen look the worker up again and post the show to the main thread, where the released
 * flag turns the posted task into a no-op after release(). The fallback passed to showAdThen is
 * held per id until the ad shows or a show fails with code 701. The tracking methods forward to a
 * cached worker and report whether one existed.
 */
package com.syvetor.business.cocos.feed_display_support;

import android.app.Activity;
import android.text.TextUtils;

import com.syvetor.business.statistics.SensorsMustangAD;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.a;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MainThreadDispatcher;

/**
 * feed广告加载管理类
 * 注意，该实现未考虑并发的情况
 */
public class VideoAdLoader {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds one worker per ad id. An entry is added the first time loadAd sees an id and is never
     * removed or replaced here, so later loads reuse it.
     */
    private HashMap<String, AdWorker> workers = new HashMap<>();
    /**
     * Per-id flag. Every loadAd call sets it to false and onAdLoaded sets it to true; showCachedAd
     * shows only while it is true.
     */
    private HashMap<String, Boolean> loadedStates = new HashMap<>();
    /**
     * Holds the fallbacks stored by scheduleShow. A fallback is dropped when the ad shows, or run
     * and then removed on a show failure with code 701. A second showAdThen for the same id
     * replaces the earlier fallback.
     */
    private HashMap<String, Runnable> pendingRunnables = new HashMap<>();
    private Activity activity;
    /**
     * Checked only inside tasks posted to the main thread, so tasks already posted do nothing
     * after release(). Loading and tracking do not check it.
     */
    private boolean released;

    /**
     * The activity is kept for the loader's lifetime and is passed to each new AdWorker and to
     * every show call.
     */
    public VideoAdLoader(Activity context) {
        activity = context;
    }

    public void release() {
        released = true;
    }

    /**
     * Returns null for null JSON; otherwise it returns the cached or new worker for the id after
     * calling e1 on it. Every listener callback writes its status into the same result object,
     * overwriting the previous one: 1 loaded, 2 load failed, 3 clicked, 4 showed, 5 show failed
     * (not 701), 6 closed, 7 video finished, 8 stimulate success, 9 reward finished, 10 skipped.
     */
    public AdWorker loadAd(JSONObject jsonObject, final AdResultCallback callback) throws JSONException {
        if (jsonObject != null && workers != null) {
            // If the key is missing, optString gives an empty string, and that empty string is
            // still used as the map key.
            final String adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only the call that creates the worker gives this result and callback to the
            // listener. On later calls for the same id they are built but unused, and events keep
            // going to the first callback.
            final JSONObject result = new JSONObject();
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            AdWorker worker = workers.get(adId);
            // The flag is reset before loading, so showCachedAd refuses to show until onAdLoaded
            // fires again, even for a worker that loaded before.
            loadedStates.put(adId, false);
            if (worker == null) {
                worker = new AdWorker(activity, new SceneAdRequest(adId), null, new IAdListener2() {
                    @Override
                    public void onAdLoaded() {
                        loadedStates.put(adId, true);
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        try {
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                            callback.onResult(result.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdFailed(String s) {
                        // Logs the failure text, then reports status 2 to the callback.
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        try {
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                            callback.onResult(result.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdShowFailed() {

                    }

                    @Override
                    public void onAdShowFailed(ErrorInfo errorInfo) {
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Code 701 takes the fallback path instead of reporting status 5. If no
                        // fallback is stored, nothing at all is reported for that failure.
                        if (errorInfo.getCode() == 701) {
                            Runnable pendingRunnable = pendingRunnables.get(adId);
                            if (pendingRunnable != null) {
                                pendingRunnable.run();
                                pendingRunnables.remove(adId);
                            }
                        } else {
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                                callback.onResult(result.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onAdShowed() {
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The fallback is discarded without running because the ad did show.
                        Runnable pendingRunnable = pendingRunnables.get(adId);
                        if (pendingRunnable != null) {
                            pendingRunnables.remove(adId);
                        }
                        try {
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                            callback.onResult(result.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Reads the worker back from the map. That entry is the worker this
                        // listener belongs to, since entries are never replaced.
                        SensorsMustangAD.Companion.getInstance().countDailyAd(workers.get(adId));
                        SensorsMustangAD.Companion.getInstance().countTotalAd(workers.get(adId));
                        SensorsMustangAD.Companion.getInstance().reportDelayedAd(workers.get(adId), adId);
                    }

                    @Override
                    public void onRewardFinish() {
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        try {
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                            callback.onResult(result.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        try {
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                            callback.onResult(result.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStimulateFail(ErrorInfo errorInfo) {

                    }

                    @Override
                    public void onStimulateSuccess() {
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        try {
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                            callback.onResult(result.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onVideoFinish() {
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        try {
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                            callback.onResult(result.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        try {
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                            callback.onResult(result.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        try {
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                            callback.onResult(result.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The ecpm report is made after the close status has already been sent to
                        // the callback.
                        SensorsMustangAD.Companion.getInstance().reportAdEcpm(workers.get(adId), adId);
                    }

                    @Override
                    public void onAdExtraReward(a info) {

                    }
                });

                LogUtils.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                // The worker is cached only after construction, so a later loadAd for this id
                // skips building a new listener.
                workers.put(adId, worker);
            }
            worker.e1();

            return worker;
        }
        return null;
    }

    /**
     * Shows only a worker created by loadAd whose onAdLoaded has fired since the last loadAd for
     * that id. In every other case it does nothing and reports nothing.
     */
    public void showCachedAd(JSONObject jsonObject) throws JSONException {
        if (workers == null) return;
        String adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final AdWorker worker = workers.get(adId);
        if (worker != null && loadedStates.get(adId)) {
            // C1 runs on the main thread. released is checked there rather than here, so calling
            // release() after posting but before the task runs still cancels the show.
            MainThreadDispatcher.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (released) return;
                    worker.C1(activity);
                }
            }, false);
        }
    }

    /**
     * Unlike showCachedAd, this does not check loadedStates: any worker created by loadAd is
     * shown. For null JSON or an unknown id, nothing happens and the fallback is never run.
     */
    public void showAdThen(JSONObject jsonObject, Runnable showCacheNoAdRunnable) {
        if (jsonObject == null) {
            return;
        }
        if (workers == null) return;
        String adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final AdWorker worker = workers.get(adId);
        if (worker != null) {
            MainThreadDispatcher.runOnMainThread(() -> scheduleShow(adId, showCacheNoAdRunnable, worker), false);
        }
    }

    // Remembers the fallback to run if showing fails with code 701, then shows the ad.
    private void scheduleShow(String adId, Runnable showNoAdRunnable, final AdWorker worker) {
        if (released) return;
        // The fallback is stored before G1 is called, so the listener's show callbacks for this id
        // can find it.
        pendingRunnables.put(adId, showNoAdRunnable);
        worker.G1(activity, -1);
    }

    /**
     * Returns true only when the JSON holds a non-empty id with a cached worker, after calling
     * trackMGet on that worker. Returns false otherwise, including for null JSON.
     */
    public boolean tryTrackGet(JSONObject jsonObject) {
        if (jsonObject != null) {
            String adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(adId)) {
                AdWorker worker = workers.get(adId);
                if (worker != null) {
                    worker.trackMGet();
                    LogUtils.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the same lookup and return rules as tryTrackGet, but forwards to trackMPrepare.
     */
    public boolean tryTrackPrepare(JSONObject jsonObject) {
        if (jsonObject != null) {
            String adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(adId)) {
                AdWorker worker = workers.get(adId);
                if (worker != null) {
                    worker.trackMPrepare();
                    LogUtils.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }
            }
        }
        return false;
    }
}
