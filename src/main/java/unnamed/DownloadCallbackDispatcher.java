/*
 * Sends each download event to a primary listener taken from the config and, when the config's
 * strategy enables it, to a second listener built for the current activity. setConfig must run
 * before any event or startInstall, because both read config. The second listener is created only
 * in onDownloadStart, so events before that reach the primary listener alone. An exception from a
 * listener in start, progress or complete is sent to onError, which only prints its own failures.
 * startInstall posts work that either shows the controller's dialog or sends the file straight to
 * install.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

/**
 * 下载文件时，是否使用兜底弹窗，需要根据配置情况来判断。
 */
public final class DownloadCallbackDispatcher implements UpdateDownloadListener {

    // 原始的DownloadListener
    private UpdateDownloadListener primaryCallback;

    // 兜底弹窗的DownloadListener
    private UpdateDownloadListener fallbackCallback;

    private UpdateInfo config;
    private Update updateParam;

    /**
     * Returns the cached listener when there is one, or the current value (possibly null) when the
     * strategy is disabled. Otherwise it builds one only if the util check on the current activity
     * passes. A failed check leaves null, so a later start call tries again.
     */
    private UpdateDownloadListener createFallbackCallback() {
        if (fallbackCallback != null || !config.getStrategy().isEnabled())
            return fallbackCallback;
        final Activity activity = org.lzh.framework.updatepluginlib.util.a.b().e();
        if (org.lzh.framework.updatepluginlib.util.e.b(activity)) {
            fallbackCallback = config.getDownloaderFactory()
                    .createCallback(updateParam, activity);
        }
        return fallbackCallback;
    }

    @Override
    public void onProgress(long progress, long max) {
        try {
            // The primary listener runs first; if it throws, the second listener misses this event
            // and onError gets the exception instead.
            if (primaryCallback != null) primaryCallback.onProgress(progress, max);
            if (fallbackCallback != null)
                fallbackCallback.onProgress(progress, max);
        } catch (Throwable t) {
            // onError catches and prints its own exceptions, so this rerouting cannot recurse.
            onError(t);
        }
    }

    @Override
    public void onError(Throwable t) {
        try {
            if (primaryCallback != null) primaryCallback.onError(t);
            if (fallbackCallback != null)
                fallbackCallback.onError(t);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete(File file) {
        try {
            if (primaryCallback != null) primaryCallback.onComplete(file);
            if (fallbackCallback != null)
                fallbackCallback.onComplete(file);
        } catch (Throwable t) {
            onError(t);
        }
    }

    /**
     * The config is captured now, but the runnable reads the updateParam and config fields when it
     * runs, so a setParam or setConfig in between changes what it sees.
     */
    public void startInstall(final File apkFile) {
        final UpdateInfo updateInfo = config;
        org.lzh.framework.updatepluginlib.util.e.a().post(new Runnable() {
            @Override
            public void run() {
                UpdateController controller = updateInfo.getUpdateController();
                controller.setUpdateConfig(updateInfo);
                controller.setUpdateInfo(updateParam);
                controller.setApkFile(apkFile);

                final Activity activity = org.lzh.framework.updatepluginlib.util.a.b().e();
                // The dialog is shown only when the activity check passes and the strategy is not
                // ready; in every other case the file goes to install without a dialog.
                if (org.lzh.framework.updatepluginlib.util.e.b(activity) && !config.getStrategy().isReady()) {
                    org.lzh.framework.updatepluginlib.util.c.c(controller.createDialog(activity));
                } else {
                    controller.sendToInstall();
                }
            }
        });
    }

    public void setConfig(UpdateInfo config) {
        this.config = config;
        // A new config also replaces the primary listener, but a second listener already built is
        // kept.
        this.primaryCallback = config.getDownloadListener();
    }

    public void setParam(Update updateParam) {
        this.updateParam = updateParam;
    }

    @Override
    public void onDownloadStart() {
        try {
            if (primaryCallback != null) primaryCallback.onDownloadStart();
            // Built after the primary start call, so if the primary listener throws, no second
            // listener is created for this download.
            this.fallbackCallback = createFallbackCallback();
            if (fallbackCallback != null) fallbackCallback.onDownloadStart();
        } catch (Throwable t) {
            onError(t);
        }
    }
}
