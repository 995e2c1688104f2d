/*
 * Both setCurrentItem overloads route the index through wrap, so any integer lands on a valid
 * page.
 */
package com.syvetor.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 循环的ViewPager：越过最后一页回到第一页，越过第一页回到最后一页
 */
public class LoopViewPager extends ViewPager {

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(wrap(item), smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(wrap(item));
    }

    private int wrap(int item) {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // Adding count before the second modulo fixes negative remainders: with 5 pages, -1 gives
        // 4 and 7 gives 2. With no adapter or no pages, the index passes through unchanged.
        return count > 0 ? (item % count + count) % count : item;
    }
}
