// Stand-in for SmartRefreshLayout 1.x's TwoLevelHeader (JCenter/JitPack only): a header wrapping a refresh header that opens a "second floor"; fields keep the R8 names the app reads.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import unnamed.RefreshInternal;
import unnamed.RefreshHeader;
import unnamed.MessageEvent;
import unnamed.RefreshLayoutApi;

public class TwoLevelHeader extends InternalAbstract implements RefreshHeader {
    /** mSpinner */
    protected int d;
    /** mPercent */
    protected float e;
    /** mMaxRate */
    protected float f = 2.5f;
    /** mFloorRate */
    protected float g = 1.9f;
    /** mRefreshRate */
    protected float h = 1f;
    /** mEnableTwoLevel */
    protected boolean i = true;
    /** mEnablePullToCloseTwoLevel */
    protected boolean j = true;
    /** mFloorDuration */
    protected int k = 1000;
    /** mHeaderHeight */
    protected int l;
    /** mRefreshHeader */
    protected RefreshInternal m;
    /** mRefreshKernel */
    protected RefreshLayoutApi n;

    public TwoLevelHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TwoLevelHeader setRefreshHeader(RefreshHeader header, int width, int height) {
        if (header != null) {
            if (m != null) {
                removeView(m.getView());
            }
            addView(header.getView(), width, height);
            m = header;
        }
        return this;
    }

    public TwoLevelHeader setFloorDuration(int duration) {
        k = duration;
        return this;
    }

    public TwoLevelHeader setFloorRate(float rate) {
        g = rate;
        return this;
    }

    public TwoLevelHeader setEnableTwoLevel(boolean enabled) {
        i = enabled;
        return this;
    }

    public TwoLevelHeader setEnablePullToCloseTwoLevel(boolean enabled) {
        j = enabled;
        return this;
    }

    @Override
    public void onInitialized(@NonNull MessageEvent kernel, int height, int maxDragHeight) {
        RefreshInternal header = m;
        if (header == null) {
            return;
        }
        float rate = 1f * (maxDragHeight + height) / height;
        if (rate != f && l == 0) {
            l = height;
            m = null;
            kernel.getRefreshContent().setHeaderMaxDragRate(f);
            m = header;
        }
        l = height;
        n = kernel;
        kernel.setHeaderHeight(k);
        kernel.setRefreshFooter(this, !j);
        header.onInitialized(kernel, height, maxDragHeight);
    }

    protected void moveSpinner(int spinner) {
        RefreshInternal header = m;
        if (d != spinner && header != null) {
            d = spinner;
            View view = header.getView();
            switch (header.getSpinnerStyle()) {
                case Translate:
                    view.setTranslationY(spinner);
                    break;
                case Scale:
                    view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getTop() + Math.max(0, spinner));
                    break;
                default:
            }
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        moveSpinner(offset);
        if (m != null) {
            m.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
        if (isDragging && n != null) {
            if (e < g && percent >= g && i) {
                n.setRefreshState(RefreshState.ReleaseToTwoLevel);
            } else if (e >= g && percent < h) {
                n.setRefreshState(RefreshState.PullDownToRefresh);
            } else if (e >= g && percent < g) {
                n.setRefreshState(RefreshState.ReleaseToRefresh);
            }
            e = percent;
        }
    }

    @Override
    public void onReleased(@NonNull MessageEvent refreshLayout, int height, int maxDragHeight) {
        if (m != null) {
            m.onReleased(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public int onFinish(@NonNull MessageEvent refreshLayout, boolean success) {
        return m != null ? m.onFinish(refreshLayout, success) : 0;
    }

    @Override
    public void onStateChanged(@NonNull MessageEvent refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        RefreshInternal header = m;
        if (header == null) {
            return;
        }
        header.onStateChanged(refreshLayout, oldState, newState);
        View view = header.getView();
        switch (newState) {
            case TwoLevelReleased:
                if (view != this) {
                    view.animate().alpha(0).setDuration(k / 2);
                }
                if (n != null) {
                    n.setEnableRefresh(true);
                }
                break;
            case TwoLevelFinish:
                if (view != this) {
                    view.animate().alpha(1).setDuration(k / 2);
                }
                break;
            case PullDownToRefresh:
                if (view.getAlpha() == 0 && view != this) {
                    view.setAlpha(1);
                }
                break;
            default:
        }
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedBehind;
    }

    public TwoLevelHeader finishTwoLevel() {
        if (n != null) {
            // This ends a refresh in this stub, where the library's finishTwoLevel closes the
            // second floor instead.
            n.finishRefresh();
        }
        return this;
    }

    /**
     * The argument is ignored and no floor opens in this stub. The library animates the floor open
     * and may call its two-level listener.
     */
    public TwoLevelHeader openTwoLevel(boolean withOnTwoLevelListener) {
        if (n != null) {
            n.setEnableRefresh(true);
        }
        return this;
    }
}
