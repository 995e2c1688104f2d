/*
 * SmartRefreshLayout subclass that, after inflation, finds its BaseWebView child by the
 * swipe_target id and exposes it. It also offers helpers to end a refresh and to read the layout's
 * position.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.util.AttributeSet;

import com.syvetor.business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommonPullToRefreshWebView extends SmartRefreshLayout {

    private BaseWebView mRefreshableView;

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void init() {
        mRefreshableView = findViewById(R.id.swipe_target);
    }

    public BaseWebView getRefreshableView() {
        return mRefreshableView;
    }

    public int[] getWebViewLocationOnScreen() {
        int[] location = new int[2];
        // The coordinates are this layout's position in its window, not the web view's own
        // position.
        getLocationInWindow(location);
        return location;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    public void onRefreshComplete() {
        finishRefresh();
    }

}
