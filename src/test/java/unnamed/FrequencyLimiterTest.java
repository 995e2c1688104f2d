/*
 * Checks FrequencyLimiter through the RequestLimiter interface. Requests marked started for a
 * position and category count against a limit of count per window of seconds. tryAcquire returns 0
 * when a request may go and 6 once the limit is reached. Released requests keep counting until the
 * window has passed, and the test moves past it by advancing Robolectric's system clock.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class FrequencyLimiterTest {

    // the limited category is a hidden string with an empty payload: ""
    private static final String LIMITED = "";

    @Test
    public void countsRequestsInFlightAndFinishedWithinTheWindow() {
        RequestLimiter limiter = newLimiter(60, 2);

        limiter.markStarted("pos", "r1", LIMITED);
        // One request counted against a limit of 2, so this one passes.
        assertEquals(0, limiter.tryAcquire("pos", LIMITED, "", false, false));
        limiter.markStarted("pos", "r2", LIMITED);
        // Two requests reach the limit of 2, so the call is blocked with 6.
        assertEquals(6, limiter.tryAcquire("pos", LIMITED, "", false, false));

        limiter.release("pos", "r1", LIMITED, 0, "");
        // Releasing r1 does not free its slot; it still counts within the 60 s window.
        assertEquals(6, limiter.tryAcquire("pos", LIMITED, "", false, false));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
        // After 60 s both entries fall out of the window, including r2, which was never released.
        assertEquals(0, limiter.tryAcquire("pos", LIMITED, "", false, false));
    }

    @Test
    public void letsThroughWhenOffBypassedOrOtherCategory() {
        RequestLimiter limiter = newLimiter(60, 1);
        limiter.markStarted("pos", "r1", LIMITED);
        limiter.markStarted("pos", "r2", "other");

        assertEquals(6, limiter.tryAcquire("pos", LIMITED, "", false, false));
        // The fourth argument true lets the request through although the limit is reached.
        assertEquals(0, limiter.tryAcquire("pos", LIMITED, "", true, false));
        // Only the limited category is counted; another category passes even with a request of its
        // own marked started.
        assertEquals(0, limiter.tryAcquire("pos", "other", "", false, false));
        assertEquals(0, newLimiter(0, 1).tryAcquire("pos", LIMITED, "", false, false));
    }

    /**
     * setLimits takes the window in seconds first and the request count second.
     */
    private static RequestLimiter newLimiter(int seconds, int count) {
        FrequencyLimiter limiter = new FrequencyLimiter();
        limiter.setLimits(seconds, count);
        return limiter;
    }
}
