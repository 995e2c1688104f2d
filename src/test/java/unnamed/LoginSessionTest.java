/*
 * Exercises the LoginSession singleton: play-time and remaining-seconds bookkeeping, and what
 * logout and account clearing each forget. Through LoginManager's private handleLoginResponse, it
 * also checks that a reply without user data ends in failure. setUp clears the account and resets
 * counters before each test because the singleton's state carries over from test to test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginSessionTest {

    private LoginSession session;

    @Before
    public void setUp() {
        session = LoginSession.getInstance();
        session.clearAccount();
        session.reset();
    }

    @Test
    public void playTimeAndRemainingSecondsAreCountedPerCheck() {
        session.saveLoginInfo("account", "token", "device", 1, false);

        // Each call adds the given 10 000 ms to a running total: 10 000, then 20 000. getPlayTime
        // adds as well and gives 30 000, while the play count stays at 1.
        assertEquals(10_000L, session.getPlayTimeMillis(10_000));
        assertEquals(20_000L, session.getPlayTimeMillis(10_000));
        assertEquals(30_000L, session.getPlayTime(10_000));
        assertEquals(1, session.getPlayCount());

        // With no saved value the limit is 60 minutes, so 3600 seconds remain;
        // saveRemainingSeconds overrides that.
        assertEquals(60, session.getTimeLimitMinutes());
        assertEquals(3600, session.getRemainingSeconds());
        session.saveRemainingSeconds(120);
        assertEquals(120, session.getRemainingSeconds());

        // reset zeroes the count and the total, so the next add gives 10 000, and brings the
        // remaining time back to 3600.
        session.reset();
        assertEquals(0, session.getPlayCount());
        assertEquals(10_000L, session.getPlayTime(10_000));
        assertEquals(3600, session.getRemainingSeconds());
    }

    @Test
    public void logoutKeepsTheAccountAndClearingTheAccountForgetsBoth() {
        assertFalse(session.isLoggedIn());
        assertFalse(session.isVerified());

        // A final argument of true marks the session verified; getPassword gives back the third
        // argument.
        session.saveLoginInfo("account", "token", "device", 1, true);
        assertTrue(session.isLoggedIn());
        assertTrue(session.isVerified());
        assertEquals("account", session.getAccount());
        assertEquals("device", session.getPassword());

        // clearLogin ends the login but keeps verification, while clearAccount drops both.
        session.clearLogin();
        assertFalse(session.isLoggedIn());
        assertTrue(session.isVerified());

        session.clearAccount();
        assertFalse(session.isLoggedIn());
        assertFalse(session.isVerified());
    }

    @Test
    public void aLoginReplyWithoutUserDataEndsInFailure() throws Exception {
        List<String> results = new ArrayList<>();
        LoginCallback callback = new LoginCallback() {
            @Override
            public void onSuccess(UserInfoBean userInfo) {
                results.add("success");
            }

            @Override
            public void onFailure(String msg) {
                results.add("failure");
            }
        };
        // the reply the login request's listener gets, here without its user data
        Method reply = LoginManager.class.getDeclaredMethod("handleLoginResponse", LoginCallback.class, JSONObject.class);
        reply.setAccessible(true);
        // The private response handler is invoked directly with an empty reply, without any
        // request being made.
        reply.invoke(LoginManager.getInstance(), callback, new JSONObject("{}"));
        // The callback may be posted to the main thread, so the looper is idled first; exactly one
        // failure and no success must arrive.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("failure"), results);
    }
}
