package unnamed;

public interface UpdateUi {
    void onUpdateFound(AdQuery updateData);
    void onUpdateIgnored(AdQuery updateData);
    void onDownloadStart();
    void onDownloadComplete();
    void onCancel();
    void onError(Throwable e);
}
