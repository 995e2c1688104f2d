package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 游戏页面：供 JS 桥访问页面
 */
public interface BackPressCallback {
    Activity getActivity();

    ViewGroup getFeedAdContainer();

    void runOnGLThread(Runnable runnable);

    void enableOnBackPressed(boolean enable);

    void callbackWhenResumAndPause(boolean enable);
}
