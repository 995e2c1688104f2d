/*
 * Decides when a fragment loads its data and announces visibility from two flags: prepared, set by
 * markPrepared, and visible, copied from the fragment's user-visible hint on each
 * onVisibilityChanged. fetchData fires at most once, at the first check where both flags are true,
 * after which firstLoad stays false for the life of the delegate.
 */
package com.syvetor.business.fragment;

import androidx.fragment.app.Fragment;

/***
 * 处理Fragment的lazy加载
 */
public abstract class LazyLoadDelegate {
    protected Boolean prepared = false;
    private Boolean visible = false;
    protected Boolean firstLoad = true;
    private Fragment fragment;

    public LazyLoadDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    /***
     * 加载数据接口
     */
    public abstract void fetchData();

    public abstract void onHidden();

    public abstract void onShown();

    /**
     * Example: hint true before markPrepared loads nothing; markPrepared then another visible
     * change calls fetchData once; every later change finds firstLoad false.
     */
    private void tryLoadData() {
        if (prepared && visible && firstLoad) {
            fetchData();
            firstLoad = false;
        }
    }

    public void markPrepared() {
        prepared = true;
    }

    /**
     * Sets a true hint again so that a setUserVisibleHint override that calls onVisibilityChanged
     * runs it again; a false hint is left alone, so no onHidden is sent from here.
     */
    public void resumeVisibility() {
        if(fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
    }

    public void onVisibilityChanged() {

        if (fragment.getUserVisibleHint()) {
            visible = true;
            // onShown waits for preparation, but onHidden in the else branch does not, so a hide
            // can be reported before any show.
            if (prepared) {
                onShown();
            }
            tryLoadData();
        } else {
            visible = false;
            onHidden();
        }
    }


}
