/*
 * Process-wide wrapper around one cached thread pool. execute and post both hand the runnable to
 * the pool, which reuses idle threads or starts new ones, so tasks do not wait behind one another.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    /**
     * A cached pool has no thread limit, so each task submitted while every thread is busy gets a
     * new thread.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Built on the first getInstance call. Class initialisation makes that creation happen once,
     * even with concurrent callers.
     */
    private static class InstanceHolder {
        private static final TaskExecutor INSTANCE = new TaskExecutor();
    }

    public static TaskExecutor getInstance() {
        long millis = System.currentTimeMillis();
        TaskExecutor ret = InstanceHolder.INSTANCE;
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1698136091576L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static void execute(Runnable runnable) {
        long millis = System.currentTimeMillis();
        getInstance().post(runnable);
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1698136091576L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void post(Runnable runnable) {
        long millis = System.currentTimeMillis();
        executor.execute(runnable);
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1698136091576L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private TaskExecutor() {
    }
}
