/*
 * Receives update-check results and download progress, cancellation and error events.
 */
package unnamed;

public interface UpdateUi {
    void onUpdateFound(Update updateData);
    void onUpdateIgnored(Update updateData);
    void onDownloadStart();
    void onDownloadComplete();
    void onCancel();
    void onError(Throwable e);
}
