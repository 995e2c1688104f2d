/*
 * Attaches a PicModeSelectView, detaches it and attaches it again inside an activity's content
 * view, then checks that show followed by dismiss reports a dismissal.
 */
package com.syvetor.business.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PicModeSelectViewTest {

    @Test
    public void menuShowsAndDismissesOnceTheViewIsAttachedAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        PicModeSelectView view = new PicModeSelectView(activity);
        root.addView(view);
        // Removing and re-adding runs the view's detach and attach once more before show is
        // called.
        root.removeView(view);
        root.addView(view);

        view.show(1, "photo.jpg");
        assertTrue(view.dismiss());
    }
}
