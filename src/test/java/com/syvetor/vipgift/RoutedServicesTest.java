package com.syvetor.vipgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.syvetor.business.fragment.CocosBaseFragment;
import com.syvetor.business.router.cocos.GameCallbackImpl;
import com.syvetor.business.router.push.PushReporterImpl;
import com.syvetor.business.view.FeedAdContainerView;
import com.syvetor.business.web.BaseWebInterface;
import com.syvetor.business.web.WebViewContainerFragment;
import com.syvetor.main.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import wendu.dsbridge.DWebView;

/** The services the app looks up through ARouter by type: push info, privacy dialog, push scheme reporter, game callback. */
@RunWith(RobolectricTestRunner.class)
public class RoutedServicesTest {

    /** The bridge object of the home page that MainActivity shows after the agreed launch. */
    private static BaseWebInterface homeBridge() throws Exception {
        Intent main = shadowOf(LaunchFlowTest.launchAndAgree()).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        WebViewContainerFragment page = (WebViewContainerFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.syvetor.main.R.id.main_content);
        Field bridge = DWebView.class.getDeclaredField("jsb");
        bridge.setAccessible(true);
        return (BaseWebInterface) bridge.get(page.getWebView());
    }

    @Test
    public void homePageGetsPushInfoWithoutAPushChannel() throws Exception {
        assertNotNull(homeBridge().getPushInfo(new JSONObject()));
    }

    @Test
    public void homePageShowsThePrivacyAgreement() throws Exception {
        BaseWebInterface bridge = homeBridge();
        Dialog launchAgreement = ShadowDialog.getLatestDialog();
        bridge.showPackageInfo(new JSONObject());
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(launchAgreement, agreement);
        assertTrue(agreement.isShowing());
        assertEquals(agreement.getContext().getString(R.string.privacy_agreement_title), shadowOf(agreement).getTitle());
    }

    @Test
    public void launchWithAPushExtraReportsItsScheme() {
        int reported = PushReporterImpl.reportedSchemes.size();
        // the extra keys and the matching type are hidden strings, which read as "" here
        Intent intent = new Intent().putExtra("", "{\"\": \"{\\\"\\\": \\\"\\\"}\"}");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(reported + 1, PushReporterImpl.reportedSchemes.size());
        assertEquals("", PushReporterImpl.reportedSchemes.get(reported));
        assertEquals(launch.scheme, PushReporterImpl.reportedSchemes.get(reported));
    }

    public static class GamePage extends CocosBaseFragment {
        @Override
        protected int layoutResID() {
            return 0;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(inflater.getContext());
        }

        @Override
        public FeedAdContainerView getFeedAdContainer() {
            return null;
        }

        @Override
        public void runOnGLThread(Runnable runnable) {
            runnable.run();
        }
    }

    @Test
    public void gamePagePauseAndResumeReachTheGameCallback() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GamePage()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        int sent = GameCallbackImpl.sentEvents.size();
        host.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent + 1, GameCallbackImpl.sentEvents.size());
        host.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent + 2, GameCallbackImpl.sentEvents.size());
    }
}
