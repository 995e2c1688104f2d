/*
 * Tests the AppConfig singleton under Robolectric, which starts each test with empty preferences;
 * setUp reloads the singleton so that no state leaks between tests through its fields. The first
 * test checks that settings come back through loadConfig and how the natural channel flag decides
 * ads. The second checks that expiry follows the stored save time.
 */
package com.syvetor.business.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
    private final AppConfig config = AppConfig.getInstance();

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        config.loadConfig();
    }

    @Test
    public void settingsSurviveARestartAndNaturalChannelIsOneFlag() {
        assertTrue(config.isFirstRun());
        assertFalse(config.isAgreed());
        assertFalse(config.isCloseAd());
        assertFalse(config.isNaturalUser());

        config.setCloseAdTrue();
        config.setNaturalChannel(true);
        config.setAttributionCount(3);

        config.loadConfig(); // as at the next start
        assertFalse(config.isFirstRun());
        // Agreement is never set directly here, yet after the saves above it reads back as agreed.
        assertTrue(config.isAgreed());
        assertTrue(config.isCloseAd());
        assertTrue(config.isNaturalUser());
        assertTrue(config.isNaturalFlagSet());
        // Ads stay enabled while the natural channel flag is set, even though ads were closed.
        assertTrue(config.isAdEnabled());
        assertEquals(3, config.getAttributionCount());

        config.setNaturalChannel(false);
        config.loadConfig();
        // Turning the natural channel off while ads are closed switches ads off, but the agreement
        // is kept.
        assertFalse(config.isAdEnabled());
        assertTrue(config.isAgreed());
    }

    @Test
    public void configExpiresWhenNeverSavedOrSavedMoreThanAWeekAgo() {
        assertTrue(config.isExpired());

        config.setAttributionCount(1);
        // Saving stamps the current time, so the config is fresh at once.
        assertFalse(config.isExpired());

        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getValue() instanceof Long) { // the time of the last save
                // Eight days back is past the one-week limit; every long-valued entry is rewritten
                // because the key's name is not known here.
                editor.putLong(entry.getKey(), System.currentTimeMillis() - 8 * 24 * 60 * 60 * 1000L);
            }
        }
        editor.commit();
        config.loadConfig();
        assertTrue(config.isExpired());
        // Expiry does not discard the stored values.
        assertEquals(1, config.getAttributionCount());
    }
}
