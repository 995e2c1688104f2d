// Stand-in for SmartRefreshLayout 1.x's InternalAbstract (JCenter/JitPack only): the base of header/footer views, doing nothing by itself.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import unnamed.RefreshInternal;
import unnamed.MessageEvent;
import unnamed.RefreshLayoutApi;

public abstract class InternalAbstract extends RelativeLayout implements RefreshInternal {

    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInitialized(@NonNull MessageEvent kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull MessageEvent refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onHorizontalDrag(@NonNull RefreshLayoutApi layout, int percentX, int offsetX) {
    }

    @Override
    public int onFinish(@NonNull MessageEvent refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // This stub always gives Translate. The library also takes the style from layout params or
        // a wrapped header.
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onPulling(float percent, int offset, int height) {
    }

    @Override
    public void onStateChanged(@NonNull MessageEvent refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }
}
