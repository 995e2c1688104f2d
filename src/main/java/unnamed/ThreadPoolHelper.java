/*
 * Supplies one shared executor per process. getInstance lazily builds a singleton, and getExecutor
 * lazily builds a ManagedExecutor sized from DeviceInfo.getCpuCount. That wrapper waits until the
 * first execute to create its ThreadPoolExecutor, so no threads exist before work is submitted.
 * All threads come from one factory that numbers them in creation order.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolHelper {
    private final static ThreadFactory threadFactory = new ThreadFactory() {
        // Starts at 1, so the first thread gets the suffix 1 and the next gets 2.
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            return new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + counter.getAndIncrement());
        }
    };
    private volatile ManagedExecutor executor;
    /**
     * Guards executor creation separately from the class lock that getInstance uses.
     */
    private final Byte[] lock = new Byte[0];
    private static volatile ThreadPoolHelper instance;

    private ThreadPoolHelper() {

    }

    public static ThreadPoolHelper getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolHelper.class) {
                if (instance == null) {
                    instance = new ThreadPoolHelper();
                }
            }
        }
        return instance;
    }

    public ManagedExecutor getExecutor() {
        if (executor == null) {
            synchronized (lock) {
                if (executor == null) {
                    int cpuCount = DeviceInfo.getCpuCount();
                    // With a count of 4 this gives 5 core threads, at most 9 threads, and a 30000
                    // ms keep-alive.
                    executor = new ManagedExecutor(cpuCount + 1, cpuCount * 2 + 1, 30 * 1000);
                }
            }
        }
        return executor;
    }

    public static class ManagedExecutor {
        private int corePoolSize;
        private int maximumPoolSize;
        private long keepAliveTime;

        // created lazily on the first execute call
        private volatile ThreadPoolExecutor pool;

        ManagedExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }


        /**
         * Drops only a task that is still waiting in the queue; it does nothing before the pool
         * exists or after shutdown.
         */
        public synchronized void remove(Runnable task) {
            if (task != null && pool != null && !pool.isShutdown() && !pool.isTerminated()) {
                pool.remove(task);
            }
        }

        public synchronized void execute(Runnable command) {
            if (pool == null) {
                // The queue holds 128 tasks. Threads beyond the core count start only once it is
                // full. When all threads are busy and the queue is full, the oldest queued task is
                // dropped to make room for the new one.
                pool = new ThreadPoolExecutor(corePoolSize,
                        maximumPoolSize,
                        keepAliveTime, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(128),
                        threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            pool.execute(command);
        }
    }
}
