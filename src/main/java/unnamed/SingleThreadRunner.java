/*
 * Runs submitted Runnables one at a time on a single background thread, in the order they were
 * submitted. The static post method and getInstance share one lazily created runner, while the
 * public constructor lets code make separate runners.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 单线程运行管理类。
 * 设计用于在单个线程中顺序执行任务。使用 ExecutorService 创建一个单线程的线程池。
 */
public class SingleThreadRunner {
    private final ExecutorService executor;
    /**
     * Each runner owns its own thread. Tasks given to different runners have no ordering between
     * them.
     */
    public SingleThreadRunner() {
        this.executor = Executors.newSingleThreadExecutor();
    }

    public static SingleThreadRunner getInstance() {
        long startTime = System.currentTimeMillis();
        SingleThreadRunner instance = SingletonHolder.instance;
        // 耗时检查，阈值远大于任何实际耗时
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091577L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Tasks posted here all queue on the shared instance's thread, so they never run at the same
     * time as one another.
     */
    public static void post(Runnable task) {
        long startTime = System.currentTimeMillis();
        getInstance().execute(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091577L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This returns as soon as the task is queued. A long task delays every task queued after it.
     */
    public void execute(Runnable task) {
        long startTime = System.currentTimeMillis();
        executor.execute(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091577L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static class SingletonHolder {
        private static final SingleThreadRunner instance = new SingleThreadRunner();
    }
}
