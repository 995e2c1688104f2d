/*
 * Walks through the launch under Robolectric. launchAndAgree accepts the agreement dialog, runs
 * the optional permission step and returns the LaunchActivity, and the test then reads that
 * activity's next started intent. Online, that intent is MainActivity, which must build its main
 * fragment. With no active network, a second launch shows LaunchAppFailDialog instead and starts
 * nothing.
 */
package com.syvetor.vipgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.syvetor.business.permission.MustCheckPermissionActivity;
import com.syvetor.main.MainActivity;
import com.syvetor.main.dialog.LaunchAppFailDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The launch: privacy agreement, permission, device activation, then the main page, or the fail dialog offline. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    static LaunchActivity launchAndAgree() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The agreement is expected to be the newest dialog shown right after setup.
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click, such as starting the next
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(launch);
        // the channel decides whether LaunchActivity asks for the permissions first
        Intent next = shadow.peekNextStartedActivity();
        if (next != null && next.getComponent().getClassName().equals(MustCheckPermissionActivity.class.getName())) {
            // Takes the permission intent off the queue so that the caller next sees the activity
            // started after the result.
            shadow.getNextStartedActivity();
            Activity check = Robolectric.buildActivity(MustCheckPermissionActivity.class, next).setup().get();
            // The check screen must finish at once; its result code is then handed to
            // LaunchActivity as if the screen had returned.
            assertTrue(check.isFinishing());
            shadow.receiveResult(next, shadowOf(check).getResultCode(), null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return launch;
    }

    @Test
    public void agreedLaunchReachesMainActivityOnlineAndTheFailDialogOffline() {
        LaunchActivity launch = launchAndAgree();
        Intent main = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertNotNull(mainActivity.getSupportFragmentManager().findFragmentById(com.syvetor.main.R.id.main_content).getView());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the second launch.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LaunchActivity offline = launchAndAgree();
        Dialog fail = ShadowDialog.getLatestDialog();
        assertTrue(fail instanceof LaunchAppFailDialog && fail.isShowing());
        // The offline launch stays where it is, and no activity is started.
        assertNull(shadowOf(offline).getNextStartedActivity());
    }
}
