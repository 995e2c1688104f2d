/*
 * Load-more footer for the BRVAH adapter library. It supplies the footer layout and the ids of its
 * loading, failed and end views. On each bind it can replace the no-more-data and failure texts
 * before the base class shows the view that matches the current load status.
 */
package com.syvetor.business.view.refreshlayout;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;

public class VipgiftLoadMoreView extends LoadMoreView {

    /**
     * Text for the no-more-data view. Null or empty keeps the layout's own text, because convert
     * skips it.
     */
    private String noMoreHint;

    private String loadFailHint;

    public void setLoadFailHint(String loadFailHint) {
        this.loadFailHint = loadFailHint;
    }

    public void setNoMoreHint(String noMoreHint) {
        this.noMoreHint = noMoreHint;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        if (!TextUtils.isEmpty(noMoreHint))
            holder.setText(R.id.tv_no_more_data,noMoreHint);
        if (!TextUtils.isEmpty(loadFailHint)){
            holder.setText(R.id.tv_fail_prompt,loadFailHint+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The base convert runs after the texts are set, and it picks which of the loading, failed
        // or end views is visible.
        super.convert(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
