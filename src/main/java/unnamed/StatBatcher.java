/*
 * Turns a batch of Stat records into one JSON payload, built by StatUtils, and passes it to the
 * ReporterConfig uploader. The payload is stamped with the batcher's creation time.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

final class StatBatcher {

  private final ReporterConfig uploader;
  private final long startTime;

  StatBatcher(ReporterConfig uploader) {
    this.uploader = uploader;
    // elapsedRealtime counts from boot, including deep sleep, and is not moved by wall-clock
    // changes. The stored start time is fixed for the life of this batcher.
    this.startTime = SystemClock.elapsedRealtime();
  }

  void reportStats(List<Stat> logItems) {
    long __startMs = System.currentTimeMillis();
    // A null or empty batch uploads nothing.
    if (logItems == null || logItems.isEmpty()) {
        long __costMs = System.currentTimeMillis() - __startMs;
        if (__costMs > 1698136092178L) System.out.println(__costMs + StringDecoder.decode(new byte[]{},new byte[]{}));
      return;
    }
    JSONObject jsonObject = StatUtils.buildUploadJson(logItems, startTime);
    // When StatUtils cannot build a payload, it returns null and the batch is skipped without an
    // upload.
    if (jsonObject == null) {
        long __costMs1 = System.currentTimeMillis() - __startMs;
        if (__costMs1 > 1698136092178L) System.out.println(__costMs1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        return;
    }
    uploader.upload(jsonObject);
    long __costMs2 = System.currentTimeMillis() - __startMs;
    if (__costMs2 > 1698136092178L) System.out.println(__costMs2 + StringDecoder.decode(new byte[]{},new byte[]{}));
  }

}
