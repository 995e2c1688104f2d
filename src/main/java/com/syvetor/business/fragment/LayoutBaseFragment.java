/*
 * Base fragment that inflates the layout named by layoutResID in each onCreateView, binds
 * ButterKnife to it and unbinds in onDestroyView. It also drives a LazyLoadDelegate:
 * onActivityCreated marks it prepared, setUserVisibleHint reports each visibility change, and
 * onResume replays a true hint. Through the inner proxy, the delegate calls lazyFetchData once,
 * the first time the fragment is both prepared and visible, calls onVisible when it is shown after
 * preparation, and calls onInvisible whenever it is hidden.
 */
package com.syvetor.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class LayoutBaseFragment extends BaseLoadingFragment {

    private Unbinder unbinder;

    protected abstract int layoutResID();

    /**
     * The field initialiser runs at construction, so the proxy exists before the framework's first
     * setUserVisibleHint, which can come before onCreateView.
     */
    private LazyLoadProxy lazyLoadProxy = new LazyLoadProxy(this);

    protected boolean isFirst() {
        return lazyLoadProxy.firstLoad;
    }

    protected boolean isPrepared() {
        return lazyLoadProxy.prepared;
    }

    protected void lazyFetchData() {

    }

    protected void lazyLoadProxyFragmentOnResume() {
        //切换tab后，回到之前tab的时候，触发lazyfragment的隐藏和显示
        lazyLoadProxy.resumeVisibility();
    }

    @Override
    public void firstInit() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A visible hint triggers onVisible and the first lazyFetchData only after this point; an
        // earlier hint is recovered when onResume replays it.
        lazyLoadProxy.markPrepared();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutResId = layoutResID();
        View view = inflater.inflate(layoutResId, container, false);
        // A new Unbinder is kept for each view, so onDestroyView releases the bindings of the view
        // being destroyed.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against onDestroyView running before any view was bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: hint true before onActivityCreated leaves visible true but nothing loaded;
        // after markPrepared, this replay calls setUserVisibleHint(true), which reaches onShown
        // and the one lazyFetchData.
        lazyLoadProxyFragmentOnResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //setUserVisibleHint在onCreateView前触发，所以如果直接调用，页面就会录不上数据
        lazyLoadProxy.onVisibilityChanged();
    }


    public void onPullBack() {

    }

    protected void onInvisible() {

    }

    protected void onVisible() {

    }

    public void onRestart() {

    }

    public void onWindowFocusChanged(boolean hasFocus) {

    }

    /**
     * An inner class, so the delegate's abstract callbacks reach this fragment's overridable
     * hooks.
     */
    private class LazyLoadProxy extends LazyLoadDelegate {
        public LazyLoadProxy(Fragment fragment) {
            super(fragment);
        }

        @Override
        public void fetchData() {
            lazyFetchData();
        }

        @Override
        public void onHidden() {
            onInvisible();
        }

        @Override
        public void onShown() {
            onVisible();
        }
    }
}
