/*
 * Holds session flags in a lazily created singleton; the Holder class builds the one instance on
 * the first getInstance call, and class initialization makes that safe across threads. loggedIn
 * starts from whether the stored user token is non-empty.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.business.statistics.SensorsIdReporter;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.DeviceUtils;

/**
 * 会话管理
 */
public class SessionManager {
    private boolean loggedIn;
    private boolean reported;

    private SessionManager() {
        loggedIn = !TextUtils.isEmpty(CocosBridge.getInstance().getUserInfo().getToken());
        reported = false;
    }

    private static class Holder {
        private static final SessionManager INSTANCE = new SessionManager();
    }

    public static SessionManager getInstance() {
        return Holder.INSTANCE;
    }

    public void markLoggedIn() {
        loggedIn = true;
    }

    public void report() {
        // The flag is set before reportImei is called, so isReported is true even if that call
        // throws.
        reported = true;
        SensorsIdReporter.reportImei(DeviceUtils.getDeviceId(AppHelper.getApplication()));
    }

    public boolean isReported() {
        return reported;
    }
}
