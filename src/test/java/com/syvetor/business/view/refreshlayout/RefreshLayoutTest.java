/*
 * Checks two refresh layout behaviours under Robolectric. autoRefresh starts again and fires the
 * listener again even while a refresh runs. The two-level header content moves with the pull, but
 * its translation stops at 0.
 */
package com.syvetor.business.view.refreshlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RefreshLayoutTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void autoRefreshStartsAgainWhileARefreshIsRunning() {
        VipgiftRefreshLayout layout = new VipgiftRefreshLayout(context);
        // A one-element array lets the lambda count calls, since a lambda cannot assign a local
        // variable.
        final int[] refreshes = {0};
        layout.setOnVipgiftRefreshListener(refreshLayout -> refreshes[0]++);

        assertTrue(layout.autoRefresh());
        assertTrue(layout.autoRefresh());
        assertEquals(2, refreshes[0]);
    }

    @Test
    public void twoLevelContentFollowsThePullButNeverDropsBelowItsRestingPlace() {
        VipgiftTwoLevelHeaderContent content = new VipgiftTwoLevelHeaderContent(context);
        content.setRefreshHeader(new VipgiftRefreshStyleTwoLevelHeaderView(context), 100, 50);
        content.setParentPaddingTop(100);
        content.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));

        content.onMoving(true, 0.5f, 100, 200, 200);
        // At half the pull, the content sits 200 px above its resting place.
        assertEquals(-200f, content.getTranslationY(), 0f);

        content.onMoving(true, 2.5f, 500, 200, 200);
        // Past the full pull the content would pass its resting place, so it is held at 0.
        assertEquals(0f, content.getTranslationY(), 0f);
    }
}
