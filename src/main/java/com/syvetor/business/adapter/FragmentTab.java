/*
 * One pager page: the fragment to show and its tab title.
 */
package com.syvetor.business.adapter;

import androidx.fragment.app.Fragment;

/**
 * desc   : ViewPager中一页的Fragment及其标题
 */
public interface FragmentTab {
    Fragment getFragment();

    String title();
}
