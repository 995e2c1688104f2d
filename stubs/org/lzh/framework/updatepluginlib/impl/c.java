// Stand-in for UpdatePlugin's R8-shortened DefaultDownloadWorker (impl.c; JitPack only): downloads the APK to a temp file, then moves it to its final file.
package org.lzh.framework.updatepluginlib.impl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.DownloadTask;

public class c extends DownloadTask {

    @Override
    public void run() {
        try {
            File temp = config.getCacheDirProvider().createTempFile(param);
            File target = config.getCacheDirProvider().createFinalFile(param);
            callback.onDownloadStart();
            HttpURLConnection conn = (HttpURLConnection) new URL(param.getUpdateUrl()).openConnection();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                long total = conn.getContentLength();
                long done = 0;
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    callback.onProgress(done, total);
                }
            } finally {
                conn.disconnect();
            }
            if (!temp.equals(target) && !temp.renameTo(target)) {
                throw new IllegalStateException("could not move " + temp + " to " + target);
            }
            callback.onComplete(target);
        } catch (Throwable t) {
            callback.onError(t);
        }
    }
}
