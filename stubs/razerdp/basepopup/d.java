// Stand-in for BasePopup 2.x's R8-shortened BasePopupSDK (razerdp.basepopup.d): e() = getInstance(), f() = getTopActivity().
package razerdp.basepopup;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

public class d {
    private static final d INSTANCE = new d();

    public static d e() {
        return INSTANCE;
    }

    public Activity f() {
        return ActivityUtils.getTopActivity();
    }
}
