/*
 * The run body is left to subclasses. The setters only fill the protected fields those subclasses
 * read, and nothing here checks that all three were set.
 */
package unnamed;

/**
 * 下载apk的任务，由 UpdateManager 创建并放到线程池执行
 */
public abstract class DownloadTask implements Runnable {
    protected Update param;
    protected UpdateInfo config;
    protected DownloadCallbackDispatcher callback;

    public void setParam(Update param) {
        this.param = param;
    }

    public void setConfig(UpdateInfo config) {
        this.config = config;
    }

    public void setCallback(DownloadCallbackDispatcher callback) {
        this.callback = callback;
    }
}
