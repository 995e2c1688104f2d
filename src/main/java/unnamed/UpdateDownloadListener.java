/*
 * Callback contract for a file download: start, progress as current and total, completion with the
 * file, or error.
 */
package unnamed;

import java.io.File;

public interface UpdateDownloadListener {

    void onDownloadStart();

    void onProgress(long current, long total);

    void onComplete(File file);

    void onError(Throwable e);
}
