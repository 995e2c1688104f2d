// Stand-in for UpdatePlugin's R8-shortened DefaultCheckWorker (impl.a; JitPack only): fetches the check URL, parses it and reports a newer version.
package org.lzh.framework.updatepluginlib.impl;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.Update;
import unnamed.CheckTask;
import unnamed.UpdateConfig;

public class a extends CheckTask {

    @Override
    public void run() {
        try {
            UpdateConfig settings = config.getSettings();
            // Plain GET only; UpdatePlugin's worker applies the check entity's method and params.
            HttpURLConnection conn = (HttpURLConnection) new URL(settings.getCheckEntity().getUrl()).openConnection();
            String response;
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                response = out.toString("UTF-8");
            } finally {
                conn.disconnect();
            }
            Update update = settings.getUpdateParser().parse(response);
            if (update != null && settings.getUpdateChecker().matches(update)) {
                callback.onUpdateFound(update);
            }
        } catch (Throwable t) {
            callback.onError(t);
        }
    }
}
