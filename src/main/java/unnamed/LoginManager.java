/*
 * Holds the logged-in user's profile and runs the login flows. A LoginApi response is parsed into
 * a UserInfoBean, which is cached in memory, written as JSON to app preferences and tagged in
 * analytics before the caller is notified on the main thread. getUserInfo reads that cache and
 * falls back to the stored JSON. Third-party logins are forwarded to LoginRouter, and the activity
 * channel is persisted, with an analytics event when it changes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.business.router.account.alipay.AlipayAuthBean;
import com.syvetor.business.router.account.alipay.AlipayAuthCallback;
import com.syvetor.business.router.push.IPushService;
import com.syvetor.business.utils.AnalyticsHelper;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.PreferenceStore;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class LoginManager {
    private final IPushService pushService;
    private UserInfoBean userInfo;
    private volatile static LoginManager sInstance;


    private LoginManager() {
        pushService = CocosBridge.getInstance().getPushService();
    }

    /**
     * The volatile field lets the unlocked first check see a fully built instance, and the locked
     * second check stops two threads from both constructing one.
     */
    public static LoginManager getInstance() {
        if (sInstance == null) {
            synchronized (LoginManager.class) {
                if (sInstance == null) {
                    sInstance = new LoginManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * A response that parses to no bean reports failure instead. The user is saved and the session
     * marked logged in before onSuccess is posted, so the callback can already read the cached
     * profile.
     */
    private void handleLoginResponse(final LoginCallback loginCallBack, JSONObject jsonObject) {
        String dataString = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final UserInfoBean loginBean = JSON.parseObject(dataString, UserInfoBean.class);
        if (null == loginBean) {
            if (null != loginCallBack) {
                MainThreadDispatcher.postMain(() -> loginCallBack.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        saveUserInfo(loginBean);
        SessionManager.getInstance().markLoggedIn();
        if (null != loginCallBack) {
            MainThreadDispatcher.postMain(() -> loginCallBack.onSuccess(loginBean));
        }
    }

    private void clearUserData() {
        AnalyticsHelper.noOp();
        AdCoreConfig.setUserId("");
    }

    /**
     * Shares the class lock with getInstance; the next getInstance builds a fresh manager, which
     * fetches the push service again and starts with no cached profile.
     */
    public synchronized static void clearInstance() {
        if (null != sInstance) {
            sInstance = null;
        }
    }


    /**
     * apply writes the JSON asynchronously; pausing push is handed to TaskExecutor rather than run
     * on the caller's thread.
     */
    private void saveUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        AnalyticsHelper.setUserId(userInfo.userId);
        PreferenceStore appPrefs = PreferenceStore.openAppPrefs(AppHelper.getApplication());
        String users = JSON.toJSON(userInfo).toString();
        appPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), users);
        appPrefs.apply();
        TaskExecutor.execute(pushService::pausePush);
    }

    public void login(final LoginCallback iLoginCallback) {
        try {
            // Both outcomes arrive through these listeners, and the error message is posted to the
            // main thread like the results of handleLoginResponse.
            LoginApi.getInstance().request(jsonObject -> handleLoginResponse(iLoginCallback, jsonObject), volleyError -> {
                if (null != iLoginCallback) {
                    MainThreadDispatcher.postMain(() -> iLoginCallback.onFailure(volleyError.getMessage()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (null != iLoginCallback) {
                // This path calls onFailure directly on the caller's thread, when the request
                // cannot even be issued.
                iLoginCallback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void onClientId(String clientId) {

    }

    public void alipayLogin(Context activity, AlipayAuthCallback callback) {
        // Forwards each event unchanged; a null callback fails only when an event arrives.
        LoginRouter.getInstance().alipayLogin(activity, new AlipayAuthCallback() {
            @Override
            public void onAuthSuccess(AlipayAuthBean alipayPayBean) {
                callback.onAuthSuccess(alipayPayBean);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    public void loadUserInfo() {
        try {
            PreferenceStore userPrefs = PreferenceStore.openUserPrefs(AppHelper.getApplication());
            String data = userPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            // An empty value gets exactly one retry after two seconds on the main thread, and
            // whatever that read returns, null included, goes to onClientId. Exceptions in the
            // delayed task escape this try block, since it runs later.
            if (TextUtils.isEmpty(data)) {
                //如果没有取到，则重试一次
                MainThreadDispatcher.postMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PreferenceStore userPrefs = PreferenceStore.openUserPrefs(AppHelper.getApplication());
                        String data = userPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        onClientId(data);
                    }
                }, 2000L);
            } else {
                onClientId(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public UserInfoBean getUserInfo() {
        PreferenceStore appPrefs = PreferenceStore.openAppPrefs(
                AppHelper.getApplication());
        // Once a non-null bean is cached, later calls skip the preferences read.
        if (userInfo == null) {
            String string = appPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            userInfo = JSON.parseObject(string, UserInfoBean.class);
        }
        return userInfo;
    }

    public void setActivityChannel(String activityChannel) {
        if (null == activityChannel) {
            return;
        }
        String oldChannel = CocosBridge.getInstance().getAccountInfo().getActivityChannel();
        // Null returned above and changes nothing; an empty string skips the event but is still
        // stored. With a current account channel of "a", passing "b" tracks and stores "b", while
        // passing "a" only stores it again.
        if (!TextUtils.isEmpty(activityChannel) && !activityChannel.equals(oldChannel)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityChannel);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        PreferenceStore appPrefs = PreferenceStore.openAppPrefs(
                AppHelper.getApplication());
        appPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), activityChannel);
        // commit writes synchronously, unlike the apply used when saving user info.
        appPrefs.commit();
    }

    public void weixinLogin(Context activity, WeixinLoginListener listener) {
        LoginRouter.getInstance().weixinLogin(activity, new WeixinLoginListener() {
            @Override
            public void onLoginSuccess(WeixinLoginBean netVipBean) {
                listener.onLoginSuccess(netVipBean);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(String message) {
                listener.onError(message);
            }
        });
    }
}
