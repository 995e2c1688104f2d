/*
 * Wraps a RecyclerView inside the refresh layout: pull-to-refresh stays with the base layout,
 * while load-more is driven by a BaseQuickAdapter. XML attributes build the layout manager, empty
 * view and load-more view. onFinishInflate then creates the RecyclerView, and setAdapter pushes
 * the stored flags, listener and views into the adapter, so settings made before or after
 * setAdapter both reach it. The empty view moves between loading, empty and error states as
 * refreshes start and end. A scroll listener reports reading progress through
 * UpdateFlowNumCallback.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvetor.base.utils.DisplayUtils;
import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;

public class VipgiftRefreshRecyclerView extends VipgiftRefreshLayout {

    /**
     * Values of the layout_manager attribute; 0, the default, builds a LinearLayoutManager.
     */
    private static final int GRID_LAYOUT_MANAGER = 0x1;
    private static final int LINEAR_LAYOUT_MANAGER = 0x0;
    /**
     * Holds the load-more state; the flags, listener and views below are kept in fields so
     * setAdapter can apply them whenever it runs.
     */
    private BaseQuickAdapter adapter;
    /**
     * Load-more flag mirrored into the adapter, while the inherited load-more of the base layout
     * stays off.
     */
    private boolean isEnableLoadMore = true;
    private boolean isEnableRefresh = true;
    /**
     * Whether the adapter keeps its footer and header shown alongside the empty view; read from
     * XML and handed to the adapter in setAdapter.
     */
    private boolean isFootAndEmptyEnable;
    private boolean isHeadAndEmptyEnable;
    /**
     * Null when the empty_view attribute is false or no attributes were given, and then the show
     * methods below do nothing to it.
     */
    @Nullable
    private EmptyView emptyView;
    private RecyclerView.LayoutManager mLayoutManager;
    private VipgiftLoadMoreView loadMoreDataView;
    private RecyclerView recyclerView;
    /**
     * Receives scroll progress; while it is null the scroll listener returns at once.
     */
    private UpdateFlowNumCallback updateFlowNumCallback;

    public VipgiftRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public VipgiftRefreshRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipgiftRefreshRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    /**
     * With no AttributeSet, none of the layout manager, empty view or load-more view is created,
     * so setLayoutManager, setEmptyView and setLoadMoreView must supply them.
     */
    private void initAttrs(AttributeSet attrs) {
        // Load-more runs through the adapter, so the inherited one is switched off here and is
        // reached only through setOutsideEnableLoadMore.
        super.setEnableLoadMore(false);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.VipgiftRefreshRecyclerView);
            int layoutManager = typedArray.getInt(R.styleable.VipgiftRefreshRecyclerView_layout_manager, LINEAR_LAYOUT_MANAGER);
            boolean noMoreDataView = typedArray.getBoolean(R.styleable.VipgiftRefreshRecyclerView_no_more_data_view, true);
            boolean emptyViewEnable = typedArray.getBoolean(R.styleable.VipgiftRefreshRecyclerView_empty_view, true);
            isHeadAndEmptyEnable = typedArray.getBoolean(R.styleable.VipgiftRefreshRecyclerView_is_head_and_empty, false);
            isFootAndEmptyEnable = typedArray.getBoolean(R.styleable.VipgiftRefreshRecyclerView_is_foot_and_empty, false);
            String noMoreHint = typedArray.getString(R.styleable.VipgiftRefreshRecyclerView_common_no_more_hint);
            // Recycled straight after reading, so every attribute has to be read above this line.
            typedArray.recycle();

            if (noMoreDataView) {
                if (TextUtils.isEmpty(noMoreHint)) {
                    // With no hint attribute the no-more text falls back to a string from
                    // StringDecoder.
                    noMoreHint = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                loadMoreDataView = new VipgiftLoadMoreView();
                loadMoreDataView.setNoMoreHint(noMoreHint);
            }
            if (emptyViewEnable) {
                emptyView = new SimpleEmptyAutoColorView(getContext());
                ((SimpleEmptyAutoColorView) emptyView).setOnRefreshClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The empty page's refresh tap shows loading and calls the refresh
                        // listener directly, with no pull animation.
                        showLoadingRefresh();
                    }
                });
            }
            // Only the linear value builds a manager here; any other value leaves mLayoutManager
            // null until setLayoutManager is called.
            switch (layoutManager) {
                case LINEAR_LAYOUT_MANAGER:
                    mLayoutManager = new LinearLayoutManager(getContext());
                    break;
                case GRID_LAYOUT_MANAGER:
                    break;
            }
        }
    }

    /**
     * Bridges the adapter's load-more request to the Vipgift listener and passes this view, so the
     * handler can answer with finishLoadMore, showNoMoreData or showLoadMoreFail; does nothing for
     * a null listener or before an adapter exists.
     */
    private void setOnLoadMoreListener(final OnVipgiftLoadMoreListener listener) {
        if(listener ==null){
            return;
        }
        if (adapter != null) {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    listener.onLoadMore(VipgiftRefreshRecyclerView.this);
                }
            }, recyclerView);
        }
    }

    /**
     * The empty view switches to loading before the base layout starts its automatic refresh.
     */
    @Override
    public boolean autoRefresh() {
        showLoading();
        return super.autoRefresh();
    }

    /**
     * recyclerview关闭默认动画
     */
    public void closeDefaultAnimator() {
        // Zeroing all four durations makes inserts, changes, moves and removals apply at once;
        // openDefaultAnimator undoes this by installing a new animator.
        RecyclerView.ItemAnimator itemAnimator = getRecyclerView().getItemAnimator();
        itemAnimator.setAddDuration(0);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setMoveDuration(0);
        itemAnimator.setRemoveDuration(0);
        // With change animations off, notifyItemChanged rebinds the same holder instead of
        // cross-fading two.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public VipgiftRefreshLayout finishRefresh() {
        super.finishRefresh();
        // Once a refresh ends the empty view leaves its loading state, so a refresh that brings no
        // data shows the empty page rather than a spinner.
        if (emptyView != null) {
            emptyView.showEmpty();
        }
        return this;
    }

    /**
     * Ends the adapter's load-more, not the base layout's, which finishOutsideLoadMore handles;
     * setAdapter must have run first.
     */
    @Override
    public VipgiftRefreshRecyclerView finishLoadMore() {
        adapter.loadMoreComplete();
        if (emptyView != null) {
            emptyView.showEmpty();
        }
        return this;
    }

    public VipgiftRefreshRecyclerView finishOutsideLoadMore() {
        super.finishLoadMore();
        return this;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The RecyclerView is created here rather than in a constructor, so getRecyclerView,
     * setAdapter and closeDefaultAnimator need inflation to have finished.
     */
    @Override
    public void onFinishInflate() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(layoutParams);
        // mLayoutManager comes from initAttrs or from an earlier setLayoutManager call, and may be
        // null here.
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (updateFlowNumCallback == null) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so grids pass this check too;
                // other managers report nothing.
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // Near the top the counter resets: on a 1920 px screen the limit is 640, so a
                    // first row scrolled up 500 px resets while one up 700 px falls through to the
                    // normal update.
                    if (firstVisibleItemPosition == 0) {
                        View view = layoutManager.findViewByPosition(0);
                        if (view != null && Math.abs(view.getTop()) < DisplayUtils.getScreenHeight() / 3) {
                            updateFlowNumCallback.onFlowNumReset();
                        } else {
                            updateFlowNumForScroll(dy, updateFlowNumCallback);
                        }
                    } else {
                        updateFlowNumForScroll(dy, updateFlowNumCallback);
                    }
                }
            }

            private void updateFlowNumForScroll(int dy, UpdateFlowNumCallback updateFlowNumCallback) {
                // Any upward scroll is reported as onScrollUp; a dy of zero counts as downward.
                if (dy < 0) {
                    updateFlowNumCallback.onScrollUp();
                } else {
                    int dataSize = adapter.getData().size();
                    if (dataSize > 0) {
                        RecyclerView.LayoutManager layoutManager = VipgiftRefreshRecyclerView.this.recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            // One-based position of the first visible row, capped at the data size
                            // because header rows also take adapter positions. First visible 4
                            // with 20 items gives updateFlowNum(5, 20); no visible row returns -1,
                            // which becomes 0 and is skipped.
                            int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() + 1;
                            firstVisibleItemPosition = Math.min(firstVisibleItemPosition, dataSize);
                            if (firstVisibleItemPosition > 0) {
                                updateFlowNumCallback.updateFlowNum(firstVisibleItemPosition, dataSize);
                            }
                        }
                    } else {
                        // With no data there is no progress to report, so the counter resets.
                        updateFlowNumCallback.onFlowNumReset();
                    }
                }
            }
        });
        // Added before super.onFinishInflate runs, so the base layout already finds the
        // RecyclerView among its children.
        addView(recyclerView);
        super.onFinishInflate();
        super.setRefreshFooter(new VipgiftEmptyClassicsFoot(getContext()));
    }

    /**
     * recyclerview打开默认动画
     */
    public void openDefaultAnimator() {
        // Installs a new DefaultItemAnimator with stock durations, undoing closeDefaultAnimator.
        getRecyclerView().setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * Applies every stored setting to the new adapter before attaching it: load-more flag, header
     * and footer with empty flags, load-more listener, empty view and load-more view. Needs
     * onFinishInflate to have created the RecyclerView.
     */
    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        this.adapter.setEnableLoadMore(isEnableLoadMore);
        adapter.setHeaderFooterEmpty(isHeadAndEmptyEnable, isFootAndEmptyEnable);
        if (onVipgiftLoadMoreListener != null) {
            setOnVipgiftLoadMoreListener(onVipgiftLoadMoreListener);
        }
        if (emptyView != null) {
            setEmptyView(emptyView);
        }
        if (loadMoreDataView != null) {
            this.adapter.setLoadMoreView(loadMoreDataView);
        }
        // Load-more is requested once the list comes within three items of its end.
        adapter.setPreLoadNumber(3);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Kept in the field so setAdapter can attach it later when no adapter exists yet.
     */
    public void setEmptyView(EmptyView emptyView) {
        this.emptyView = emptyView;
        if (null != adapter) {
            adapter.setEmptyView(emptyView);
        }
    }

    /**
     * Both flags are passed because setHeaderFooterEmpty sets header and footer together.
     */
    public void setFootAndEmptyEnable(boolean headerAndEmpty) {
        this.isFootAndEmptyEnable = headerAndEmpty;
        if (null != adapter) {
            adapter.setHeaderFooterEmpty(isHeadAndEmptyEnable, headerAndEmpty);
        }
    }

    public void setHeaderAndEmptyEnable(boolean headerAndEmpty) {
        this.isHeadAndEmptyEnable = headerAndEmpty;
        if (null != adapter) {
            adapter.setHeaderAndEmpty(headerAndEmpty);
        }
    }

    /**
     * Before inflation this only stores the manager for onFinishInflate; afterwards it applies it
     * at once and rebinds the adapter to the RecyclerView.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(mLayoutManager);
            if (adapter != null) {
                adapter.bindToRecyclerView(getRecyclerView());
            }
        }
    }

    public void setLoadMoreView(VipgiftLoadMoreView loadMoreDataView) {
        this.loadMoreDataView = loadMoreDataView;
        if (null != adapter) {
            adapter.setLoadMoreView(loadMoreDataView);
        }
    }

    /**
     * Switches the base layout's own load-more, unlike setEnableLoadMore, which goes to the
     * adapter.
     */
    public VipgiftRefreshRecyclerView setOutsideEnableLoadMore(boolean enableLoadMore) {
        super.setEnableLoadMore(enableLoadMore);
        return this;
    }

    /**
     * Kept in the inherited field so a later setAdapter registers it; it reaches the adapter now
     * only if one is already set.
     */
    @Override
    public void setOnVipgiftLoadMoreListener(OnVipgiftLoadMoreListener onVipgiftListener) {
        this.onVipgiftLoadMoreListener = onVipgiftListener;
        if (adapter != null) {
            setOnLoadMoreListener(onVipgiftListener);
        }
    }

    @Override
    public void setOnVipgiftRefreshListener(final OnVipgiftRefreshListener refreshListener) {
        // Wraps the listener so that on every pull the empty view shows loading before the
        // caller's onRefresh runs.
        super.setOnVipgiftRefreshListener(new OnVipgiftRefreshListener() {
            @Override
            public void onRefresh(@NonNull VipgiftRefreshLayout refreshLayout) {
                showLoading();
                refreshListener.onRefresh(refreshLayout);
            }
        });
    }

    @Override
    public VipgiftRefreshRecyclerView setEnableLoadMore(boolean enableLoadMore) {
        // The flag is kept for an adapter set later and pushed to the current one at once.
        isEnableLoadMore = enableLoadMore;
        if (adapter != null) {
            adapter.setEnableLoadMore(enableLoadMore);
        }
        return this;
    }

    public void setUpdateFlowNumCallback(UpdateFlowNumCallback updateFlowNumCallback) {
        this.updateFlowNumCallback = updateFlowNumCallback;
    }

    @Override
    public VipgiftRefreshRecyclerView setEnableRefresh(boolean enableRefresh) {
        isEnableRefresh = enableRefresh;
        super.setEnableRefresh(enableRefresh);
        return this;
    }

    /**
     * Switches the empty view to its error state; nothing happens when there is no empty view.
     */
    public void showErrorPage(String retMsg) {
        if (emptyView != null) {
            emptyView.showError();
        }
    }

    /**
     * Sets the failure text on the load-more view, then marks the adapter's load-more as failed.
     */
    public void showLoadMoreFail(String loadFailHint) {
        if (loadMoreDataView != null) {
            loadMoreDataView.setLoadFailHint(loadFailHint);
        }
        showLoadMoreFail();
    }

    /**
     * Used by the empty view's refresh tap: shows loading, then calls the refresh listener itself.
     */
    public void showLoadingRefresh() {
        showLoading();
        if (onVipgiftRefreshListener != null) {
            onVipgiftRefreshListener.onRefresh(this);
        }
    }

    public void showNoMoreData() {
        if (adapter != null) {
            // Tells the adapter there is no more data, which brings up the no-more view set from
            // the hint attribute or setLoadMoreView.
            adapter.loadMoreEnd();
        }
    }

    public void showLoading() {
        if (emptyView != null) {
            emptyView.showLoading();
        }
    }

    public void showLoadMoreFail() {
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }

    /**
     * Fired from the scroll listener: updateFlowNum with a one-based position and the data size on
     * downward scrolls, onScrollUp on upward ones, onFlowNumReset near the top or when the list is
     * empty.
     */
    public interface UpdateFlowNumCallback {
        void updateFlowNum(int position, int size);

        void onScrollUp();

        void onFlowNumReset();
    }
}
