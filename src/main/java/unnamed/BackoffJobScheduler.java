package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;

/**
 * Runs numbered jobs again and again on a thread of its own. After each tick the wait doubles, up to the
 * job's longest period.
 */
public class BackoffJobScheduler {

    public interface TaskListener {
        void onTick(int tickCount);
    }

    private final Handler handler;
    private final SparseArray<Job> jobs = new SparseArray<>();

    /**
     * Every job runs on this one thread, so ticks of different jobs never overlap.
     */
    BackoffJobScheduler(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * Starts the job, or with {@code replace} starts it again when it already runs; it first ticks after {@code periodMs}.
     */
    public synchronized void schedule(int jobId, long periodMs, long maxPeriodMs, boolean replace, TaskListener listener) {
        Job job = jobs.get(jobId);
        if (job != null) {
            // Without replace, the running job keeps its timing and listener, and this call is
            // dropped.
            if (!replace) {
                return;
            }
            // The old job's pending run is removed. Its run() also returns once it is no longer in
            // the map.
            handler.removeCallbacks(job);
        }
        job = new Job(periodMs, maxPeriodMs, listener);
        jobs.put(jobId, job);
        // The first tick comes after periodMs, then each wait doubles up to the cap. For example,
        // period 1 s with a 10 s cap waits 1, 2, 4, 8, 10, 10 s.
        handler.postDelayed(job, job.delay);
    }

    /**
     * Ticks the job now.
     */
    public synchronized void trigger(int jobId) {
        Job job = jobs.get(jobId);
        if (job != null) {
            handler.removeCallbacks(job);
            // Runs out of turn, but the backoff still doubles as it does for a normal tick.
            handler.post(job);
        }
    }

    private final class Job implements Runnable {
        private final long maxPeriodMs;
        private final TaskListener listener;
        private long delay;
        private int tickCount;

        Job(long periodMs, long maxPeriodMs, TaskListener listener) {
            this.delay = periodMs;
            this.maxPeriodMs = maxPeriodMs;
            this.listener = listener;
        }

        @Override
        public void run() {
            int count;
            synchronized (BackoffJobScheduler.this) {
                // A replaced job's run finds itself gone from the map and does nothing.
                if (jobs.indexOfValue(this) < 0) {
                    return;
                }
                // Removed first, so a triggered run and a delayed one never leave two pending
                // posts.
                handler.removeCallbacks(this);
                count = ++tickCount;
                // A cap below periodMs makes every wait after the first equal to the cap.
                delay = Math.min(delay * 2, maxPeriodMs);
                handler.postDelayed(this, delay);
            }
            // Called outside the lock, so other threads can schedule or trigger while a tick runs.
            listener.onTick(count);
        }
    }
}
