/*
 * Holds the components the update library uses to check, download, prompt and install. Setters
 * store a component and return this so calls can be chained. Most getters build a default from the
 * library's impl package on first access and cache it, so a setter called afterwards still
 * replaces it, and setting null brings the default back on the next get. The check entity and
 * parser have no default and throw instead, while the check and event callbacks simply return null
 * when unset. getInstance shares one lazily created object, while create returns a separate one.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UpdateConfig {

    private static UpdateConfig instance;

    /**
     * 设置工具包调试标记
     *
     * @param isDebug 是否调试
     */
    public static void setDebug(boolean isDebug) {
        // The value is assigned to a static field, so it applies process-wide and not per config.
        org.lzh.framework.updatepluginlib.util.b.b = isDebug;
    }

    public static UpdateConfig create() {
        return new UpdateConfig();
    }

    public static UpdateConfig getInstance() {
        // Created on first request and reused for every later call.
        if (instance == null) {
            instance = new UpdateConfig();
        }
        return instance;
    }

    private FileCreator fileCreator;
    private UpdateController updatePrompter;
    private InstallStrategy updateInstaller;
    private AdFilter updateChecker;
    private UpdateParser updateParser;
    private UpdateStrategy promptCreator;

    public UpdateConfig setFileCreator(FileCreator fileCreator) {
        this.fileCreator = fileCreator;
        return this;
    }

    public UpdateConfig setUpdatePrompter(UpdateController updatePrompter) {
        this.updatePrompter = updatePrompter;
        return this;
    }

    public UpdateConfig setUpdateInstaller(InstallStrategy updateInstaller) {
        this.updateInstaller = updateInstaller;
        return this;
    }

    public UpdateConfig setUpdateChecker(AdFilter updateChecker) {
        this.updateChecker = updateChecker;
        return this;
    }

    public UpdateConfig setUpdateParser(UpdateParser updateParser) {
        this.updateParser = updateParser;
        return this;
    }

    public UpdateConfig setPromptCreator(UpdateStrategy promptCreator) {
        this.promptCreator = promptCreator;
        return this;
    }

    /**
     * Replaces any earlier check entity with a new one that holds only this URL.
     */
    public UpdateConfig setCheckUrl(String url) {
        this.checkEntity = new CheckEntity().setUrl(url);
        return this;
    }

    private UpdateUi checkCallback;
    private CheckEntity checkEntity;
    private UpdateDialogBase updateNotifier;
    private UpdateDownloadListener eventCallback;
    private DownloadNotifier downloadNotifier;
    private ExecutorService executor;
    private FileTask fileChecker;
    private Class<? extends CheckTask> checkerClass;
    private Class<? extends DownloadTask> downloaderClass;

    public UpdateUi getCheckCallback() {
        return checkCallback;
    }

    public CheckEntity getCheckEntity() {
        // A null entity and a null or empty URL both throw, so a URL must be set before a check
        // reads this.
        if (checkEntity == null || TextUtils.isEmpty(checkEntity.getUrl())) {
            throw new IllegalArgumentException("Do not set url in CheckEntity");
        }
        return checkEntity;
    }

    public UpdateDialogBase getUpdateNotifier() {
        if (updateNotifier == null) {
            updateNotifier = new org.lzh.framework.updatepluginlib.impl.j();
        }
        return updateNotifier;
    }

    public Class<? extends CheckTask> getCheckerClass() {
        if (checkerClass == null) {
            checkerClass = org.lzh.framework.updatepluginlib.impl.a.class;
        }
        return checkerClass;
    }

    public UpdateDownloadListener getEventCallback() {
        return this.eventCallback;
    }

    public DownloadNotifier getDownloadNotifier() {
        if (downloadNotifier == null) {
            downloadNotifier = new org.lzh.framework.updatepluginlib.impl.b();
        }
        return downloadNotifier;
    }

    public Class<? extends DownloadTask> getDownloaderClass() {
        if (downloaderClass == null) {
            downloaderClass = org.lzh.framework.updatepluginlib.impl.c.class;
        }
        return downloaderClass;
    }

    public ExecutorService getExecutor() {
        if (executor == null) {
            // Two threads are created once and shared by every caller of this config.
            executor = Executors.newFixedThreadPool(2);
        }
        return executor;
    }

    public FileTask getFileChecker() {
        if (fileChecker == null) {
            fileChecker = new org.lzh.framework.updatepluginlib.impl.d();
        }
        return fileChecker;
    }

    public FileCreator getFileCreator() {
        if (fileCreator == null) {
            fileCreator = new org.lzh.framework.updatepluginlib.impl.e();
        }
        return fileCreator;
    }

    public UpdateController getUpdatePrompter() {
        if (updatePrompter == null) {
            updatePrompter = new org.lzh.framework.updatepluginlib.impl.f();
        }
        return updatePrompter;
    }

    public InstallStrategy getUpdateInstaller() {
        if (updateInstaller == null) {
            updateInstaller = new org.lzh.framework.updatepluginlib.impl.g();
        }
        return updateInstaller;
    }

    public AdFilter getUpdateChecker() {
        if (updateChecker == null) {
            updateChecker = new org.lzh.framework.updatepluginlib.impl.i();
        }
        return updateChecker;
    }

    public UpdateParser getUpdateParser() {
        if (updateParser == null) {
            // No default exists, so setUpdateParser must be called before this is read.
            throw new IllegalStateException("update parser is null");
        }
        return updateParser;
    }

    public UpdateStrategy getPromptCreator() {
        if (promptCreator == null) {
            promptCreator = new org.lzh.framework.updatepluginlib.impl.l();
        }
        return promptCreator;
    }

    public UpdateConfig setCheckCallback(UpdateUi check) {
        this.checkCallback = check;
        return this;
    }

    public UpdateConfig setCheckEntity(CheckEntity entity) {
        this.checkEntity = entity;
        return this;
    }

    public UpdateConfig setUpdateNotifier(UpdateDialogBase updateNotifier) {
        this.updateNotifier = updateNotifier;
        return this;
    }

    public UpdateConfig setCheckerClass(Class<? extends CheckTask> checkClazz) {
        this.checkerClass = checkClazz;
        return this;
    }

    public UpdateConfig setEventCallback(UpdateDownloadListener event) {
        this.eventCallback = event;
        return this;
    }

    public UpdateConfig setDownloadNotifier(DownloadNotifier listener) {
        this.downloadNotifier = listener;
        return this;
    }

    public UpdateConfig setDownloaderClass(Class<? extends DownloadTask> downloadClazz) {
        this.downloaderClass = downloadClazz;
        return this;
    }

    public UpdateConfig setFileChecker(FileTask fileChecker) {
        this.fileChecker = fileChecker;
        return this;
    }

}
