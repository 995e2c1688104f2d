package com.syvetor.business.download.update;

import android.app.Activity;

import java.io.File;

import unnamed.Update;
import unnamed.DownloadNotifier;
import unnamed.DownloadListener2;

public class DownloadCallbackWrapper extends DownloadNotifier {

    private DownloadListener2 callback;

    public DownloadCallbackWrapper(DownloadListener2 callback) {
        this.callback = callback;
    }

    @Override
    public DownloadListener2 createCallback(Update updateInfo, Activity activity) {

        return new DownloadListener2() {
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
