/*
 * Binds a CommonIndicatorView to a two-page ViewPager, moves the pager to its last page, then
 * measures, lays out and draws the indicator into a bitmap. There is no assertion; the test passes
 * when none of these steps throws.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonIndicatorViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void indicatorDrawsAfterASwipeFromTheFirstToTheLastOfTwoPages() {
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Pages are their own keys, since instantiateItem returns the very view it adds.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(context);
                container.addView(page);
                return page;
            }
        });
        CommonIndicatorView indicator = new CommonIndicatorView(context);
        indicator.setViewPager(pager);
        // Called after setViewPager, so the indicator is already bound when the pager moves from
        // page 0 to page 1.
        pager.setCurrentItem(1);

        // A measure spec of 0 is UNSPECIFIED with size 0, so the indicator picks its own width.
        indicator.measure(0, 0);
        indicator.layout(0, 0, indicator.getMeasuredWidth(), 50);
        // The bitmap takes the measured width, and Bitmap.createBitmap throws for a width of 0, so
        // the indicator must measure to a positive width.
        indicator.draw(new Canvas(Bitmap.createBitmap(indicator.getMeasuredWidth(), 50, Bitmap.Config.ARGB_8888)));
    }
}
