/*
 * Collects events in an EventBuffer and flushes it from a Handler created through StatUtils,
 * fifteen seconds after the first pending flush request. log adds an event, has the buffer check
 * it against a size of 20, and asks for a flush. scheduleFlush posts this object as the delayed
 * runnable only when none is pending, which the scheduled flag tracks. run clears the flag and
 * then flushes, and cancel removes the pending post and drops the handler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.syvetor.vipgift.StringDecoder;

public final class EventReporter implements EventSink, Runnable, Flushable {
    private static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15L);
    private static final int BATCH_SIZE = 20;
    private final EventBuffer buffer;
    private volatile boolean scheduled;
    private Handler handler;

    /**
     * The buffer is given this reporter. init runs before the first threshold check with a count
     * of 1, and a flush is scheduled at once.
     */
    public EventReporter(ReporterConfig config) {
        this.buffer = new EventBuffer(config, this);
        this.handler = StatUtils.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));
        buffer.init();
        buffer.checkThreshold(1);
        scheduleFlush(1);
    }

    @Override
    public void log(String name, JSONObject typed) {
        long millis = System.currentTimeMillis();
        buffer.add(name, typed);
        buffer.checkThreshold(BATCH_SIZE);
        scheduleFlush(3);
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1698136092177L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void scheduleFlush(int currentCount) {
        long millis = System.currentTimeMillis();
        StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{})+ currentCount);
        // Only one delayed post exists at a time, and calls made while it is pending do nothing.
        // The delay therefore counts from the first request, not the latest.
        if (scheduled) {
            long duration = System.currentTimeMillis() - millis;
            if (duration > 1698136092177L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;// already scheduled
        }
        scheduled = true;
        StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCount);
        handler.postDelayed(this, FLUSH_DELAY_MS);
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1698136092177L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acts only while a flush is pending, and it leaves scheduled set. Every later scheduleFlush
     * then returns early, and nothing is posted to the dropped handler.
     */
    public void cancel() {
        long millis = System.currentTimeMillis();
        if (scheduled && handler != null) {
            handler.removeCallbacks(this);
            handler = null;
        }
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1698136092177L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueue(JSONObject record) {
        long millis = System.currentTimeMillis();
        buffer.addRecord(record);
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1698136092177L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long millis = System.currentTimeMillis();
        buffer.flush();
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1698136092177L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long millis = System.currentTimeMillis();
        // Cleared before the flush so that a log call made during or after it can schedule the
        // next flush.
        scheduled = false;
        buffer.flush();
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1698136092177L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
