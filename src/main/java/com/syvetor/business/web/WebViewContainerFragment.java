/*
 * Gives fragments that host a web view a default implementation of CommonWebCallback. Subclasses
 * need to supply only the web view and override the behaviours they use. Almost every callback is
 * a no-op or returns a fixed value, and only close has an effect, which is finishing the hosting
 * activity.
 */
package com.syvetor.business.web;

import android.app.Activity;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.syvetor.business.fragment.LayoutBaseFragment;
import com.syvetor.business.view.FeedAdContainerView;

public abstract class WebViewContainerFragment extends LayoutBaseFragment implements CommonWebCallback {

    /**
     * This is the only abstract member, and it returns the view that the callbacks act on.
     */
    public abstract WebView getWebView();

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void hideLoadingPage() {

    }

    @Override
    public void close() {
        // getActivity returns null once the fragment is detached, so close then does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Returning false reports the back press as not handled, which leaves it to the caller's
     * default handling.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public String getWebviewTitle() {
        return "";
    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public FeedAdContainerView getFeedAdContainer() {
        // A null result means there is no feed ad container, so callers must check for it before
        // use.
        return null;
    }

    @Override
    public void firstInit() {

    }

    @Override
    public void enableUploadAdSdkStatistic(boolean enable) {

    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {

    }

    @Override
    public void setActionButtons(String json) {

    }

    @Override
    public void enablePullToRefresh(boolean enable) {

    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {

    }

    @Override
    public void enableOnBackPressed(boolean enable) {

    }

    @Override
    public void reload() {

    }

    @Override
    public String getPathId() {
        // Unlike getWebviewTitle, which returns an empty string, the default path id is null, so
        // callers need a null check.
        return null;
    }

    @Override
    public void updateTipStatus(int tipStatusId) {

    }
}
