/*
 * Provides one shared static thread pool for Runnables and AsyncTasks.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池
 */
public class ThreadPools {

    private static ExecutorService executor;

    static {
        // With 4 processors the pool keeps 4 core threads and grows to 9, and idle extra threads
        // end after 20 seconds. A SynchronousQueue holds no tasks, so when all 9 threads are busy
        // CallerRunsPolicy runs the task on the caller's thread.
        int coreSize = Runtime.getRuntime().availableProcessors();
        executor = new ThreadPoolExecutor(coreSize, coreSize * 2 + 1,
                20, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), new ThreadPoolExecutor.CallerRunsPolicy());
    }


    public static void execute(Runnable runnable) {
        // Exceptions from submitting, such as a null runnable, are printed rather than thrown.
        try {
            executor.execute(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <Params, Progress, Result> void executeAsyncTask(
            AsyncTask<Params, Progress, Result> task, Params... params) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(executor, params);
        } else {
            task.execute(params);
        }
    }

}
