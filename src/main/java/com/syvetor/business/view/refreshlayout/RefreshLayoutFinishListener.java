package com.syvetor.business.view.refreshlayout;

import androidx.annotation.NonNull;

public interface RefreshLayoutFinishListener {
    void onFinish(@NonNull VipgiftRefreshLayout refreshLayout);
}
