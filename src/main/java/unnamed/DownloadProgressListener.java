/*
 * Callback reporting progress, as current out of total, for loading an image URI into a view.
 */
package unnamed;

import android.view.View;

public interface DownloadProgressListener {
    void onProgressUpdate(String imageUri, View view, int current, int total);
}
