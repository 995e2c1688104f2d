package unnamed;

import java.io.File;

public interface DownloadListener2 {

    void onDownloadStart();

    void onProgress(long current, long total);

    void onComplete(File file);

    void onError(Throwable e);
}
