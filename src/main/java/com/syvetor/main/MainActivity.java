/*
 * Hosts the home web page in a FrameLayout built in code and answers the page's launch-status
 * queries from state gathered over EventBus. onCreate reads the push scheme extra, adds
 * MainPageFragment only on a fresh start, and stays registered for events until onDestroy.
 * Main-page-ready and upload events fill in the state, and each LaunchStatusEvent is completed
 * with a JSON string of the push scheme, the ready flag and, once known, the upload result. Back
 * presses go to the fragment first, which can pass them to the page's script.
 */
package com.syvetor.main;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.syvetor.business.activity.BaseActivity;
import com.syvetor.business.view.BaseWebView;
import com.syvetor.business.view.FeedAdContainerView;
import com.syvetor.business.view.QuanWebView;
import com.syvetor.business.web.WebViewContainerFragment;
import com.syvetor.business.web.WebViewHelper;
import com.syvetor.vipgift.StringDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CocosMainPageReadyEvent;
import unnamed.EmptyPlaceholder;
import unnamed.LaunchStatusEvent;
import unnamed.UnusedPlaceholder;
import unnamed.UploadEvent;
import unnamed.WebUrls;

/**
 * 主页：承载首页网页（及其 JS 桥），回答网页查询的启动状态
 */
public class MainActivity extends BaseActivity {
    private String pushScheme;
    private boolean mainPageReady;
    /**
     * Boxed so that null means no UploadEvent has arrived yet; the status then omits this field.
     */
    private Boolean uploadSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent lacks the extra; the status then reports an empty string.
        pushScheme = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.main_content);
        setContentView(content);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_content, new MainPageFragment()).commit();
        }
        // As a sticky subscriber, onMainPageReadyEvent also receives a ready event posted before
        // this registration.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLaunchStatusEvent(LaunchStatusEvent event) {
        JSONObject status = new JSONObject();
        try {
            status.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushScheme == null ? "" : pushScheme);
            status.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mainPageReady);
            if (uploadSuccess != null) {
                status.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uploadSuccess);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Completes the query even after a failed put, with whatever fields were added.
        event.getHandler().complete(status.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainPageReadyEvent(CocosMainPageReadyEvent event) {
        // Removing the sticky copy means it is not delivered again to a later registration, so a
        // recreated activity starts with mainPageReady false.
        EventBus.getDefault().removeStickyEvent(event);
        mainPageReady = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmptyPlaceholder(EmptyPlaceholder event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnusedPlaceholder(UnusedPlaceholder event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEvent(UploadEvent event) {
        uploadSuccess = event.isUpLoadSuccess();
    }

    @Override
    public void onBackPressed() {
        MainPageFragment page = (MainPageFragment) getSupportFragmentManager().findFragmentById(R.id.main_content);
        // No fragment, or a fragment that returns false, falls back to the default back behaviour.
        if (page == null || !page.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * 首页网页
     */
    public static class MainPageFragment extends WebViewContainerFragment {
        private QuanWebView quanWebView;
        /**
         * Set by the page through enableOnBackPressed; while true, back presses run a page script
         * instead of the default handling.
         */
        private boolean takeOverBackPressed;

        @Override
        protected int layoutResID() {
            return R.layout.main_fragment_web;
        }

        @Override
        public void onViewCreated(android.view.View view, Bundle bundle) {
            super.onViewCreated(view, bundle);
            // The created view is cast to QuanWebView, so this fragment's view must be one.
            quanWebView = (QuanWebView) view;
            quanWebView.initWebInterface(this);
            quanWebView.loadUrl(WebUrls.homeUrl(), true);
        }

        @Override
        public void onDestroyView() {
            // Releases the web view and drops the reference before the fragment view is destroyed.
            quanWebView.release();
            quanWebView = null;
            super.onDestroyView();
        }

        @Override
        public boolean onBackPressed() {
            if (takeOverBackPressed && getWebView() != null) {
                // Runs a decoded script in the page and consumes the press, leaving the page to
                // decide what back means.
                WebViewHelper.evaluateJs((BaseWebView) getWebView(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            return super.onBackPressed();
        }

        @Override
        public void enableOnBackPressed(boolean enable) {
            takeOverBackPressed = enable;
        }

        @Override
        public WebView getWebView() {
            return quanWebView.getWebView();
        }

        @Override
        public void reload() {
            quanWebView.reload();
        }

        @Override
        public void showLoadingPage() {
            quanWebView.showLoadingPage();
        }

        @Override
        public void hideLoadingPage() {
            quanWebView.hideLoadingPage();
        }

        @Override
        public void pullToRefresh() {
            quanWebView.pullToRefresh();
        }

        @Override
        public void onRefreshComplete() {
            quanWebView.onRefreshComplete();
        }

        @Override
        public void enablePullToRefresh(boolean enable) {
            quanWebView.enablePullToRefresh(enable);
        }

        @Override
        public FeedAdContainerView getFeedAdContainer() {
            return quanWebView.getFeedAdContainer();
        }

        @Override
        public void updateCoveredActionBar(JSONObject params) {
        }

        @Override
        public String getPushArriveId() {
            return null;
        }

        @Override
        public int[] getWebViewLocationOnScreen() {
            return quanWebView.getWebViewLocationOnScreen();
        }
    }
}
