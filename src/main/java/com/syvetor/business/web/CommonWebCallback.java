/*
 * Operations a web container offers: closing and reloading, pull-to-refresh and loading
 * indicators, and switches for back handling, lifecycle, refresh, reload on login and ad statistic
 * upload. It also covers action bar and tip updates, plus accessors for the activity, the feed ad
 * container, page identifiers, the title and the web view's screen position.
 */
package com.syvetor.business.web;

import android.app.Activity;

import com.syvetor.business.view.FeedAdContainerView;

import org.json.JSONObject;

/**
 * 承载网页的容器（页面、弹窗、控件）提供给 BaseWebInterface 的操作
 */
public interface CommonWebCallback {

    void close();

    void reload();

    void pullToRefresh();

    void onRefreshComplete();

    void showLoadingPage();

    void hideLoadingPage();

    void showLoadingDialog();

    void hideLoadingDialog();

    void enableOnBackPressed(boolean enable);

    void enableOnResumeOnPause(boolean enable);

    void enablePullToRefresh(boolean enable);

    void enableReloadWhenLogin(boolean enable);

    void enableUploadAdSdkStatistic(boolean enable);

    void setActionButtons(String actionButtons);

    void updateCoveredActionBar(JSONObject params);

    void updateTipStatus(int status);

    Activity getActivity();

    FeedAdContainerView getFeedAdContainer();

    String getPathId();

    String getWebviewTitle();

    String getPushArriveId();

    int[] getWebViewLocationOnScreen();
}
