/*
 * Two-level header container that places its inner header against the top padding of its parent.
 * For a Translate header, onInitialized pins the inner header to the bottom of the container and
 * shifts the container up by its measured height less parentPaddingTop. It also hands a header
 * height and this view to the kernel. moveSpinner then slides the container down as the spinner
 * grows, or stretches the inner header for Scale style. setParentPaddingTop has to be called
 * before these run for the offset to include the padding.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;

import unnamed.RefreshInternal;
import unnamed.MessageEvent;
import unnamed.RefreshLayoutApi;

public class VipgiftTwoLevelHeaderContent extends TwoLevelHeader {
    private int parentPaddingTop;

    public VipgiftTwoLevelHeaderContent(@NonNull Context context) {
        this(context, null);
    }

    public VipgiftTwoLevelHeaderContent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipgiftTwoLevelHeaderContent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getFloorRate() {
        return g;
    }

    public boolean isEnableTwoLevel() {
        return i;
    }

    /**
     * Subtracted from the measured height in both positioning paths; set it before initialization
     * and scrolling so the offset includes it.
     */
    public void setParentPaddingTop(int parentPaddingTop) {
        this.parentPaddingTop = parentPaddingTop;
    }

    @Override
    public void onInitialized(@NonNull MessageEvent kernel, int spinner, int maxDragHeight) {
        RefreshInternal header;
        // When m holds no inner header, nothing is set up and the kernel is not given this view.
        if ((header = m) == null) {
            return;
        }
        // Total drag span over spinner height: spinner 100 and maxDragHeight 150 give 2.5. The
        // drag-rate update runs only when this differs from f and l is still zero; l is set to
        // spinner below, so later calls skip it unless spinner was zero.
        float rate = (maxDragHeight + spinner) * 1f / spinner;
        if (rate != f && l == 0) {
            {
                l = spinner;
                m = null;
                kernel.getRefreshContent().setHeaderMaxDragRate(f);
                m = header;
            }
        }
        // Runs while n is still null, and n is set to kernel below, so only the first call for a
        // Translate header outside the layout editor aligns the inner header to the bottom, which
        // needs RelativeLayout params on it. Height 800 with padding 100 gives a start translation
        // of -700.
        if (n == null && header.getSpinnerStyle() == SpinnerStyle.Translate && !isInEditMode()) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) header.getView().getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            header.getView().setLayoutParams(lp);
            setTranslationY(-(getMeasuredHeight() - parentPaddingTop));
        }
        l = spinner;
        n = kernel;
        kernel.setHeaderHeight(k);

        kernel.setRefreshFooter(this, !j);

        // The inner header is initialized last, after this container has set itself up with the
        // kernel.
        header.onInitialized(kernel,spinner,maxDragHeight);
    }

    @Override
    protected void moveSpinner(int y) {
        RefreshInternal header;
        // Repeated y values and calls with no inner header are ignored.
        if (d != y && (header = m) != null) {
            d = y;
            switch (header.getSpinnerStyle()) {
                case Translate: {
                    // With height 800 and padding 100, y 300 gives -400 and any y of 700 or more
                    // gives 0, so the container moves between -700 and 0.
                    int translationY = y - (getMeasuredHeight() - parentPaddingTop);
                    if (translationY > 0) {
                        translationY = 0;
                    }
                    setTranslationY(translationY > getMeasuredHeight() - parentPaddingTop ? getMeasuredHeight() - parentPaddingTop : translationY);
                    break;
                }
                case Scale: {
                    View headerView = header.getView();
                    // Scale style keeps the header's top edge and sets its height to y, never
                    // below zero, then falls into the empty default.
                    headerView.layout(headerView.getLeft(), headerView.getTop(), headerView.getRight(), headerView.getTop() + Math.max(0, y));
                }
                default:
            }
        }
    }
}
