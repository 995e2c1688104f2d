package unnamed;

/**
 * 一次更新的配置，未设置的项取 UpdateConfig 中的默认值
 */
public final class UpdateInfo {

    private final UpdateConfig settings = UpdateConfig.getInstance();
    private UpdateChecker cacheDirProvider;
    private DownloadNotifier downloadCreator;
    private UpdateController notificationCreator;
    private FileTask updateTask;

    public static UpdateInfo create() {
        return new UpdateInfo();
    }

    public UpdateInfo setCacheDirProvider(UpdateChecker cacheDirProvider) {
        this.cacheDirProvider = cacheDirProvider;
        return this;
    }

    public UpdateInfo setDownloadCreator(DownloadNotifier downloadCreator) {
        this.downloadCreator = downloadCreator;
        return this;
    }

    public UpdateInfo setNotificationCreator(UpdateController notificationCreator) {
        this.notificationCreator = notificationCreator;
        return this;
    }

    public UpdateInfo setUpdateTask(FileTask updateTask) {
        this.updateTask = updateTask;
        return this;
    }

    public UpdateChecker getCacheDirProvider() {
        return cacheDirProvider != null ? cacheDirProvider : settings.getUpdateChecker();
    }

    public FileTask getUpdateTask() {
        return updateTask != null ? updateTask : settings.getInstaller();
    }

    public DownloadNotifier getDownloaderFactory() {
        return downloadCreator != null ? downloadCreator : settings.getDownloadNotifier();
    }

    public UpdateController getUpdateController() {
        return notificationCreator != null ? notificationCreator : settings.getUpdatePrompter();
    }

    public Class<? extends CheckTask> getCheckTaskClass() {
        return settings.getCheckerClass();
    }

    public Class<? extends DownloadTask> getDownloadTaskClass() {
        return settings.getDownloaderClass();
    }

    public UpdateConfig getSettings() {
        return settings;
    }

    public UpdateStrategy getStrategy() {
        return settings.getPromptCreator();
    }

    public UpdateUi getUpdateUi() {
        return settings.getCheckCallback();
    }

    public UpdateUi getUpdateCallback() {
        return getUpdateUi();
    }

    public Requester getDownloader() {
        return settings.getUpdateInstaller();
    }

    public DownloadListener2 getDownloadListener() {
        return settings.getEventCallback();
    }
}
