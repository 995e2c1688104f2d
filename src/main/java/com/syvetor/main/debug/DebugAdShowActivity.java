/*
 * Debug screen that loads a page into the pull-to-refresh DWebView and drives ad views through a
 * BaseWebInterface. This activity serves as the interface's CommonWebCallback. Two JSON configs,
 * each holding five numbers, are loaded with loadAdView right away and shown ten seconds later on
 * the main thread. The FeedAdContainerView and the web view's screen position come from this
 * activity. Most other callback methods do nothing or return null.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.syvetor.business.activity.BaseTitleBarActivity;
import com.syvetor.business.activity.TitleBarOptions;
import com.syvetor.business.view.CommonPullToRefreshWebView;
import com.syvetor.business.view.FeedAdContainerView;
import com.syvetor.business.web.BaseWebInterface;
import com.syvetor.business.web.CommonWebCallback;
import com.syvetor.main.R;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MainThreadDispatcher;

import wendu.dsbridge.DWebView;

public class DebugAdShowActivity extends BaseTitleBarActivity implements CommonWebCallback {

    private CommonPullToRefreshWebView pullToRefreshWebView;
    /**
     * Found in initView and returned by getFeedAdContainer, so ads hosted by the web interface use
     * this layout view.
     */
    private FeedAdContainerView mFlAdContainer;
    @Override
    protected void initView() {
        mFlAdContainer = findViewById(R.id.fl_ad_container);
        pullToRefreshWebView = findViewById(R.id.webView);
        DWebView webView = pullToRefreshWebView.getRefreshableView();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        webView.loadUrl(url);
        // The Sensors Data auto-track helper gets the same view and URL that were just loaded.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        // The interface must be built after the URL is loaded and the fields are set, because it
        // calls back into this activity for the container and the activity.
        BaseWebInterface webInterface = new BaseWebInterface(this,  webView, this);
        try {
            // Both configs are built from keys decoded at runtime and fixed integers. The second
            // differs from the first in all five values but one.
            JSONObject firstAdConfig = new JSONObject();
            firstAdConfig.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 358);
            firstAdConfig.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 400);
            firstAdConfig.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 60);
            firstAdConfig.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            firstAdConfig.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 150);
            webInterface.loadAdView(firstAdConfig);

            JSONObject secondAdConfig = new JSONObject();
            secondAdConfig.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 359);
            secondAdConfig.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 400);
            secondAdConfig.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 60);
            secondAdConfig.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 150);
            secondAdConfig.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 300);
            webInterface.loadAdView(secondAdConfig);

            // show both ads once the delay has passed
            MainThreadDispatcher.postMainDelayed(() -> {
                // An exception from the first showAdView skips the second, but the delayed task
                // itself never throws. Both configs are captured by the lambda, so they must not
                // be reassigned.
                try{
                    webInterface.showAdView(firstAdConfig);
                    webInterface.showAdView(secondAdConfig);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }, 10000L);
        } catch (JSONException e) {
            // A JSONException anywhere above also skips the second config and the delayed show,
            // and only a stack trace is printed.
            e.printStackTrace();
        }
    }

    @Override
    protected int layoutResID() {
        return R.layout.debug_ad_show_layout;
    }

    @Nullable
    @Override
    protected TitleBarOptions titleBarOptions() {
        // No title-bar options are given for this screen.
        return null;
    }


    /**
     * This and the other empty overrides below ignore requests made through the callback, so the
     * activity and page stay unchanged.
     */
    @Override
    public void setActionButtons(String actionButtons) {

    }

    @Override
    public void enableUploadAdSdkStatistic(boolean upload) {

    }

    @Override
    public void enablePullToRefresh(boolean enable) {

    }

    @Override
    public FeedAdContainerView getFeedAdContainer() {
        return mFlAdContainer;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int[] getWebViewLocationOnScreen() {
        int[] location = new int[]{0, 0};
        // Before initView assigns the view, this returns {0, 0} and does not touch a null field.
        if (pullToRefreshWebView == null) {
            return location;
        }
        return pullToRefreshWebView.getWebViewLocationOnScreen();
    }

    @Override
    public String getWebviewTitle() {
        // No title, path id or push id is given; the getters return null, not empty strings.
        return null;
    }

    @Override
    public String getPathId() {
        return null;
    }

    @Override
    public void enableOnResumeOnPause(boolean enabled) {

    }

    @Override
    public void enableOnBackPressed(boolean enabled) {

    }

    @Override
    public void enableReloadWhenLogin(boolean enabled) {

    }

    @Override
    public String getPushArriveId() {
        return null;
    }

    @Override
    public void updateCoveredActionBar(JSONObject params) {

    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void hideLoadingPage() {

    }

    /**
     * reload and close do nothing here, so a call through the callback neither reloads the page
     * nor finishes the activity.
     */
    @Override
    public void reload() {

    }

    @Override
    public void close() {

    }

    @Override
    public void onRefreshComplete() {

    }

    /**
     * The tip status passed in is discarded.
     */
    @Override
    public void updateTipStatus(int tipStatus) {

    }
}
