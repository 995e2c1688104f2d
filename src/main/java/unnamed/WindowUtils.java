/*
 * Thin window helpers for activities. The status bar and keyboard calls go to StatusBarUtils and
 * KeyboardUtils, while the bar heights are read by name from the system's dimension resources.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.syvetor.base.utils.KeyboardUtils;
import com.syvetor.vipgift.StringDecoder;

public class WindowUtils {

    public static void setTransparentStatusBar(Activity activity) {
        StatusBarUtils.setTransparentStatusBar(activity);
    }

    public static int getStatusBarHeight(Resources resources) {
        // getIdentifier returns 0 when no resource has that name, and the height is then reported
        // as 0 instead of failing.
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static int getNavigationBarHeight(Resources resources) {
        // Read in the same way, so a result of 0 means the resource was not found, not necessarily
        // that no bar is shown.
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static void hideKeyboard(Context context, View view) {
        KeyboardUtils.hideKeyboard(context, view);
    }

    public static void setStatusBarColor(Activity activity, boolean light, int bgColor, int alpha) {
        StatusBarUtils.applyStatusBarStyle(activity, light, bgColor, alpha);
    }

    public static void setFullScreen(Activity activity) {
        setFullscreenWindow(activity.getWindow());
    }

    /**
     * true and false map to two separate calls; false clears any light style set before.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (light) {
            StatusBarUtils.setLightStatusBar(activity);
        } else {
            StatusBarUtils.clearLightStatusBar(activity);
        }
    }

    public static void setFullscreenWindow(Window window) {
        // Only adds the flag; nothing here clears it, so leaving full screen needs clearFlags
        // elsewhere.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
