package com.syvetor.vipgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;

import com.syvetor.business.share.ShareActivity;
import com.syvetor.business.web.BaseWebInterface;
import com.syvetor.main.MainActivity;
import com.syvetor.web.CommonDialogWebViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The home page's {@code launch} opens ARouter's activity routes; an unknown or empty path opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class ActivityRouteTest {

    @Test
    public void launchStartsTheRoutedActivityAndNothingForAnUnknownOrEmptyPath() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(LaunchFlowTest.launchAndAgree()).getNextStartedActivity()).setup().get();
        Fragment page = main.getSupportFragmentManager().findFragmentById(com.syvetor.main.R.id.main_content);
        // the page's bridge as the page builds it (launch reads neither its web view nor its container)
        BaseWebInterface bridge = new BaseWebInterface(page.requireContext(), null, null);
        // ARouter is set up once a JVM, by the Application of the first test, and starts from its context: hand it this one
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, RuntimeEnvironment.getApplication());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        String[] paths = {"/web/CommonDialogWebViewActivity", "/business/share/ShareActivity", "/app/LaunchActivity"};
        Class<?>[] started = {CommonDialogWebViewActivity.class, ShareActivity.class, LaunchActivity.class};
        for (int i = 0; i < paths.length; i++) {
            bridge.launch(new JSONObject().put("", paths[i])); // the path's key is hidden: it reads as ""
            assertEquals(started[i].getName(), app.getNextStartedActivity().getComponent().getClassName());
        }
        bridge.launch(new JSONObject().put("", "/nosuch/Page"));
        bridge.launch(new JSONObject().put("", ""));
        assertNull(app.getNextStartedActivity());
    }
}
