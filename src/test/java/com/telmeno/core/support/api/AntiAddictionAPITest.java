/*
 * Checks that the anti-addiction service reads its login state and user details from the shared
 * LoginSession singleton. Before each test the setup clears the session's account and lifts the
 * restriction, so every test starts signed out whatever earlier tests left in these singletons.
 * The expected states are 0 when signed out, 1 for a login saved as unverified and 2 for a
 * verified one.
 */
package com.telmeno.core.support.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.telmeno.core.adcore.core.x;

import unnamed.LoginSession;

@RunWith(RobolectricTestRunner.class)
public class AntiAddictionAPITest {
    /**
     * Fetched once per test instance; the setup method resets the shared state it reads before
     * each test.
     */
    private final AntiAddictionService api = AntiAddictionAPI.getInstance();

    @Before
    public void signedOut() {
        x.F(RuntimeEnvironment.getApplication(), false);
        LoginSession.getInstance().clearAccount();
        api.setRestricted(false);
    }

    @Test
    public void loginStateAndUserInfoFollowTheSession() {
        assertEquals(0, api.getLoginState());
        assertNull(api.getUserName());

        // An empty account saved with the last flag false counts as signed in (state 1), yet it
        // exposes no name, identity or age.
        LoginSession.getInstance().saveLoginInfo("", "token", "device", 2, false);
        assertEquals(1, api.getLoginState());
        assertNull(api.getUserName());
        assertNull(api.getUserIdentity());
        assertNull(api.getUserAge());

        // With the flag true the state is 2, the device string comes back as the identity, and the
        // age comes back as the text "true".
        LoginSession.getInstance().saveLoginInfo("account", "token", "device", 2, true);
        assertEquals(2, api.getLoginState());
        assertEquals("account", api.getUserName());
        assertEquals("device", api.getUserIdentity());
        assertEquals("true", api.getUserAge());
    }

    @Test
    public void onlyAVerifiedUserPassesTheCheck() {
        // A signed-out session fails the check with a null argument; after a verified login the
        // same null argument passes.
        assertFalse(api.startAntiAddictionCheck(null));

        LoginSession.getInstance().saveLoginInfo("account", "token", "device", 2, true);
        assertTrue(api.startAntiAddictionCheck(null));
    }
}
