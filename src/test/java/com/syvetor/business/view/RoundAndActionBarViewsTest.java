/*
 * Builds CommonActionBar, RoundLayout and RoundImageView from an activity context alone and feeds
 * the bar synthetic taps. It reads each round view's private clipPath field by reflection to check
 * the path's bounds and, through a Region, which pixels it covers.
 */
package com.syvetor.business.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The app's own views built in code: the action bar's double tap, and the round views' clip after a resize. */
@RunWith(RobolectricTestRunner.class)
public class RoundAndActionBarViewsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * One tap is a down and an up 20 ms apart at (10, 10), both stamped with the same gesture
     * start time.
     */
    private static void tap(View view, long downTime) {
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 20, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private static Path clipPath(View view) throws Exception {
        // getDeclaredField searches only the view's own class, so each round view must declare a
        // field named clipPath itself.
        Field field = view.getClass().getDeclaredField("clipPath");
        field.setAccessible(true);
        return (Path) field.get(view);
    }

    private static void resize(View view, int size) {
        // EXACTLY specs force the size, and layout then gives the view matching bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, size, size);
    }

    @Test
    public void actionBarBuiltInCodeSeesADoubleTap() {
        CommonActionBar bar = new CommonActionBar(activity);
        boolean[] doubleClicked = {false};
        bar.setDoubleClickListener(() -> doubleClicked[0] = true);
        long now = SystemClock.uptimeMillis();
        tap(bar, now);
        // A single tap must not count as a double tap.
        assertFalse(doubleClicked[0]);
        // The second tap starts 100 ms after the first.
        tap(bar, now + 100);
        assertTrue(doubleClicked[0]);
    }

    @Test
    public void roundViewsClipToTheirNewSizeAfterAResize() throws Exception {
        // Sizing to 200 and then 100 checks that the path follows the shrink and not just the
        // first size: bounds.right must be 100 within half a pixel.
        for (View view : new View[]{new RoundLayout(activity), new RoundImageView(activity)}) {
            resize(view, 200);
            resize(view, 100);
            RectF bounds = new RectF();
            clipPath(view).computeBounds(bounds, true);
            assertEquals(view.getClass().getSimpleName(), 100f, bounds.right, 0.5f);
        }
        RoundImageView image = new RoundImageView(activity);
        resize(image, 100);
        // The radius is set after sizing, so the path must also be rebuilt when only the radius
        // changes.
        image.setCornerRadius(40f);
        Region clip = new Region();
        clip.setPath(clipPath(image), new Region(0, 0, 100, 100));
        // (2, 2) lies outside the 40 px corner arc, about 54 px from its centre at (40, 40), while
        // (50, 50) is the middle of the view.
        assertFalse(clip.contains(2, 2));
        assertTrue(clip.contains(50, 50));
    }
}
