/*
 * The task is cleared only after it returns normally, so a task that threw runs again on the next
 * run call. delayMillis is stored here but never read.
 */
package unnamed;

/**
 * 包装任务并做异常捕获，任务只执行一次；找不到class（NoClassDefFoundError）时不打印堆栈
 */
public class SafeRunnable implements Runnable {
    private Runnable task;
    public long delayMillis;

    public SafeRunnable(Runnable task, long delayMillis) {
        super();
        this.task = task;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            if (null != this.task) {
                this.task.run();
                this.task = null;
            }
        } catch (Throwable t) {
            if (!(t instanceof NoClassDefFoundError)) {
                t.printStackTrace();
            }
        }
    }
}
