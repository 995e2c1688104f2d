/*
 * SimpleEmptyView variant that also colours the container itself for each state: color_f6f6f6
 * behind the error and empty panels and color_00000000 while loading. Its constructor replaces the
 * panel backgrounds set by the parent with color_f6f6f6.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.business.R;

public class SimpleEmptyAutoColorView extends SimpleEmptyView {
    public SimpleEmptyAutoColorView(@NonNull Context context) {
        this(context, null);
    }

    @Override
    public void showError() {
        super.showError();
        setBackgroundColor(getResources().getColor(R.color.color_f6f6f6));
    }

    @Override
    public void showLoading() {
        // If the error panel is visible, the parent only swaps the spinner inside it, yet the
        // container colour still changes here.
        super.showLoading();
        setBackgroundColor(getResources().getColor(R.color.color_00000000));
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        setBackgroundColor(getResources().getColor(R.color.color_f6f6f6));
    }

    public SimpleEmptyAutoColorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleEmptyAutoColorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // This runs after the SimpleEmptyView constructor, so these backgrounds override the ones
        // it set.
        loadingView.setBackgroundResource(R.color.color_f6f6f6);
        emptyView.setBackgroundResource(R.color.color_f6f6f6);
        errorView.setBackgroundResource(R.color.color_f6f6f6);
    }
}
