/*
 * Fixed pairing of a title and a BaseFragment for CommonFragmentAdapter, plus a mutable page
 * number.
 */
package com.syvetor.business.adapter;

import com.syvetor.business.fragment.BaseFragment;

/**
 * desc   : Fragment的item
 */
public class FragmentTabItem<T extends BaseFragment> implements FragmentTab {
    private final String title;
    private final T fragment;
    /**
     * Stays 0 unless given through the three-argument constructor or changed with setPage;
     * getFragment and title never read it.
     */
    private int page;

    public FragmentTabItem(String title, T fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    @Override
    public T getFragment() {
        return fragment;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public String title() {
        return title;
    }

    public FragmentTabItem(String title, T fragment, int page) {
        this.title = title;
        this.fragment = fragment;
        this.page = page;
    }
}
