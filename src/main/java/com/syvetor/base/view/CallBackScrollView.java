/*
 * A ScrollView that forwards every change of scroll position to one optional listener set through
 * setScrollListener, after the base class has handled the change. Passing null stops the
 * callbacks.
 */
package com.syvetor.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 带滑动回调监听的ScrollView
 */
public class CallBackScrollView extends ScrollView {

    public interface ScrollListener {
        /**
         * Receives the new horizontal and vertical scroll offsets, then the previous ones, in
         * pixels.
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private ScrollListener scrollListener;

    public CallBackScrollView(Context context) {
        super(context);
    }

    public CallBackScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallBackScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
