/*
 * Both fields stay null until setConfig and setCallback are called, and are protected for
 * subclasses to use.
 */
package unnamed;

/**
 * 检查更新的任务，由 UpdateManager 创建并放到线程池执行
 */
public abstract class CheckTask implements Runnable {
    protected UpdateInfo config;
    protected CheckCallbackDispatcher callback;

    public void setConfig(UpdateInfo config) {
        this.config = config;
    }

    public void setCallback(CheckCallbackDispatcher callback) {
        this.callback = callback;
    }
}
