/*
 * Forwards each UpdateUi event to the UpdateUi read from the config. Before setConfig is called,
 * or when the config has no UpdateUi, every event is silently dropped.
 */
package unnamed;

/**
 * 检查更新的回调，转给 UpdateInfo 中配置的 UpdateUi
 */
public final class CheckCallbackDispatcher implements UpdateUi {

    private UpdateUi updateUi;

    /**
     * A null config throws NullPointerException. The UpdateUi is read only once here, so later
     * changes to the config are not seen.
     */
    public void setConfig(UpdateInfo config) {
        this.updateUi = config.getUpdateUi();
    }

    /**
     * Reported to the UI as onDownloadStart.
     */
    public void onStart() {
        onDownloadStart();
    }

    @Override
    public void onUpdateFound(Update updateData) {
        if (updateUi != null) updateUi.onUpdateFound(updateData);
    }

    @Override
    public void onUpdateIgnored(Update updateData) {
        if (updateUi != null) updateUi.onUpdateIgnored(updateData);
    }

    @Override
    public void onDownloadStart() {
        if (updateUi != null) updateUi.onDownloadStart();
    }

    @Override
    public void onDownloadComplete() {
        if (updateUi != null) updateUi.onDownloadComplete();
    }

    @Override
    public void onCancel() {
        if (updateUi != null) updateUi.onCancel();
    }

    @Override
    public void onError(Throwable e) {
        if (updateUi != null) updateUi.onError(e);
    }
}
