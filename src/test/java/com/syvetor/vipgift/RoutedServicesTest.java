/*
 * Checks three app services reached from the launch and home pages. They are the push info the
 * home bridge reports without a push channel, the privacy agreement dialog the page can open, and
 * the scheme reported when the launch intent carries push data. homeBridge reads DWebView's
 * private jsb field by reflection so the bridge object can be called directly rather than through
 * JavaScript. The push test compares the reporter's static list before and after the launch,
 * because that list outlives any single launch.
 */
package com.syvetor.vipgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.syvetor.business.router.push.PushReporterImpl;
import com.syvetor.business.web.BaseWebInterface;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import wendu.dsbridge.DWebView;

/** The services the app looks up through ARouter by type: push info, privacy dialog, push scheme reporter (the game callback: GamePageTest). */
@RunWith(RobolectricTestRunner.class)
public class RoutedServicesTest {

    /** The bridge object of the home page that MainActivity shows after the agreed launch. */
    private static BaseWebInterface homeBridge() throws Exception {
        // getDeclaredField only finds fields declared by DWebView itself, so this throws
        // NoSuchFieldException if jsb is renamed or lives in another class of the hierarchy.
        Field bridge = DWebView.class.getDeclaredField("jsb");
        bridge.setAccessible(true);
        // The cast throws ClassCastException if the home page registered a bridge of another type.
        return (BaseWebInterface) bridge.get(HomePageTest.homeWebView(HomePageTest.openMain()));
    }

    @Test
    public void homePageGetsPushInfoWithoutAPushChannel() throws Exception {
        // Without a push channel the bridge answers this empty request with the empty string, not
        // null.
        assertEquals("", homeBridge().getPushInfo(new JSONObject()));
    }

    @Test
    public void homePageShowsThePrivacyAgreement() throws Exception {
        WebView page = HomePageTest.homeWebView(HomePageTest.openMain());
        // Kept so the next assertion can tell the page's agreement dialog apart from the dialog
        // left by the launch.
        Dialog launchAgreement = ShadowDialog.getLatestDialog();
        HomePageTest.call(page, "showPackageInfo", "{}");
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(launchAgreement, agreement);
        assertTrue(agreement.isShowing());
        // The expected title is read through the dialog's own context, so it matches whatever
        // locale the resources resolve to.
        assertEquals(agreement.getContext().getString(R.string.privacy_agreement_title), shadowOf(agreement).getTitle());
    }

    @Test
    public void launchWithAPushExtraReportsItsScheme() {
        // reportedSchemes is static and shared by every test in the JVM, so only the entries added
        // by this launch are checked.
        int reported = PushReporterImpl.reportedSchemes.size();
        // the extra keys and the matching type are hidden strings, which read as "" here
        Intent intent = new Intent().putExtra("", "{\"\": \"{\\\"\\\": \\\"\\\"}\"}");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        // The launch dialog is still showing and not accepted, yet the scheme must already be
        // reported.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(reported + 1, PushReporterImpl.reportedSchemes.size());
        assertEquals("", PushReporterImpl.reportedSchemes.get(reported));
        // The reported entry must equal the scheme the activity keeps in its own field.
        assertEquals(launch.scheme, PushReporterImpl.reportedSchemes.get(reported));
    }
}
