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
        org.lzh.framework.updatepluginlib.util.b.b = isDebug;
    }

    public static UpdateConfig create() {
        return new UpdateConfig();
    }

    public static UpdateConfig getInstance() {
        if (instance == null) {
            instance = new UpdateConfig();
        }
        return instance;
    }

    private UpdateChecker updateChecker;
    private UpdateController updatePrompter;
    private Requester updateInstaller;
    private AdFilter retryPolicy;
    private RequestFactory updateParser;
    private UpdateStrategy promptCreator;

    public UpdateConfig setUpdateChecker(UpdateChecker updateChecker) {
        this.updateChecker = updateChecker;
        return this;
    }

    public UpdateConfig setUpdatePrompter(UpdateController updatePrompter) {
        this.updatePrompter = updatePrompter;
        return this;
    }

    public UpdateConfig setUpdateInstaller(Requester updateInstaller) {
        this.updateInstaller = updateInstaller;
        return this;
    }

    public UpdateConfig setRetryPolicy(AdFilter retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public UpdateConfig setUpdateParser(RequestFactory updateParser) {
        this.updateParser = updateParser;
        return this;
    }

    public UpdateConfig setPromptCreator(UpdateStrategy promptCreator) {
        this.promptCreator = promptCreator;
        return this;
    }

    public UpdateConfig setCheckUrl(String url) {
        this.checkEntity = new CheckEntity().setUrl(url);
        return this;
    }

    private UpdateUi checkCallback;
    private CheckEntity checkEntity;
    private UpdateDialogBase downloader;
    private DownloadListener2 eventCallback;
    private DownloadNotifier downloadNotifier;
    private ExecutorService executor;
    private FileTask installer;
    private Class<? extends CheckTask> checkerClass;
    private Class<? extends DownloadTask> downloaderClass;

    public UpdateUi getCheckCallback() {
        return checkCallback;
    }

    public CheckEntity getCheckEntity() {
        if (checkEntity == null || TextUtils.isEmpty(checkEntity.getUrl())) {
            throw new IllegalArgumentException("Do not set url in CheckEntity");
        }
        return checkEntity;
    }

    public UpdateDialogBase getDownloader() {
        if (downloader == null) {
            downloader = new org.lzh.framework.updatepluginlib.impl.j();
        }
        return downloader;
    }

    public Class<? extends CheckTask> getCheckerClass() {
        if (checkerClass == null) {
            checkerClass = org.lzh.framework.updatepluginlib.impl.a.class;
        }
        return checkerClass;
    }

    public DownloadListener2 getEventCallback() {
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
            executor = Executors.newFixedThreadPool(2);
        }
        return executor;
    }

    public FileTask getInstaller() {
        if (installer == null) {
            installer = new org.lzh.framework.updatepluginlib.impl.d();
        }
        return installer;
    }

    public UpdateChecker getUpdateChecker() {
        if (updateChecker == null) {
            updateChecker = new org.lzh.framework.updatepluginlib.impl.e();
        }
        return updateChecker;
    }

    public UpdateController getUpdatePrompter() {
        if (updatePrompter == null) {
            updatePrompter = new org.lzh.framework.updatepluginlib.impl.f();
        }
        return updatePrompter;
    }

    public Requester getUpdateInstaller() {
        if (updateInstaller == null) {
            updateInstaller = new org.lzh.framework.updatepluginlib.impl.g();
        }
        return updateInstaller;
    }

    public AdFilter getRetryPolicy() {
        if (retryPolicy == null) {
            retryPolicy = new org.lzh.framework.updatepluginlib.impl.i();
        }
        return retryPolicy;
    }

    public RequestFactory getUpdateParser() {
        if (updateParser == null) {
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

    public UpdateConfig setDownloader(UpdateDialogBase downloader) {
        this.downloader = downloader;
        return this;
    }

    public UpdateConfig setCheckerClass(Class<? extends CheckTask> checkClazz) {
        this.checkerClass = checkClazz;
        return this;
    }

    public UpdateConfig setEventCallback(DownloadListener2 event) {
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

    public UpdateConfig setInstaller(FileTask installer) {
        this.installer = installer;
        return this;
    }

}
