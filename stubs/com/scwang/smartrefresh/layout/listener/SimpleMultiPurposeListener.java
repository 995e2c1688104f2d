// Stand-in for SmartRefreshLayout 1.x (JCenter/JitPack only): the listener told of header moves and state changes.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import unnamed.RefreshHeader;
import unnamed.MessageEvent;
import unnamed.RefreshComponentBase;

public class SimpleMultiPurposeListener implements RefreshComponentBase {

    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }

    @Override
    public void onStateChanged(@NonNull MessageEvent refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }
}
