/*
 * Checks two background helpers. RepeatingTask.cancel must drop a start still waiting on the main
 * looper, and scheduleNext must start runs again. ThreadPools.execute must still run a task while
 * processors × 2 + 1 earlier tasks are blocked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telmeno.core.adcore.core.AdCoreConfig;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTasksTest {

    @Test
    public void cancelStopsAQueuedStartAndScheduleNextStartsAgain() {
        // AdCoreConfig is initialised with the application before any RepeatingTask is made.
        AdCoreConfig.init(RuntimeEnvironment.getApplication(), null);
        RepeatingTask timer = new RepeatingTask();
        int[] runs = {0};
        timer.start(() -> runs[0]++, 100, 100);
        // cancel comes before the looper has run anything, so no run may happen during the next
        // simulated second.
        timer.cancel();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, runs[0]);

        // After cancel, scheduleNext must queue a run again on its own, without a new start.
        timer.scheduleNext();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(runs[0] > 0);
    }

    @Test
    public void taskSubmittedWhileEveryThreadIsBusyStillRuns() throws Exception {
        // The number of tasks to block is processors × 2 + 1; for example, 4 processors give 9.
        int max = Runtime.getRuntime().availableProcessors() * 2 + 1;
        CountDownLatch busy = new CountDownLatch(max);
        CountDownLatch release = new CountDownLatch(1);
        try {
            for (int i = 0; i < max; i++) {
                ThreadPools.execute(() -> {
                    busy.countDown();
                    try {
                        release.await();
                    } catch (InterruptedException ignored) {
                    }
                });
            }
            // All max tasks must be running at the same time, each parked on release.
            assertTrue(busy.await(5, TimeUnit.SECONDS));
            CountDownLatch ran = new CountDownLatch(1);
            // One more task must start within a second even though every earlier one is still
            // blocked.
            ThreadPools.execute(ran::countDown);
            assertTrue(ran.await(1, TimeUnit.SECONDS));
        } finally {
            // Released in finally so the blocked threads end even when an assertion fails.
            release.countDown();
        }
    }
}
