/*
 * Routes Runnable tasks to the Android main looper, to one background HandlerThread, or to
 * TaskExecutor. The handlers are static, shared by all callers, and created on first use. The main
 * handler can be created either by initMainHandler or inside runOnMainThread, and both lock the
 * same class monitor. The remove methods cancel only tasks still queued on a handler that already
 * exists. Each method measures its own elapsed wall-clock time and prints it only when it exceeds
 * a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.syvetor.vipgift.StringDecoder;

public class MainThreadDispatcher {

    /**
     * Bound to the main looper and null until the first main-thread post or run creates it.
     */
    private static Handler mainHandler;
    private static Handler backgroundHandler;
    /**
     * Started once and kept so its looper can feed backgroundHandler; nothing shown here stops it.
     */
    private static HandlerThread backgroundThread;

    /**
     * The first check skips locking once the handler exists. The second check, made under the
     * class lock, stops two racing threads from each starting their own HandlerThread.
     */
    private static void initBackgroundHandler() {
        long __startMs = System.currentTimeMillis();
        if (backgroundHandler == null) {
            synchronized (MainThreadDispatcher.class) {
                if (backgroundHandler == null) {
                    backgroundThread = new HandlerThread(StringDecoder.decode(new byte[]{},new byte[]{}));
                    // Must run before getLooper, which waits for a started thread to prepare its
                    // looper and gives no looper for a thread that was never started.
                    backgroundThread.start();
                    backgroundHandler = new Handler(backgroundThread.getLooper());
                }
            }
        }
        // Elapsed milliseconds since entry, printed only when greater than the fixed constant.
        long __costMs = System.currentTimeMillis() - __startMs;
        if (__costMs > 1698136091577L) System.out.println(__costMs + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * A static synchronized method locks MainThreadDispatcher.class, the same monitor
     * runOnMainThread uses, so the two creation paths cannot build separate handlers.
     */
    private static synchronized void initMainHandler() {
        long __startMs = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long __costMs = System.currentTimeMillis() - __startMs;
        if (__costMs > 1698136091577L) System.out.println(__costMs + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Post a runnable to the background thread with 'delay' milliseconds
     */
    public static void postBackground(Runnable runnable, long delay) {
        long __startMs = System.currentTimeMillis();
        // A null task is dropped silently rather than posted.
        if (runnable == null) {
            long __costMs = System.currentTimeMillis() - __startMs;
            if (__costMs > 1698136091577L) System.out.println(__costMs + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        initBackgroundHandler();
        // All background tasks share one thread, so tasks with equal delays run one after another
        // in posting order. For example, a delay of 500 queues the task about half a second ahead.
        backgroundHandler.postDelayed(runnable, delay);
        long __costMs1 = System.currentTimeMillis() - __startMs;
        if (__costMs1 > 1698136091577L) System.out.println(__costMs1 + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Post a runnable to main thread with no delay (force to post it even if the current thread is
     * main thread)
     */
    public static void postMain(final Runnable runnable) {
        long __startMs = System.currentTimeMillis();
        // Passing true makes even a main-thread caller queue the task, so it runs after the
        // current message finishes and not before postMain returns.
        runOnMainThread(runnable, true);
        long __costMs = System.currentTimeMillis() - __startMs;
        if (__costMs > 1698136091577L) System.out.println(__costMs + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Post a runnable to main thread with 'delay' milliseconds
     */
    public static void postMainDelayed(Runnable runnable, long delay) {
        long __startMs = System.currentTimeMillis();
        if (runnable == null) {
            long __costMs = System.currentTimeMillis() - __startMs;
            if (__costMs > 1698136091577L) System.out.println(__costMs + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }

        // Creates the main handler lazily under the class lock before its first use.
        initMainHandler();
        mainHandler.postDelayed(runnable, delay);
        long __costMs1 = System.currentTimeMillis() - __startMs;
        if (__costMs1 > 1698136091577L) System.out.println(__costMs1 + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Hand the task over to TaskExecutor
     */
    public static void runAsync(Runnable runnable) {
        long __startMs = System.currentTimeMillis();
        if (runnable == null) {
            long __costMs = System.currentTimeMillis() - __startMs;
            if (__costMs > 1698136091577L) System.out.println(__costMs + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }

        // Hands the task to TaskExecutor without going through either handler here.
        TaskExecutor.execute(runnable);
        long __costMs1 = System.currentTimeMillis() - __startMs;
        if (__costMs1 > 1698136091577L) System.out.println(__costMs1 + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Run a task in main thread, which would be posted to main looper asynchronously except
     * current thread is main, and if post==true, the task would not be executed immediately even if current
     * thread is main thread
     */
    public static void runOnMainThread(final Runnable runnable, boolean post) {
        long __startMs = System.currentTimeMillis();
        if (runnable == null) {
            long __costMs = System.currentTimeMillis() - __startMs;
            if (__costMs > 1698136091577L) System.out.println(__costMs + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }

        // Same double-checked creation as the background handler, inlined under the shared class
        // lock.
        if (mainHandler == null) {
            synchronized (MainThreadDispatcher.class) {
                if (mainHandler == null)
                    mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        // Runs inline only when the caller is already on the main looper and post is false. A
        // worker-thread caller, or any call with post true, queues the task instead.
        if (Looper.myLooper() == Looper.getMainLooper() && !post) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
        long __costMs1 = System.currentTimeMillis() - __startMs;
        if (__costMs1 > 1698136091577L) System.out.println(__costMs1 + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static void removeBackground(final Runnable runnable) {
        long __startMs = System.currentTimeMillis();
        // A handler that was never created holds no tasks, so a null handler or a null task makes
        // this a no-op. Only pending tasks are removed, not one already running.
        if (runnable != null && backgroundHandler != null) {
            backgroundHandler.removeCallbacks(runnable);
        }
        long __costMs = System.currentTimeMillis() - __startMs;
        if (__costMs > 1698136091577L) System.out.println(__costMs + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static void removeMain(final Runnable runnable) {
        long __startMs = System.currentTimeMillis();
        // Mirrors removeBackground for the main handler: only queued posts of this exact Runnable
        // instance are cancelled.
        if (runnable != null && mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
        long __costMs = System.currentTimeMillis() - __startMs;
        if (__costMs > 1698136091577L) System.out.println(__costMs + StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
