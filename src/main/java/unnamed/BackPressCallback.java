/*
 * Gives access to the host Activity and the feed ad container, runs code on the GL thread, and
 * switches back press handling and resume/pause callbacks on or off.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.business.view.FeedAdContainerView;

/**
 * 游戏页面：供 JS 桥访问页面
 */
public interface BackPressCallback {
    Activity getActivity();

    FeedAdContainerView getFeedAdContainer();

    void runOnGLThread(Runnable runnable);

    void enableOnBackPressed(boolean enable);

    void callbackWhenResumAndPause(boolean enable);
}
