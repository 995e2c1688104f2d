/*
 * Base fragment that inflates its root view once in onCreate, binds ButterKnife to it, and hands
 * that same view back from every onCreateView. Because onCreateView calls tryInit, initView and
 * then initData run once, on the first view creation, after binding has filled the fields.
 */
package com.syvetor.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

/**
 * 封装了ButterKnife
 */
public abstract class BaseInitFragment extends BaseLoadingFragment {
    protected View mRootView;

    @Override
    public void firstInit() {
        initView();
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // tryInit is a no-op after the first call, so later view recreations return the same
        // already-initialised mRootView.
        tryInit();
        return mRootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating here rather than in onCreateView means bound fields exist before firstInit
        // runs and outlive view destruction.
        mRootView = inflaterRootView();
        ButterKnife.bind(this, mRootView);
    }

    protected abstract View inflaterRootView();

    protected abstract void initData();

    protected abstract void initView();

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
