/*
 * Drives LoginStateManager's time-limit check with Robolectric's paused main looper, advanced a
 * minute at a time. A signed-in, unverified session is attached to a proxy AdPolicy that counts
 * onLimitRequested calls. The session singleton is cleared and reset first because other tests
 * share it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** The anti-addiction time limit of a signed-in, unverified session: checked every 10 s, it fires once and stops. */
@RunWith(RobolectricTestRunner.class)
public class LimitedStrategyTest {

    @Test
    public void theLimitFiresOncePerAttach() {
        LoginSession session = LoginSession.getInstance();
        session.clearAccount();
        session.reset();
        session.saveLoginInfo("", "token", "device", 2, false);
        AtomicInteger limits = new AtomicInteger();
        // A dynamic proxy stands in for AdPolicy; every call returns null, so any method of it
        // that returns a primitive would throw when called.
        AdPolicy policy = (AdPolicy) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdPolicy.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onLimitRequested")) limits.incrementAndGet();
                    return null;
                });

        LoginStateManager.getInstance().attach(policy);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // Before play time is added, a minute of checks does not reach the limit.
        assertEquals(0, limits.get());

        // An hour, given in milliseconds, goes to getPlayTime; the next minute of checks must fire
        // the limit exactly once.
        session.getPlayTime(60 * 60 * 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(1, limits.get());
        // resumeStrategy alone does not make the limit fire again.
        LoginStateManager.getInstance().resumeStrategy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(1, limits.get());

        // Attaching again restarts the check, which fires once more while the play time is still
        // over the limit.
        LoginStateManager.getInstance().attach(policy);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(2, limits.get());
    }
}
