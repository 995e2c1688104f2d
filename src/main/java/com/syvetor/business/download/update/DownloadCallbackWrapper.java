/*
 * Adapts a single UpdateDownloadListener, supplied at construction, to the DownloadNotifier hook.
 * Each createCallback call returns a fresh listener that ignores the update and activity and
 * forwards progress, error, completion and start events unchanged to that shared callback. A null
 * callback fails only when the first event arrives.
 */
package com.syvetor.business.download.update;

import android.app.Activity;

import java.io.File;

import unnamed.Update;
import unnamed.DownloadNotifier;
import unnamed.UpdateDownloadListener;

public class DownloadCallbackWrapper extends DownloadNotifier {

    private UpdateDownloadListener callback;

    public DownloadCallbackWrapper(UpdateDownloadListener callback) {
        this.callback = callback;
    }

    @Override
    public UpdateDownloadListener createCallback(Update updateInfo, Activity activity) {

        return new UpdateDownloadListener() {
            @Override
            public void onProgress(long progress, long total) {
                callback.onProgress(progress, total);
            }

            @Override
            public void onError(Throwable t) {
                callback.onError(t);
            }

            @Override
            public void onComplete(File file) {
                callback.onComplete(file);
            }

            @Override
            public void onDownloadStart() {
                callback.onDownloadStart();
            }
        };
    }
}
