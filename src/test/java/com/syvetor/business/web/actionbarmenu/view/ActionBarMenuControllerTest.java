/*
 * Binds two menu JSON configs to the same bar one after the other. It then checks that clicking
 * the bar's first child opens a popup whose first row shows the name from the second bind.
 */
package com.syvetor.business.web.actionbarmenu.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionBarMenuControllerTest {

    @Test
    public void moreIconShowsTheItemsOfTheLatestBind() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout bar = new LinearLayout(activity);
        activity.setContentView(bar);
        ActionBarMenuController controller = new ActionBarMenuController(activity);
        // Both configs have no top-level items and one more-menu item, so only the item name tells
        // the two binds apart.
        controller.bindMenu(bar, "{\"items\":[],\"moreConfig\":{\"items\":[{\"name\":\"first\"}]}}");
        controller.bindMenu(bar, "{\"items\":[],\"moreConfig\":{\"items\":[{\"name\":\"second\"}]}}");

        // With items empty, child 0 is taken to be the more icon.
        bar.getChildAt(0).performClick();
        // Robolectric records the latest PopupWindow shown; the first child of its content view is
        // read as the first menu row.
        ViewGroup rows = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("second", ((TextView) rows.getChildAt(0)).getText().toString());
    }
}
