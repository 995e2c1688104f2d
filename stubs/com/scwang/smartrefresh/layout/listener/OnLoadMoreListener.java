// Stand-in for SmartRefreshLayout 1.x (JCenter/JitPack only): the load-more listener.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import unnamed.MessageEvent;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull MessageEvent refreshLayout);
}
