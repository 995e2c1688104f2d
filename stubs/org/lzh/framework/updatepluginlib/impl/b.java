// Stand-in for UpdatePlugin's R8-shortened DefaultDownloadNotifier (impl.b; JitPack only): a progress dialog following the download.
package org.lzh.framework.updatepluginlib.impl;

import android.app.Activity;
import android.app.ProgressDialog;

import java.io.File;

import org.lzh.framework.updatepluginlib.util.c;

import unnamed.Update;
import unnamed.DownloadNotifier;
import unnamed.UpdateDownloadListener;

public class b extends DownloadNotifier {

    @Override
    public UpdateDownloadListener createCallback(final Update update, Activity activity) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setCancelable(false);
        return new UpdateDownloadListener() {
            @Override
            public void onDownloadStart() {
                c.c(dialog);
            }

            @Override
            public void onProgress(long current, long total) {
                if (total > 0) {
                    dialog.setProgress((int) (current * 100 / total));
                }
            }

            @Override
            public void onComplete(File file) {
                dialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
            }
        };
    }
}
