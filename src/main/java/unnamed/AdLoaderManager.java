/*
 * Fans ad load and prefetch requests out to a fixed list of six ad sources, with one task per
 * source submitted to TaskExecutor. A lazily created singleton owns the list. loadAll hands the
 * caller's loader to every source, while prefetchAll installs a result listener on every source.
 * Either way, each status a source reports is forwarded to DeviceActivateManager.updateStatus
 * together with that source's own getStatus value. Every entry point also times itself and prints
 * the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.deviceActivate.DeviceActivateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告加载调度，将加载与预加载分发给各个广告提供者
 */
public class AdLoaderManager implements AdLoadScheduler {
    /**
     * Filled only in the constructor and iterated by both fan-out methods, so the order here is
     * the order in which tasks are submitted.
     */
    private final List<AdSourceLoader> providers = new ArrayList<>();

    private AdLoaderManager() {
        // The first source is the shared AdEcpmTracker instance; the other five are fresh objects
        // created for this manager.
        providers.add(AdEcpmTracker.getInstance());
        providers.add(new EcpmTracker());
        providers.add(new AdStatsTracker());
        providers.add(new EcpmPriceReporter());
        providers.add(new ShowCounter());
        providers.add(new CountTracker());
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and the JVM's
     * class initialization guarantees that happens once even under concurrent first calls.
     */
    private static class SingletonHolder {
        private static final AdLoaderManager INSTANCE = new AdLoaderManager();
    }

    /**
     * 单例
     */
    public static AdLoaderManager getInstance() {
        long startTime = System.currentTimeMillis();
        AdLoaderManager instance = SingletonHolder.INSTANCE;
        // 耗时超过阈值时输出日志
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091893L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 调度新广告加载流程
     */
    private void loadAd(AdSourceLoader source, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The callback is timed on its own, separately from the load call, because it runs
        // whenever the source reports a status.
        source.load(loader, status -> {
            long callbackStartTime = System.currentTimeMillis();
            DeviceActivateManager.getInstance().updateStatus(
                    source.getStatus(),
                    status
            );
            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
            if (callbackElapsed > 1698136091892L) {
                System.out.println(callbackElapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091893L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调度广告后台缓存流程
     */
    private void prefetch(AdSourceLoader source) {
        long startTime = System.currentTimeMillis();
        // This only installs the listener and starts no load here, so updates reach
        // DeviceActivateManager whenever the source reports on its own.
        source.setResultListener(status -> {
            long callbackStartTime = System.currentTimeMillis();
            DeviceActivateManager.getInstance().updateStatus(
                    source.getStatus(),
                    status
            );
            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
            if (callbackElapsed > 1698136091892L) {
                System.out.println(callbackElapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091893L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prefetchAll() {
        long startTime = System.currentTimeMillis();
        for (AdSourceLoader provider : providers) {
            // The loop variable is captured fresh on each iteration, so each task is bound to its
            // own provider.
            TaskExecutor.execute(() -> {
                prefetch(provider);
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091893L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAll(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null loader schedules nothing, but the method still passes through its elapsed-time
        // check before returning.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091893L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdSourceLoader provider : providers) {
            TaskExecutor.execute(() -> {
                loadAd(provider, loader);
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091893L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
