/*
 * Refresh callback that is passed a VipgiftRefreshLayout.
 */
package com.syvetor.business.view.refreshlayout;

import androidx.annotation.NonNull;

public interface OnVipgiftRefreshListener {
    void onRefresh(@NonNull VipgiftRefreshLayout refreshLayout);
}
