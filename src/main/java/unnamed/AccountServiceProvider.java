/*
 * Implements the account service behind an ARouter route, forwarding user, login and channel calls
 * to the LoginManager singleton. init must run before getToken, because getToken reads preferences
 * through the stored context. The token is cached in a field after it is read.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.business.router.account.IAccountService;
import com.syvetor.business.router.account.alipay.AlipayAuthCallback;
import com.syvetor.business.utils.PreferenceStore;
import com.syvetor.vipgift.StringDecoder;

@Route(path = "/account/provider/AccountServiceImp")
public class AccountServiceProvider implements IAccountService {

    private Context context;
    private String token;

    @Override
    public void init(Context context) {
        // Stores the application context, which outlives whatever context the caller passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public String getToken() {
        // Preferences are read again whenever the cached token is null or empty, so a stored empty
        // value is fetched anew on every call.
        if (TextUtils.isEmpty(token)) {
            token = PreferenceStore.openAppPrefs(context).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }
        return token;
    }

    @Override
    public String getUserId() {
        UserInfoBean userInfo = LoginManager.getInstance().getUserInfo();
        String strUserid = null;
        // Returns null when there is no user info or its userId is null.
        if(userInfo != null && userInfo.userId != null){
            strUserid = userInfo.userId;
        }
        return strUserid;
    }

    @Override
    public void registerCallback(LoginCallback iLoginCallBack){
        LoginManager.getInstance().login(iLoginCallBack);
    }

    @Override
    public void logout() {
        // Passes a null callback through registerCallback to LoginManager.login.
        registerCallback(null);
    }

    @Override
    public void login(Context ctx, WeixinLoginListener listener) {
        LoginManager.getInstance().weixinLogin(ctx, listener);
    }

    @Override
    public void loginWithAlipay(Context activity, AlipayAuthCallback callback) {
        LoginManager.getInstance().alipayLogin(activity, callback);
    }

    @Override
    public void saveToken(String channel) {
        // Only forwards the argument to LoginManager as the activity channel; nothing is stored in
        // this class.
        LoginManager.getInstance().setActivityChannel(channel);
    }

    @Override
    public UserInfoBean getUserInfo() {
        return LoginManager.getInstance().getUserInfo();
    }
}
