/*
 * Concrete placeholder built on view_simple_empty_view that adds a retry button and an inline
 * spinner to the error panel. showError shows the button and hides the spinner. A later
 * showLoading while the error panel is visible swaps the two instead of switching panels, so the
 * error panel stays up during a retry. Callers attach the retry action through
 * setOnRefreshClickListener.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.business.R;

public class SimpleEmptyView extends EmptyView {
    
    /**
     * Spinner shown inside the error panel during a retry; hiding it with INVISIBLE keeps its
     * layout space.
     */
    private View loadingPanel;

    private View refreshButton;

    public SimpleEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public SimpleEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These lookups need the layout that the super constructor has already inflated.
        loadingPanel = findViewById(R.id.loading_view);
        refreshButton = findViewById(R.id.btn_refresh);
        // Panel backgrounds use color_00000000; a subclass constructor can override them
        // afterwards.
        loadingView.setBackgroundResource(R.color.color_00000000);
        emptyView.setBackgroundResource(R.color.color_00000000);
        errorView.setBackgroundResource(R.color.color_00000000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_simple_empty_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_ing;
    }

    @Override
    protected int getErrorViewId() {
        return R.id.error_view;
    }

    @Override
    protected int getEmptyViewId() {
        return R.id.no_data;
    }

    @Override
    public void showError() {
        // Resets the error panel to its retry-button look before it is made visible.
        loadingPanel.setVisibility(View.INVISIBLE);
        refreshButton.setVisibility(View.VISIBLE);
        super.showError();
    }

    @Override
    public void showLoading() {
        // While the error view is shown, loading is indicated inside it instead of switching views
        if (errorView.getVisibility() == View.VISIBLE) {
            loadingPanel.setVisibility(View.VISIBLE);
            refreshButton.setVisibility(View.INVISIBLE);
        } else {
            super.showLoading();
        }
    }

    public void setOnRefreshClickListener(View.OnClickListener onClickListener) {
        refreshButton.setOnClickListener(onClickListener);
    }
}
