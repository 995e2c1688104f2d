/*
 * Load-more callback that is passed a VipgiftRefreshLayout.
 */
package com.syvetor.business.view.refreshlayout;

import androidx.annotation.NonNull;

public interface OnVipgiftLoadMoreListener {
    void onLoadMore(@NonNull VipgiftRefreshLayout refreshLayout);
}
