/*
 * Base fragment that keeps three flags (paused, selected, initialised) and forwards lifecycle
 * callbacks to two analytics libraries. onResume and onPause flip isPause and pair MobclickAgent
 * page start and end calls keyed by TAG, while each instrumented override also reports to
 * FragmentTrackHelper after calling super. Subclasses supply back-press handling and a one-time
 * firstInit, which tryInit runs at most once and only while the fragment is not detached.
 * Selection state changes only through onSelected, onUnSelected and setHasSelect, or direct writes
 * by subclasses.
 */
package com.syvetor.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {
    /**
     * Runtime class name of the concrete subclass, so each subclass gets its own analytics page
     * name and log tag without overriding anything.
     */
    protected String TAG = getClass().getName();
    protected boolean isPause;
    protected boolean hasSelect;
    protected boolean hasInit;

    private void loadArguments() {
        getArguments();
    }

    public boolean hasInit() {
        return hasInit;
    }

    public boolean hasSelect() {
        return hasSelect;
    }

    public boolean isPause() {
        return isPause;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
    }

    /**
     * The return value tells the caller whether the press was handled: CocosBaseFragment returns
     * true when it takes the press over, and both layout bases return false.
     */
    public abstract boolean onBackPressed();

    public void onNewIntent(Intent intent) {

    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports hidden-state changes, so show and hide through a fragment transaction are
        // tracked along with resume and pause.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    public void onPageScrollStateChanged(int state, int curTab) {

    }

    public void onReselected() {

    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        isPause = true;
        // Pairs with onPageStart in onResume under the same TAG, so every resume and pause pair
        // brackets one page visit.
        MobclickAgent.onPageEnd(TAG);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        isPause = false;
        MobclickAgent.onPageStart(TAG);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    public void onSelected() {
        hasSelect = true;
    }

    public void onUnSelected() {
        hasSelect = false;
    }

    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }

    /**
     * hasInit is set only after firstInit returns, so repeated calls, such as one from every
     * onCreateView in BaseInitFragment, run it once. A call made while detached is skipped and
     * leaves hasInit false, so a later call can still initialise.
     */
    public void tryInit() {
        if (!hasInit && !isDetached()) {
            firstInit();
            hasInit = true;
        }
    }


    public abstract void firstInit();

    /**
     * Always true here, and subclasses can override it.
     */
    public boolean isCanFinish() {
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
