/*
 * Bridges FileDownloader callbacks to a TaskStatusHelper that shows per-task status and progress.
 * On pending, a handler from the subclass's createTaskHandler is registered with the helper before
 * the status is shown; started and retry refresh the status, and progress pushes byte counts.
 * Completed, error and paused go through onTaskUpdated, which shows the final status, removes the
 * handler from the helper and cancels it unless isHandled returns true. shouldIgnore lets a
 * subclass drop tasks from every path.
 */
package unnamed;

public abstract class DownloadTaskListener extends com.liulishuo.filedownloader.FileDownloadListener {
    private final TaskStatusHelper taskHelper;

    public DownloadTaskListener(TaskStatusHelper helper) {

        // Every path below calls the helper, so a null one is rejected here instead of failing
        // later.
        if (helper == null) {
            throw new IllegalArgumentException("helper must not be null!");
        }

        taskHelper = helper;
    }

    @Override
    protected void blockComplete(com.liulishuo.filedownloader.BaseDownloadTask task) {
        // NO-OP
    }

    @Override
    protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
        onTaskUpdated(task);
    }

    @Override
    protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
        onTaskUpdated(task);
    }

    @Override
    protected void paused(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
        onTaskUpdated(task);
    }

    @Override
    protected void pending(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // The handler is registered first, so the helper already holds it when the status is
        // shown.
        releaseTask(task);
        updateStatus(task);
    }

    @Override
    protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
        updateProgress(task, soFarBytes, totalBytes);
    }

    @Override
    protected void retry(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e, int soFarBytes, int totalBytes) {
        // The base class runs first, then the status is refreshed for the new attempt.
        super.retry(task, e, soFarBytes, totalBytes);
        updateStatus(task);
    }

    @Override
    protected void started(com.liulishuo.filedownloader.BaseDownloadTask task) {
        super.started(task);

        updateStatus(task);
    }

    @Override
    protected void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {
        // NO-OP
    }

    /**
     * 按任务ID查找运行中的任务，并为其登记处理程序.
     *
     * @param id 任务ID，为0时忽略
     */
    public void removeTaskById(int id) {
        // Id 0 is treated as no task and skipped.
        if (id == 0) {
            return;
        }

        // Only tasks still in FileDownloadList are found; a running one gets a fresh handler
        // through releaseTask, and an unknown id does nothing.
        com.liulishuo.filedownloader.BaseDownloadTask.IRunningTask task = com.liulishuo.filedownloader.FileDownloadList
                .getImpl()
                .get(id);

        if (task != null) {
            releaseTask(task.getOrigin());
        }
    }

    /**
     * 为任务创建处理程序并登记到 helper.
     *
     * @param task 目标任务
     */
    public void releaseTask(com.liulishuo.filedownloader.BaseDownloadTask task) {

        if (shouldIgnore(task)) {
            return;
        }

        ProgressNotification handler = createTaskHandler(task);

        // createTaskHandler may return null, in which case nothing is added to the helper.
        if (handler != null) {
            taskHelper.add(handler);
        }
    }

    /**
     * 为目标任务创建一个任务处理程序.
     *
     * @param task 目标任务
     * @return 任务处理程序
     */
    protected abstract ProgressNotification createTaskHandler(com.liulishuo.filedownloader.BaseDownloadTask task);

    public void onTaskUpdated(com.liulishuo.filedownloader.BaseDownloadTask task) {

        if (shouldIgnore(task)) {
            return;
        }

        int id = task.getId();
        int status = task.getStatus();

        taskHelper.showIndeterminate(id, status);

        // The handler is removed whatever happens next; isHandled only decides whether cancel is
        // also called.
        ProgressNotification progressNotification = taskHelper.remove(id);

        boolean handled = isHandled(task, progressNotification);

        // A task with no registered handler stops here with only its status shown.
        if (handled || progressNotification == null) {
            return;
        }

        progressNotification.cancel();
    }

    /**
     * 检查任务是否应该被忽略.
     *
     * @param task 目标任务
     * @return True表示应该忽略，否则False
     */
    protected boolean shouldIgnore(com.liulishuo.filedownloader.BaseDownloadTask task) {
        return false;
    }

    /**
     * 返回 true 时，任务更新后不再调用处理程序的 cancel.
     *
     * @param task 目标任务
     * @param handler 任务处理程序
     * @return 如果处理则为True，否则为False
     */
    protected boolean isHandled(com.liulishuo.filedownloader.BaseDownloadTask task, ProgressNotification handler) {
        return false;
    }

    public TaskStatusHelper getHelper() {
        return taskHelper;
    }

    public void updateStatus(com.liulishuo.filedownloader.BaseDownloadTask task) {
        if (shouldIgnore(task)) {
            return;
        }
        taskHelper.showIndeterminate(task.getId(), task.getStatus());
    }

    public void updateProgress(com.liulishuo.filedownloader.BaseDownloadTask task, int sofar, int total) {
        if (shouldIgnore(task)) {
            return;
        }
        // The byte counts come from the task itself through getSmallFileSoFarBytes and
        // getSmallFileTotalBytes.
        taskHelper.showProgress(task.getId(), task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
    }

}
