/*
 * Collects stats under its own lock and sends them as one batch through a StatBatcher. init must
 * create that batcher before the first flush that has stats.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds the events of an {@link EventReporter} until they are sent as one batch.
 */
final class EventBuffer {

    private final ReporterConfig config;
    private final Flushable owner;
    private final List<Stat> stats = new ArrayList<>();
    private StatBatcher batcher;

    EventBuffer(ReporterConfig config, Flushable owner) {
        this.config = config;
        this.owner = owner;
    }

    void init() {
        batcher = new StatBatcher(config);
    }

    synchronized void add(String name, JSONObject properties) {
        stats.add(StatUtils.createStat(name, properties));
    }

    synchronized void addRecord(JSONObject record) {
        add(record.optString(StringDecoder.decode(new byte[]{}, new byte[]{})),
                record.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Flushes once the buffered count reaches count; with count 10, the tenth event triggers it.
     */
    void checkThreshold(int count) {
        int size;
        synchronized (this) {
            size = stats.size();
        }
        if (size >= count) {
            flush();
        }
    }

    void flush() {
        List<Stat> batch;
        synchronized (this) {
            if (stats.isEmpty()) {
                return;
            }
            // The stats are copied and cleared under the lock, then sent outside it so add is not
            // blocked during reporting.
            batch = new ArrayList<>(stats);
            stats.clear();
        }
        try {
            batcher.reportStats(batch);
        } catch (RuntimeException e) {
            int size;
            synchronized (this) {
                // A failed batch goes back ahead of any events added meanwhile, which keeps their
                // order. The owner is then told the new size so it can retry later.
                stats.addAll(0, batch);
                size = stats.size();
            }
            owner.scheduleFlush(size);
        }
    }
}
