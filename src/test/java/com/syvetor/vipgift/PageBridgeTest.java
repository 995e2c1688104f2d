/*
 * Walks the app's start path and then checks the main page's JavaScript bridge through the home
 * WebView. The launch activity runs, the positive button of its dialog is clicked, and the
 * activity it starts is built as the main activity. The test checks the shared activity stack
 * after startup and again after the main activity is destroyed. It also checks that storage calls
 * from the page land in the settings preferences, and the status bar height the bridge reports.
 */
package com.syvetor.vipgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.syvetor.business.cocos.bridge_interface.JsBridgeApi;
import com.syvetor.business.utils.ActivityStackManager;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.PreferenceStore;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main page's bridge, reached from the app's start: storage, the status bar height, the page stack. */
@RunWith(RobolectricTestRunner.class)
public class PageBridgeTest {

    @Test
    public void mainPageBridgeStoresAndRemovesMeasuresTheStatusBarAndSeesThePageStack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the launch activity is built, so its startup already finds these
        // permissions held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the latest dialog's positive button is clicked, idling lets the resulting activity
        // start go through before its intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the recorded intent, so a second call would not return
        // it again.
        Intent next = shadowOf(launch.get()).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();

        // The stack holds the main activity as both top and current, while the previous title must
        // be the launch activity's.
        ActivityStackManager stack = ActivityStackManager.getInstance();
        assertSame(main.get(), stack.getTopActivity());
        assertSame(main.get(), stack.getCurrentActivity());
        assertEquals(launch.get().getTitle().toString(), stack.getPreviousTitle());
        // Called with null for both remaining arguments; the test only needs a non-null result.
        assertNotNull(JsBridgeApi.showLoading(app, null, null));

        WebView page = HomePageTest.homeWebView(main.get());
        // the storage key and value are hidden names, which read as "": a page's {"": v} stores v under v
        HomePageTest.call(page, "setItem", "{\"\":\"a\"}");
        HomePageTest.call(page, "setItem", "{\"\":\"b\"}");
        // The first removal deletes a; removing with an empty object must not throw, and it leaves
        // b stored, as the assertions below show.
        HomePageTest.call(page, "removeItem", "{\"\":\"a\"}");
        HomePageTest.call(page, "removeItem", "{}");
        // the Application the app's code writes through (AppHelper's: here the first one this test JVM made)
        PreferenceStore settings = PreferenceStore.openSettingsPrefs(AppHelper.getApplication());
        assertNull(settings.getString("a", null));
        assertEquals("b", settings.getString("b", null));

        // 24dp on the default mdpi screen
        assertEquals("24.0", HomePageTest.call(page, "notchHeight", "{}"));

        // Destroying the main activity must take it off the stack, which leaves the launch
        // activity on top, so the launch activity is still on the stack at this point.
        main.pause().stop().destroy();
        assertSame(launch.get(), stack.getTopActivity());
    }
}
