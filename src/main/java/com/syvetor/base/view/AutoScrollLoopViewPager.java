/*
 * Extends LoopViewPager so that the pages move forward by one, with animation, every
 * DEFAULT_INTERVAL milliseconds. A single Runnable posted on a main-looper Handler drives each
 * step. startAutoScroll always removes any pending post before it posts again, so at most one step
 * is queued, and each step schedules the next. Touch moves and releases restart the countdown.
 * destory cancels it and drops the Handler, after which startAutoScroll does nothing.
 */
package com.syvetor.base.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动滚动间隔时间3秒的循环ViewPager
 */
public class AutoScrollLoopViewPager extends LoopViewPager {

    private Handler handler;
    private Runnable autoScrollRunnable;

    /**
     * Delay in milliseconds between automatic page advances. It is also the quiet time after a
     * touch before the next advance.
     */
    public static final int DEFAULT_INTERVAL = 3000;

    public AutoScrollLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoScrollLoopViewPager(Context context) {
        super(context);
        init();
    }

    private void init() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 销毁时必须要调用该方法清除Handler
     */
    public void destory() {
        stopAutoScroll();
        // With handler null, later startAutoScroll calls return early, so the view cannot restart
        // itself after it is destroyed.
        handler = null;
        autoScrollRunnable = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Restarting on every move pushes the next advance a full interval past the latest
                // drag step, so the pager does not jump while it is being dragged.
                startAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the loop restarts only when at least two children exist.
                if (getChildCount() >= 2) {
                    startAutoScroll();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void startAutoScroll() {
        stopAutoScroll();
        if (handler == null) {
            return;
        }
        // The Runnable is created once and reused, so removeCallbacks can find and remove it by
        // identity.
        if (autoScrollRunnable == null) {
            autoScrollRunnable = new Runnable() {
                @Override
                public void run() {
                    if (AutoScrollLoopViewPager.this != null) {
                        AutoScrollLoopViewPager.this.setCurrentItem(getCurrentItem() + 1, true);
                    }
                    startAutoScroll();
                }
            };
        }
        handler.postDelayed(autoScrollRunnable, DEFAULT_INTERVAL);
    }

    public void stopAutoScroll() {
        if (handler != null && autoScrollRunnable != null) {
            handler.removeCallbacks(autoScrollRunnable);
        }
    }
}
