package com.syvetor.business.view.refreshlayout;

import androidx.annotation.NonNull;

public interface RefreshLayoutInitListener {
    void onInit(@NonNull VipgiftRefreshLayout refreshLayout);
}
