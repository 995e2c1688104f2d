/*
 * Bundles the parts that one update run uses. Four of them can be set per instance through the
 * chained setters. Each of those getters returns the set value, or, when nothing or null was set,
 * asks the UpdateConfig singleton at that moment, so later changes to the config still apply. The
 * remaining getters always read the config.
 */
package unnamed;

/**
 * 一次更新的配置，未设置的项取 UpdateConfig 中的默认值
 */
public final class UpdateInfo {

    /**
     * Taken once at construction; every fallback goes to this same instance.
     */
    private final UpdateConfig settings = UpdateConfig.getInstance();
    private FileCreator cacheDirProvider;
    private DownloadNotifier downloadCreator;
    private UpdateController notificationCreator;
    private FileTask updateTask;

    public static UpdateInfo create() {
        return new UpdateInfo();
    }

    public UpdateInfo setCacheDirProvider(FileCreator cacheDirProvider) {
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

    public FileCreator getCacheDirProvider() {
        // Falls back to the config's getFileCreator; in the same way, getUpdateTask falls back to
        // getFileChecker, getDownloaderFactory to getDownloadNotifier and getUpdateController to
        // getUpdatePrompter.
        return cacheDirProvider != null ? cacheDirProvider : settings.getFileCreator();
    }

    public FileTask getUpdateTask() {
        return updateTask != null ? updateTask : settings.getFileChecker();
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

    /**
     * Returns the same object as getUpdateUi, which is the config's getCheckCallback.
     */
    public UpdateUi getUpdateCallback() {
        return getUpdateUi();
    }

    public InstallStrategy getInstallStrategy() {
        return settings.getUpdateInstaller();
    }

    public UpdateDownloadListener getDownloadListener() {
        return settings.getEventCallback();
    }
}
