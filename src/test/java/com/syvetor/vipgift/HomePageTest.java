/*
 * Opens MainActivity the way the app does, through the launcher flow, then drives the home page's
 * WebView by calling its _dsbridge JavaScript interface through reflection. The checks cover what
 * bridge methods do to dialogs, loading views, reloads, ad loads and back handling. Other tests
 * cover the ad dialog's banner, a killed renderer and recovery after a load timeout. openMain,
 * call and homeWebView are package-private so GamePageTest can reuse them.
 */
package com.syvetor.vipgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import com.syvetor.business.dialog.BaseLoadingDialog;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

/** The home page: MainActivity's page hosts QuanWebView, whose container calls the page's bridge reaches. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /** Launcher → agree → MainActivity, as the app joins them. */
    static MainActivity openMain() throws Exception {
        // The launcher flow's activity is asked for the intent it started, which is the one
        // MainActivity is built from.
        Intent main = shadowOf(LaunchFlowTest.launchAndAgree()).getNextStartedActivity();
        // ARouter is set up once a JVM, by the Application of the first test, and starts from its context: hand it this one
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** A page's `_dsbridge.call(method, args)`, as its JavaScript makes it. */
    static String call(WebView webView, String method, String args) throws Exception {
        // Robolectric's shadow keeps each object passed to addJavascriptInterface under its name.
        Object bridge = shadowOf(webView).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // setAccessible lets invoke work even when the interface's class itself is not public.
        call.setAccessible(true);
        String result = (String) call.invoke(bridge, method, args);
        // Idling afterwards runs what the bridge method posted to the main thread before the
        // caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    static WebView homeWebView(MainActivity main) {
        // The fragment in main_content is cast to MainPageFragment, so a different fragment there
        // ends in a ClassCastException.
        return ((MainActivity.MainPageFragment) main.getSupportFragmentManager().findFragmentById(com.syvetor.main.R.id.main_content)).getWebView();
    }

    @Test
    public void homePageBridgeReachesTheWebContainer() throws Exception {
        MainActivity main = openMain();
        WebView webView = homeWebView(main);

        call(webView, "showLoadingDialog", "{}");
        Dialog loading = ShadowDialog.getLatestDialog();
        // The latest dialog must be the loading dialog and must be showing.
        assertTrue(loading instanceof BaseLoadingDialog && loading.isShowing());
        call(webView, "hideLoadingDialog", "{}");
        assertFalse(loading.isShowing());

        View loadingPage = main.findViewById(com.syvetor.business.R.id.page_loading);
        call(webView, "showLoadingPage", "{}");
        assertEquals(View.VISIBLE, loadingPage.getVisibility());
        call(webView, "hideLoadingPage", "{}");
        assertEquals(View.GONE, loadingPage.getVisibility());

        // a refresh reloads the page; only a finished one lets the next one start
        call(webView, "pullToRefresh", "{}");
        // Before enablePullToRefresh is called, pullToRefresh does not reload.
        assertEquals(0, shadowOf(webView).getReloadInvocations());
        call(webView, "enablePullToRefresh", "{\"\":true}");
        call(webView, "pullToRefresh", "{}");
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        // While a refresh is unfinished, a second one is ignored until onRefreshComplete.
        call(webView, "pullToRefresh", "{}");
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        call(webView, "onRefreshComplete", "{}");
        call(webView, "pullToRefresh", "{}");
        assertEquals(2, shadowOf(webView).getReloadInvocations());

        for (String position : new String[]{"101", "202", ""}) {
            // Every position, including an empty one, leaves the same reply as the WebView's last
            // loaded URL.
            call(webView, "loadAdView", "{\"\":\"" + position + "\"}");
            assertEquals("{\"\":2}", shadowOf(webView).getLastLoadedUrl());
        }

        // When the page has not taken over back, a back press finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void adDialogShowsItsBannerOnceAPositionFollowsAnEmptyOne() throws Exception {
        MainActivity main = openMain();
        WebView webView = homeWebView(main);
        // showAdDialog is given a title and a callback name but no position.
        call(webView, "showAdDialog", "{\"title\":\"T\",\"_dscbstub\":\"closed\"}");
        View banner = main.findViewById(com.syvetor.business.R.id.fl_banner_container);
        // With no position yet, the banner container stays GONE.
        assertEquals(View.GONE, banner.getVisibility());
        call(webView, "preloadAdDialog", "{\"\":\"301\"}");
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void backGoesToThePageOnceItTakesItOver() throws Exception {
        MainActivity main = openMain();
        // Enabling back handling hands back presses to the page, so the activity does not finish.
        call(homeWebView(main), "enableOnBackpressed", "{\"\":true}");
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }

    @Test
    public void aKilledRendererGetsTheHomePageANewWebViewInsteadOfEndingTheApp() throws Exception {
        MainActivity main = openMain();
        WebView killed = homeWebView(main);
        RenderProcessGoneDetail detail = new RenderProcessGoneDetail() {
            // didCrash returning false describes a renderer the system stopped rather than one
            // that crashed.
            @Override
            public boolean didCrash() {
                return false;
            }

            @Override
            public int rendererPriorityAtExit() {
                return 0;
            }
        };
        // Returning true tells the WebView the app has handled the loss, so the app process is not
        // ended; the page must then hold a different WebView.
        assertTrue(shadowOf(killed).getWebViewClient().onRenderProcessGone(killed, detail));
        assertNotSame(killed, homeWebView(main));
    }

    @Test
    public void homePageRetriedAfterATimeoutKeepsItsPageOnceItLoads() throws Exception {
        MainActivity main = openMain();
        WebView webView = homeWebView(main);
        View error = main.findViewById(com.syvetor.business.R.id.no_data_view);
        // Thirty seconds of main-looper time with no page load brings up the error view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.VISIBLE, error.getVisibility());

        // A retry, a finished load and 100% progress, then another 30 seconds: the error view must
        // stay hidden, so the finished retry is not treated as timed out.
        main.findViewById(com.syvetor.business.R.id.btn_refresh).performClick();
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "");
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.GONE, error.getVisibility());
    }
}
