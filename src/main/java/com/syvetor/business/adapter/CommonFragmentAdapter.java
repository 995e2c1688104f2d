/*
 * Pager adapter that keeps the caller's list of tabs by reference and answers count, fragment and
 * title from it by position; a null list gives zero pages.
 */
package com.syvetor.business.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * desc   : ViewPager适配Fragment
 */
public class CommonFragmentAdapter<T extends FragmentTab> extends FragmentStatePagerAdapter {
    private final List<T> commonFragmentAdapterTabs;

    public CommonFragmentAdapter(@NonNull FragmentManager fm, List<T> commonFragmentAdapterTabs) {
        super(fm);
        this.commonFragmentAdapterTabs = commonFragmentAdapterTabs;
    }

    @Override
    public int getCount() {
        return commonFragmentAdapterTabs == null ? 0 : commonFragmentAdapterTabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return commonFragmentAdapterTabs == null ? null : commonFragmentAdapterTabs.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return commonFragmentAdapterTabs == null ? "" : commonFragmentAdapterTabs.get(position).title();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes notifyDataSetChanged drop and rebuild all pages, so
        // changes to the list show up even at unchanged positions.
        return POSITION_NONE;
    }

}
