/*
 * Abstract container that switches between three placeholder panels: loading, empty and error. A
 * subclass supplies the layout and the panel ids. Construction inflates getLayoutId(), finds the
 * three views by the subclass ids and hides them all. Each show method makes one panel visible and
 * hides the other two, always through ViewUtils.setViewVisibility.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.business.view.ViewUtils;

public abstract class EmptyView extends FrameLayout {

    /**
     * Assigned during construction from the subclass ids, so subclasses can use them as soon as
     * the super constructor returns.
     */
    protected View loadingView;
    protected View emptyView;
    protected View errorView;

    public EmptyView(@NonNull Context context) {
        this(context,null);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The abstract id methods run from here, before any subclass field initializers, so
        // overrides must return constants and not depend on subclass fields.
        initViews();
    }

    private void initViews() {
        inflate(getContext(), getLayoutId(), this);

        this.loadingView = findViewById(getLoadingViewId());
        this.emptyView = findViewById(getEmptyViewId());
        this.errorView = findViewById(getErrorViewId());

        // All panels start hidden until one of the show methods is called.
        ViewUtils.setViewVisibility(loadingView,View.GONE);
        ViewUtils.setViewVisibility(emptyView,View.GONE);
        ViewUtils.setViewVisibility(errorView,View.GONE);
    }

    public void showError(){
        ViewUtils.setViewVisibility(errorView,View.VISIBLE);

        ViewUtils.setViewVisibility(loadingView,View.GONE);
        ViewUtils.setViewVisibility(emptyView,View.GONE);
    }

    public void showLoading(){
        ViewUtils.setViewVisibility(loadingView,View.VISIBLE);
        ViewUtils.setViewVisibility(emptyView,View.GONE);
        ViewUtils.setViewVisibility(errorView,View.GONE);
    }

    public void showEmpty(){
        ViewUtils.setViewVisibility(emptyView,View.VISIBLE);

        ViewUtils.setViewVisibility(loadingView,View.GONE);
        ViewUtils.setViewVisibility(errorView,View.GONE);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    @IdRes
    protected abstract int getLoadingViewId();

    @IdRes
    protected abstract int getErrorViewId();

    @IdRes
    protected abstract int getEmptyViewId();
}
