/*
 * Checks PreferenceStore under Robolectric. Edits stay staged until commit or apply, and a removed
 * key reads as the caller's default. The default, app, settings and user stores are separate
 * files, and clearDefaultPrefs empties only the default one.
 */
package com.syvetor.business.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
    }

    @Test
    public void savedValuesAreReadBackUntilRemoved() {
        PreferenceStore store = PreferenceStore.openAppPrefs(app);
        store.putString("s", "v").putInt("i", 7).putBoolean("b", true);
        // A second store opened on the same file does not see the edits yet, so the put calls only
        // stage them.
        assertNull(PreferenceStore.openAppPrefs(app).getString("s", null));
        assertTrue(store.commit());

        PreferenceStore reopened = PreferenceStore.openAppPrefs(app);
        assertEquals("v", reopened.getString("s", null));
        assertEquals(7, reopened.getInt("i", -1));
        assertTrue(reopened.getBoolean("b", false));

        reopened.removeKey("s");
        reopened.apply();
        // After apply, a newly opened store already sees the removal.
        assertEquals("d", PreferenceStore.openAppPrefs(app).getString("s", "d"));
    }

    @Test
    public void filesAreSeparateAndOnlyTheDefaultOneIsClearedAtStart() {
        PreferenceStore.getInstance(app).putBoolean("k", true).apply();
        PreferenceStore.openAppPrefs(app).putBoolean("k", true).apply();
        PreferenceStore.openSettingsPrefs(app).putInt("k", 2).apply();
        // The user store shares the key name but not the file, so it still gives the default.
        assertFalse(PreferenceStore.openUserPrefs(app).getBoolean("k", false));

        PreferenceStore.clearDefaultPrefs();

        assertFalse(PreferenceStore.getInstance(app).getBoolean("k", false));
        assertTrue(PreferenceStore.openAppPrefs(app).getBoolean("k", false));
        assertEquals(2, PreferenceStore.openSettingsPrefs(app).getInt("k", 0));
    }
}
