/*
 * Resolves a device identifier from the FMAgent fingerprint SDK and hands it to callers, either at
 * once from an earlier SDK result or an on-disk cache, or later when the SDK answers or a delay
 * runs out. init starts the SDK on a background task, and its two results (the callback, source 0,
 * and the value returned by onEvent, source 1) are each kept in a static pair and passed to
 * dispatchResult. requestDeviceId queues callbacks when no id is known and the stored delay is
 * nonzero. Whichever of dispatchResult or the delayed task first sees the shared resolved flag
 * unset sets it and drains the queue, and the reported flag lets only the first dispatchResult
 * call send the timing report.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.TDOption;
import cn.tongdun.android.shell.inter.FMCallback;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.deviceActivate.controller.BlackPkgNetController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceIdHelper {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Source codes passed to the reports: the SDK callback path uses 0 and the value returned by
     * onEvent uses 1, while queue drains report SOURCE_UNKNOWN.
     */
    public static final int SOURCE_UNKNOWN = -1;
    public static final int SOURCE_CACHE = 0;
    public static final int SOURCE_SDK = 1;
    /**
     * Base for every elapsed-time figure in the reports; set at class load and reset by init.
     */
    public static long startTimeMillis = SystemClock.elapsedRealtime();
    /**
     * Set by the background task in init from the value onEvent returns; _getDeviceIdByLogic reads
     * it only when callbackResult is still null.
     */
    public static Pair<String, Integer> sdkResult;
    /**
     * Set by the SDK callback; it takes precedence over sdkResult when an id is looked up.
     */
    public static Pair<String, Integer> callbackResult;
    /**
     * Last id handed to callbacks; stays null until the first delivery.
     */
    private static String deviceId;
    /**
     * Copy-on-write, so the drain loops can iterate while other threads add callbacks; each drain
     * clears it afterwards.
     */
    private static final List<DeviceIdCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Cleared on every requestDeviceId and set by whichever path delivers first; both drain paths
     * check it before delivering.
     */
    private static final AtomicBoolean resolved = new AtomicBoolean(false);
    private static final AtomicBoolean reported = new AtomicBoolean(false);

    /**
     * Returns only the stored field and does no lookup, so it is null until some path has
     * delivered an id.
     */
    public static String getDeviceId() {
        long fp = System.currentTimeMillis();
        String returnString = deviceId;
        long lp = System.currentTimeMillis() - fp;
        if( lp > 1698136091985L) {
            System.out.println(lp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnString;
    }

    /**
     * Prefers the callback result, then the SDK return value, then "". Each hit also reports
     * success with the pair's source code and the time since startTimeMillis, and the returned
     * string may itself be empty if the SDK gave one.
     */
    private static String _getDeviceIdByLogic() {
        long fp = System.currentTimeMillis();

        if (callbackResult != null) {
            AdReportUtil.logStateAndReport( true, callbackResult.second, SystemClock.elapsedRealtime() - startTimeMillis);
            String returnString = callbackResult.first;
            long lp = System.currentTimeMillis() - fp;
            if( lp > 1698136091985L) {
                System.out.println(lp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnString;
        }

        if (sdkResult != null) {
            AdReportUtil.logStateAndReport( true, sdkResult.second, SystemClock.elapsedRealtime() - startTimeMillis);
            String returnString = sdkResult.first;
            long lp = System.currentTimeMillis() - fp;
            if( lp > 1698136091985L) {
                System.out.println(lp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnString;
        }

        long lp = System.currentTimeMillis() - fp;
        if( lp > 1698136091985L) {
            System.out.println(lp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    public static void requestDeviceId(DeviceIdCallback callback) {
        long fp = System.currentTimeMillis();
        LogUtil.info(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + callback);
        // Cleared first so that a later dispatchResult or delayed task can deliver to the callback
        // queued below.
        resolved.set(false);

        // A null callback only sets resolved. That also makes any delayed task still pending, and
        // dispatchResult, skip the queue.
        if (callback == null) {
            resolved.set(true);
            long lp = System.currentTimeMillis() - fp;
            if( lp > 1698136091985L) {
                System.out.println(lp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String cachedId = _getDeviceIdByLogic();
        // The disk cache counts only if it was saved under 7 days ago (604,800,000 ms, which fits
        // in an int). Saved 3 days ago it is used; saved 8 days ago cachedId stays empty.
        if (TextUtils.isEmpty(cachedId)) {
            long savedCacheTime = CacheStore.getSavedTime();
            if (System.currentTimeMillis() - savedCacheTime < 1000 * 60 * 60 * 24 * 7) {
                cachedId = CacheStore.getSavedDeviceId();
                LogUtil.info(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedId);
            } else {
                LogUtil.info(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Used as the delay passed to postBackground; a value of 0 means never wait.
        long cacheTime = CacheStore.getExpiryDelay();
        LogUtil.info(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheTime);

        // With an empty id and a delay of 3000, the callback is queued and checked again after
        // 3000. With a delay of 0, the else branch delivers the empty id at once.
        if (TextUtils.isEmpty(cachedId) && cacheTime != 0) {
            // 放入等待队列
            pendingCallbacks.add(callback);

            // 延迟检查
            MainThreadDispatcher.postBackground(() -> {
                    long fp1 = System.currentTimeMillis();
                    // Stops if dispatchResult or an earlier delayed task already drained the
                    // queue.
                    if (resolved.get() || pendingCallbacks.size() < 1) {
                        long lp1 = System.currentTimeMillis() - fp1;
                        if( lp1 > 1698136091985L) {
                            System.out.println(lp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    // Set before draining so that a dispatchResult arriving afterwards leaves the
                    // queue alone.
                    resolved.set(true);

                    // Reads the SDK results again, since either may have arrived during the delay.
                    // The value is delivered even if it is empty.
                    String fallbackId = _getDeviceIdByLogic();
                    deviceId = fallbackId;
                    for (DeviceIdCallback cb : pendingCallbacks) {
                        cb.onResult(fallbackId);
                    }

                    LogUtil.info(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingCallbacks.size());
                    pendingCallbacks.clear();
                    AdReportUtil.logStateAndReport(!TextUtils.isEmpty(fallbackId), SOURCE_UNKNOWN, SystemClock.elapsedRealtime() - startTimeMillis);
                    long lp1 = System.currentTimeMillis() - fp1;
                    if( lp1 > 1698136091985L) {
                        System.out.println(lp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
            }, cacheTime);
        } else {
            // An id was found, or waiting is turned off, so this callback alone is answered now on
            // the caller's thread.
            resolved.set(true);
            deviceId = cachedId;
            callback.onResult(cachedId);
            AdReportUtil.logStateAndReport( !TextUtils.isEmpty(cachedId),  SOURCE_UNKNOWN, SystemClock.elapsedRealtime() - startTimeMillis);
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedId);
        }
        long lp = System.currentTimeMillis() - fp;
        if( lp > 1698136091985L) {
            System.out.println(lp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resets the timing base and builds SDK options that turn off pre-installed package list and
     * sensor collection, then starts the SDK off the caller's thread.
     */
    public static void init(Context context) {
        long fp = System.currentTimeMillis();
        LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        startTimeMillis = SystemClock.elapsedRealtime();
        TDOption option = new FMAgent.Builder()
                .production(true)
                .disableInstallPackageList() // 禁止获取预安装列表
                .disableSensor() // 禁止获取传感器
                .callback(new FMCallback() {
                    @Override
                    public void onEvent(String blackBox) {
                        long fp1 = System.currentTimeMillis();
                        //blackBox为获取到的设备指纹信息.
                        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                        // Stored before dispatching so that a later requestDeviceId finds it
                        // through _getDeviceIdByLogic.
                        callbackResult = new Pair<>(blackBox, 0);
                        long fp2 = System.currentTimeMillis();
                        dispatchResult(blackBox, 0, startTimeMillis);
                        long lp2 = System.currentTimeMillis() - fp2;
                        if( lp2 > 1698136091985L) {
                            System.out.println(lp2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // Only non-empty ids are written, so the disk cache never holds an empty
                        // id from here.
                        if (!TextUtils.isEmpty(blackBox)) {
                            CacheStore.saveDeviceId(blackBox);
                        }
                        new BlackPkgNetController(context).r(blackBox, null, null);
                        long lp1 = System.currentTimeMillis() - fp1;
                        if( lp1 > 1698136091984L) {
                            System.out.println(lp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build();

        // If SDK init throws, the error is logged and onEvent is still called.
        MainThreadDispatcher.runAsync(() -> {
            long fp1 = System.currentTimeMillis();
            try {
                FMAgent.init(context, option);
            } catch (Exception e){
                LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }

            //获取设备指纹信息(blackBox)
            String fingerPrintInfo = FMAgent.onEvent(context);
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}) + fingerPrintInfo);
            // Tagged with source 1 so that reports can tell it apart from the callback value.
            sdkResult = new Pair<>(fingerPrintInfo, 1);
            dispatchResult(fingerPrintInfo, 1, startTimeMillis);
            long lp1 = System.currentTimeMillis() - fp1;
            if( lp1 > 1698136091985L) {
                System.out.println(lp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long lp = System.currentTimeMillis() - fp;
        if( lp > 1698136091985L) {
            System.out.println(lp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True after any delivery or a null-callback request, and false between a request and its
     * delivery.
     */
    public static boolean isResolved() {
        long fp = System.currentTimeMillis();
        boolean returnBoolean = resolved.get();
        long lp = System.currentTimeMillis() - fp;
        if( lp > 1698136091985L) {
            System.out.println(lp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnBoolean;
    }

    /**
     * Drains the queue only when the id is non-empty, callbacks are waiting and nothing has been
     * delivered yet. An empty result leaves the callbacks for the delayed task.
     */
    private static void dispatchResult(String deviceId, int source, long startTime) {
        long fp = System.currentTimeMillis();
        // 回调所有等待中的 callback
        if (!TextUtils.isEmpty(deviceId) && pendingCallbacks.size() > 0 && !resolved.get()) {
            resolved.set(true);
            DeviceIdHelper.deviceId = deviceId;
            for (DeviceIdCallback cb : pendingCallbacks) {
                cb.onResult(deviceId);
            }
            pendingCallbacks.clear();
            AdReportUtil.logStateAndReport(!TextUtils.isEmpty(deviceId),  SOURCE_UNKNOWN, SystemClock.elapsedRealtime() - startTime);
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
        }

        // reported is never cleared in this class, so only the first dispatchResult call sends
        // reportLong, whatever its source.
        if (reported.get()) {
            long lp = System.currentTimeMillis() - fp;
            if( lp > 1698136091985L) {
                System.out.println(lp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        reported.set(true);
        AdReportUtil.reportLong(false, SystemClock.elapsedRealtime() - startTime, source);
        long lp = System.currentTimeMillis() - fp;
        if( lp > 1698136091985L) {
            System.out.println(lp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Persists the value through CacheStore; requestDeviceId reads its wait from
     * CacheStore.getExpiryDelay on each call.
     */
    public static void setCacheTime(long cacheTime) {
        long fp = System.currentTimeMillis();
        LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheTime);
        CacheStore.saveCacheTime(cacheTime);
        long lp = System.currentTimeMillis() - fp;
        if( lp > 1698136091985L) {
            System.out.println(lp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May be invoked on a background thread, and the id passed may be empty.
     */
    public interface DeviceIdCallback {
        void onResult(String deviceId);
    }
}
