/*
 * Page transformer for a ViewPager banner: pages more than one page-width from the center get
 * defaultScale on both axes, and pages within one width get a scale and a horizontal shift derived
 * from their offset.
 */
package com.syvetor.base.view.viewPagerAnimation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * @ Description：首页轮播banner的动画,调整上下间隙
 */

public class ZoomOutPageBannerTransformer implements ViewPager.PageTransformer {

    //调整上下间隙
    private static final float MIN_SCALE = 1.f;
    private static float defaultScale = MIN_SCALE;
    //最小化透明度
    private static final float MIN_ALPHA = 0.5f;


    @Override
    public void transformPage(@NonNull View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1) { // [-Infinity,-1)
            //充满屏幕 不遮挡
            view.setScaleX(defaultScale);
            view.setScaleY(defaultScale);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // With MIN_SCALE at 1, Math.max(1, 1 - |position|) is 1 for every position in [-1,1],
            // for example 0.4 gives max(1, 0.6) = 1, so both margins come out 0.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            // -0 compares equal to 0, so only pages left of center take this branch and the
            // centered page falls to the else branch.
            if (position < -0) {
                view.setTranslationX(horzMargin - vertMargin / 2);

            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else { // (1,+Infinity]
            //充满屏幕 不遮挡
            view.setScaleX(defaultScale);
            view.setScaleY(defaultScale);
        }
    }
}
