/*
 * Drives the home page's WebView bridge with HomePageTest helpers and watches the activities that
 * Robolectric records as started. Each known path must start exactly its own activity, in order,
 * and the bad paths must leave the queue empty.
 */
package com.syvetor.vipgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.syvetor.business.share.ShareActivity;
import com.syvetor.web.CommonDialogWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The home page's {@code launch} opens ARouter's activity routes; an unknown or empty path opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class ActivityRouteTest {

    @Test
    public void launchStartsTheRoutedActivityAndNothingForAnUnknownOrEmptyPath() throws Exception {
        WebView page = HomePageTest.homeWebView(HomePageTest.openMain());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Paired by index with started below: path i must start class i.
        String[] paths = {"/web/CommonDialogWebViewActivity", "/business/share/ShareActivity", "/app/LaunchActivity"};
        Class<?>[] started = {CommonDialogWebViewActivity.class, ShareActivity.class, LaunchActivity.class};
        for (int i = 0; i < paths.length; i++) {
            HomePageTest.call(page, "launch", "{\"\":\"" + paths[i] + "\"}"); // the path's key is hidden: it reads as ""
            // getNextStartedActivity also takes the intent off the queue, so each check sees only
            // the activity the last call started.
            assertEquals(started[i].getName(), app.getNextStartedActivity().getComponent().getClassName());
        }
        HomePageTest.call(page, "launch", "{\"\":\"/nosuch/Page\"}");
        HomePageTest.call(page, "launch", "{\"\":\"\"}");
        // Null shows that neither the unknown path nor the empty path started anything.
        assertNull(app.getNextStartedActivity());
    }
}
