/*
 * SmartRefreshLayout subclass preset for pull-to-refresh only: init installs
 * CommonSmartRefreshHeaderView, enables refresh and disables load more. If the first autoRefresh
 * attempt is refused, autoRefresh forces the state back to None and tries once more. The finish
 * methods return this type so calls can be chained. The listener setters wrap app-level callbacks
 * in the library's listener types, passing this layout as the argument.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import unnamed.MessageEvent;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.MessageEventListener;

public class VipgiftRefreshLayout extends SmartRefreshLayout {
    /**
     * Field initializers run after the super constructor and before init, so init always sees true
     * here.
     */
    protected boolean isEnableRefresh = true;

    protected OnVipgiftLoadMoreListener onVipgiftLoadMoreListener;

    protected OnVipgiftRefreshListener onVipgiftRefreshListener;

    public VipgiftRefreshLayout(Context context) {
        this(context, null);
    }

    public VipgiftRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipgiftRefreshLayout(Context context, AttributeSet attrs,int defStyle){
        super(context,attrs,defStyle);
        init();
    }

    private void init() {
        setRefreshHeader(new CommonSmartRefreshHeaderView(getContext()));
        setEnableRefresh(isEnableRefresh);
        setEnableFooterFollowWhenNoMoreData(true);
        // Load more starts off; callers must enable it with setEnableLoadMore before the load-more
        // listener can fire.
        setEnableLoadMore(false);
        setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    public VipgiftRefreshLayout finishRefresh() {
        super.finishRefresh();
        return this;
    }

    @Override
    public boolean autoRefresh() {
        // A false result is treated as a refusal: mState is forced back to None and the call is
        // made once more, and that second result is returned.
        boolean autoRefresh = super.autoRefresh();
        if(!autoRefresh){
           // Reset the state so a refresh can be started again
           mState = RefreshState.None;
           autoRefresh = super.autoRefresh();
        }

        return autoRefresh;
    }

    @Override
    public VipgiftRefreshLayout finishLoadMore() {
        super.finishLoadMore();
        return this;
    }

    public void setOnVipgiftLoadMoreListener(OnVipgiftLoadMoreListener listener) {
        this.onVipgiftLoadMoreListener = listener;
        // Each call replaces the library listener; the wrapper reads the field when it fires, so
        // it forwards to the most recently set listener.
        super.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull MessageEvent refreshLayout) {
                onVipgiftLoadMoreListener.onLoadMore(VipgiftRefreshLayout.this);
            }
        });
    }

    public void setOnVipgiftRefreshListener(final OnVipgiftRefreshListener listener) {
        this.onVipgiftRefreshListener = listener;
        setOnRefreshListener(new MessageEventListener() {
            @Override
            public void onResult(@NonNull MessageEvent refreshLayout) {
                onVipgiftRefreshListener.onRefresh(VipgiftRefreshLayout.this);
            }
        });
    }

    /**
     * The same object is passed to both setters, so one instance receives both refresh and
     * load-more callbacks.
     */
    public void setOnVipgiftRefreshLoadMoreListener(RefreshLayoutListener listener){
        setOnVipgiftRefreshListener(listener);
        setOnVipgiftLoadMoreListener(listener);
    }
}
