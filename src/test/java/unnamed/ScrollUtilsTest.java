/*
 * Expects canScrollAtPoint to give false on a "fixed"-tagged child inside a FrameLayout, and true
 * when the parent is a ScrollView or the point misses that child.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollUtilsTest {

    @Test
    public void fixedChildAtThePointStopsScrollUnlessTheParentScrollsItself() {
        Context context = RuntimeEnvironment.getApplication();
        ViewGroup plain = withFixedChild(new FrameLayout(context));
        ViewGroup scrolling = withFixedChild(new ScrollView(context));

        assertFalse(ScrollUtils.canScrollAtPoint(plain, new PointF(50, 50), true));
        assertTrue(ScrollUtils.canScrollAtPoint(scrolling, new PointF(50, 50), true));
        assertTrue(ScrollUtils.canScrollAtPoint(plain, new PointF(150, 150), true));
    }

    private static ViewGroup withFixedChild(ViewGroup parent) {
        View child = new View(parent.getContext());
        child.setTag("fixed");
        parent.addView(child);
        parent.layout(0, 0, 200, 200);
        // Laid out after the parent, whose own layout pass may place its children again; bounds
        // 0..100 inside 0..200 put (50, 50) on the child and (150, 150) off it.
        child.layout(0, 0, 100, 100);
        return parent;
    }
}
