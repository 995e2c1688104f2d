/*
 * Remembers apps whose ad was clicked but which were not yet installed, keeps that set in MMKV,
 * and polls on its own handler thread until each app is installed or expires. trackApp adds a
 * record through insertPendingApp, which calls scheduleCheck. The scheduled task runs
 * checkPendingApps, which reports an install statistic for apps now present, drops installed and
 * expired entries, saves the map in the background and reposts itself while entries remain.
 * resumeChecks restarts polling for entries that the constructor restored. The map is the shared
 * state, and the methods that change or serialize it are synchronized on the singleton.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.telmeno.core.base.utils.MmkvHelper;

public class PendingAppTracker {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pendingAppsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keyed by package name, so tracking the same package again replaces the earlier entry and its
     * timestamp.
     */
    private final Map<String, PendingAppInfo> pendingApps = new HashMap<>();
    /**
     * Read once in the constructor and rewritten as a whole by savePendingApps.
     */
    private final MMKV store = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Holds one Runnable and a Handler on its own looper. The handler exists only after
     * ensureStarted, so rescheduleDelayed must not run before that.
     */
    private static class DelayedTaskThread extends HandlerThread {
        private final Runnable task;
        private Handler handler;

        public DelayedTaskThread(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        private void rescheduleDelayed(long delay) {
            long a = System.currentTimeMillis();
            // Clearing every queued message first keeps at most one check pending, so a new
            // schedule replaces an earlier one rather than adding to it.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delay);
            long b = System.currentTimeMillis();
            if (b - a > 1698136091734L){
                System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void ensureStarted() {
            long a = System.currentTimeMillis();
            // Thread.start throws if it is called twice, so this relies on scheduleCheck creating
            // and starting the thread only once. getLooper then waits until the looper is ready.
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long b = System.currentTimeMillis();
            if (b - a > 1698136091734L){
                System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private DelayedTaskThread taskThread;

    /**
     * The holder defers building the instance, and with it the MMKV read, until getInstance is
     * first called. Class initialization makes that happen once.
     */
    private static class InstanceHolder {
        private static final PendingAppTracker instance = new PendingAppTracker();
    }

    public static PendingAppTracker getInstance() {
        long a = System.currentTimeMillis();
        PendingAppTracker pendingAppTracker = InstanceHolder.instance;
        long b = System.currentTimeMillis();
        if (b - a > 1698136091734L){
            System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pendingAppTracker;
    }

    /**
     * Runs on the task thread. Being synchronized with insertPendingApp and savePendingApps keeps
     * the map from changing while it is iterated or serialized.
     */
    private synchronized void checkPendingApps() {
        long a = System.currentTimeMillis();
        if (pendingApps.isEmpty()) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b = System.currentTimeMillis();
            if (b - a > 1698136091735L){
                System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String tag = logTag;
        LogUtil.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (AdCoreConfig.isDebugMode()){
            LogUtil.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingApps);
        }
        Iterator<String> pendingIter = pendingApps.keySet().iterator();
        // Keys are collected here and removed after the loop, because removing them from the map
        // during key iteration would break the iterator.
        List<String> removeList = new ArrayList<>();
        while (pendingIter.hasNext()) {
            String packageName = pendingIter.next();
            PendingAppInfo appInfo = pendingApps.get(packageName);
            // Expiry is checked before installation, so an expired entry is dropped without any
            // install report even if the app is now present.
            if (appInfo.isExpired()) {
                LogUtil.info(logTag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeList.add(packageName);
            } else {
                if (AppUtils.isAppInstalled(packageName)) {
                    LogUtil.info(logTag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String beanJson = appInfo.getBeanJson();
                    // A null bean JSON skips the report, but the entry is still removed below.
                    if (beanJson != null) {
                        StatisticsAdBean b2 = GsonUtils.fromJson(beanJson, StatisticsAdBean.class);
                        // The bean is rebuilt from the JSON stored at insert time; marking it
                        // installed before reporting turns the stored click into an install
                        // statistic.
                        b2.setInstall(true);
                        AdStatisticsReporter.reportAdClickStat(b2);
                    }
                    removeList.add(packageName);
                    continue;
                }
                LogUtil.info(logTag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        for (String removePackage : removeList) {
            pendingApps.remove(removePackage);
        }
        // The save runs on TaskExecutor, and savePendingApps takes the same lock, so it serializes
        // the map as it stands when it runs.
        saveInBackground();
        if (!pendingApps.isEmpty()) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A delay of 60000 ms puts the next check one minute later while any app is still
            // pending. An empty map leaves no check queued until scheduleCheck runs again.
            taskThread.rescheduleDelayed(60000L);
        } else {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long b = System.currentTimeMillis();
        if (b - a > 1698136091735L){
            System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private synchronized void savePendingApps() {
        long a = System.currentTimeMillis();
        // The whole map is written as one JSON string, so each save replaces the stored set.
        String pendingAppsJson = GsonUtils.toJson(pendingApps);
        store.encode(pendingAppsKey, pendingAppsJson);
        long b = System.currentTimeMillis();
        if (b - a > 1698136091735L){
            System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private synchronized void insertPendingApp(AdClickRecord record) {
        long a = System.currentTimeMillis();
        PendingAppInfo appInfo = new PendingAppInfo();
        String packageName = record.getPackageName();
        // An app already installed at click time is not tracked, so no install report is made for
        // it.
        if (AppUtils.isAppInstalled(packageName)) {
            LogUtil.info(logTag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b = System.currentTimeMillis();
            if (b - a > 1698136091734L){
                System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        appInfo.setPackageName(packageName);
        appInfo.setTimestamp(record.getTimestamp());
        // The bean is kept as JSON so the entry can be serialized with the map and rebuilt later
        // in checkPendingApps.
        appInfo.setBeanJson(GsonUtils.toJson(record.bean));
        pendingApps.put(packageName, appInfo);
        scheduleCheck();
        long b = System.currentTimeMillis();
        if (b - a > 1698136091734L){
            System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void scheduleCheck() {
        long a = System.currentTimeMillis();
        // The thread is created on the first schedule and reused after that.
        if (taskThread == null) {
            Runnable runnable = () -> {
                checkPendingApps();
            };
            taskThread = new DelayedTaskThread(runnable);
            taskThread.ensureStarted();
        }

        if (!pendingApps.isEmpty()) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A delay of 0 runs a check as soon as the task thread is free, replacing any
            // one-minute check already queued.
            taskThread.rescheduleDelayed(0);
        }
        long b = System.currentTimeMillis();
        if (b - a > 1698136091735L){
            System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveInBackground() {
        long a = System.currentTimeMillis();
        TaskExecutor.getInstance().post(() -> {
            savePendingApps();
        });
        long b = System.currentTimeMillis();
        if (b - a > 1698136091735L){
            System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resumeChecks() {
        long a = System.currentTimeMillis();
        // Both public entry points do nothing when the config turns resume checks off.
        if (!AdCoreConfig.getConfig().isResumeCheckEnabled()) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b = System.currentTimeMillis();
            if (b - a > 1698136091734L){
                System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Polling only starts when entries exist, such as ones the constructor restored from MMKV.
        if (pendingApps.isEmpty()) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b = System.currentTimeMillis();
            if (b - a > 1698136091734L){
                System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        scheduleCheck();
        long b = System.currentTimeMillis();
        if (b - a > 1698136091734L){
            System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackApp(AdClickRecord record) {
        long a = System.currentTimeMillis();
        if (!AdCoreConfig.getConfig().isResumeCheckEnabled()) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b = System.currentTimeMillis();
            if (b - a > 1698136091734L){
                System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null record is ignored.
        if (record == null) {
            long b = System.currentTimeMillis();
            if (b - a > 1698136091734L){
                System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        insertPendingApp(record);
        long b = System.currentTimeMillis();
        if (b - a > 1698136091734L){
            System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private PendingAppTracker() {
        // Restores the set saved earlier. A missing or empty string, or JSON that parses to null,
        // leaves the map empty.
        String pendingAppsJson = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(pendingAppsJson)) {
            // The TypeToken keeps the generic map type, so Gson rebuilds PendingAppInfo values
            // instead of plain maps.
            Type type = new TypeToken<Map<String, PendingAppInfo>>() {
            }.getType();
            Map<String, PendingAppInfo> pendingAppMap = GsonUtils.fromJson(pendingAppsJson, type);
            if (pendingAppMap != null) {
                this.pendingApps.putAll(pendingAppMap);
            }
        }
    }

}
