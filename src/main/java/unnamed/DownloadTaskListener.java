package unnamed;

public abstract class DownloadTaskListener extends com.liulishuo.filedownloader.l {
    private final TaskStatusHelper taskHelper;

    public DownloadTaskListener(TaskStatusHelper helper) {

        if (helper == null) {
            throw new IllegalArgumentException("helper must not be null!");
        }

        taskHelper = helper;
    }

    @Override
    protected void a(com.liulishuo.filedownloader.a task) {
        // NO-OP
    }

    @Override
    protected void b(com.liulishuo.filedownloader.a task) {
        onTaskUpdated(task);
    }

    @Override
    protected void d(com.liulishuo.filedownloader.a task, Throwable e) {
        onTaskUpdated(task);
    }

    @Override
    protected void f(com.liulishuo.filedownloader.a task, int soFarBytes, int totalBytes) {
        onTaskUpdated(task);
    }

    @Override
    protected void g(com.liulishuo.filedownloader.a task, int soFarBytes, int totalBytes) {
        releaseTask(task);
        updateStatus(task);
    }

    @Override
    protected void h(com.liulishuo.filedownloader.a task, int soFarBytes, int totalBytes) {
        updateProgress(task, soFarBytes, totalBytes);
    }

    @Override
    protected void i(com.liulishuo.filedownloader.a task, Throwable e, int soFarBytes, int totalBytes) {
        super.i(task, e, soFarBytes, totalBytes);
        updateStatus(task);
    }

    @Override
    protected void j(com.liulishuo.filedownloader.a task) {
        super.j(task);

        updateStatus(task);
    }

    @Override
    protected void k(com.liulishuo.filedownloader.a task) {
        // NO-OP
    }

    /**
     * 按任务ID查找运行中的任务，并为其登记处理程序.
     *
     * @param id 任务ID，为0时忽略
     */
    public void removeTaskById(int id) {
        if (id == 0) {
            return;
        }

        com.liulishuo.filedownloader.a.b task = com.liulishuo.filedownloader.k
                .j()
                .h(id);

        if (task != null) {
            releaseTask(task.t());
        }
    }

    /**
     * 为任务创建处理程序并登记到 helper.
     *
     * @param task 目标任务
     */
    public void releaseTask(com.liulishuo.filedownloader.a task) {

        if (shouldIgnore(task)) {
            return;
        }

        ProgressNotification handler = createTaskHandler(task);

        if (handler != null) {
            taskHelper.a(handler);
        }
    }

    /**
     * 为目标任务创建一个任务处理程序.
     *
     * @param task 目标任务
     * @return 任务处理程序
     */
    protected abstract ProgressNotification createTaskHandler(com.liulishuo.filedownloader.a task);

    public void onTaskUpdated(com.liulishuo.filedownloader.a task) {

        if (shouldIgnore(task)) {
            return;
        }

        int id = task.getId();
        int status = task.getStatus();

        taskHelper.g(id, status);

        ProgressNotification progressNotification = taskHelper.f(id);

        boolean handled = isHandled(task, progressNotification);

        if (handled || progressNotification == null) {
            return;
        }

        progressNotification.cancel2();
    }

    /**
     * 检查任务是否应该被忽略.
     *
     * @param task 目标任务
     * @return True表示应该忽略，否则False
     */
    protected boolean shouldIgnore(com.liulishuo.filedownloader.a task) {
        return false;
    }

    /**
     * 返回 true 时，任务更新后不再调用处理程序的 cancel2.
     *
     * @param task 目标任务
     * @param handler 任务处理程序
     * @return 如果处理则为True，否则为False
     */
    protected boolean isHandled(com.liulishuo.filedownloader.a task, ProgressNotification handler) {
        return false;
    }

    public TaskStatusHelper getHelper() {
        return taskHelper;
    }

    public void updateStatus(com.liulishuo.filedownloader.a task) {
        if (shouldIgnore(task)) {
            return;
        }
        taskHelper.g(task.getId(), task.getStatus());
    }

    public void updateProgress(com.liulishuo.filedownloader.a task, int sofar, int total) {
        if (shouldIgnore(task)) {
            return;
        }
        taskHelper.h(task.getId(), task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
    }

}
