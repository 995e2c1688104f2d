/*
 * An eagerly created singleton that starts the login flows. Alipay authorization runs through
 * AlipayAuthHelper on the activity behind the given context, WeChat authorization runs through the
 * WeChat open SDK, and page navigation goes through ARouter. WeChat failures are reported through
 * the listener's onError instead of being thrown.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.business.router.account.alipay.AlipayAuthCallback;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 登录相关的跳转：支付宝授权、微信授权、登录页面
 */
public class LoginRouter {
    private static final LoginRouter INSTANCE = new LoginRouter();

    public static LoginRouter getInstance() {
        return INSTANCE;
    }

    public void alipayLogin(Context context, AlipayAuthCallback callback) {
        AlipayAuthHelper.authenticate(ActivityUtils.getActivityByContext(context), callback);
    }

    /**
     * 拉起微信授权；微信的授权结果回到 WXEntryActivity
     */
    public void weixinLogin(Context context, WeixinLoginListener listener) {
        // The final true turns on the SDK's signature check.
        IWXAPI api = WXAPIFactory.createWXAPI(context, NetConstants.wxAppId, true);
        // Returns early with an error when WeChat is not installed, since the request could not be
        // delivered.
        if (!api.isWXAppInstalled()) {
            listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // This scope asks for access to the user's profile.
        req.scope = "snsapi_userinfo";
        req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        // sendReq returns false when the request was not handed to WeChat; a successful send calls
        // nothing on the listener here.
        if (!api.sendReq(req)) {
            listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void navigate(String path, Context context, NavigationCallback callback) {
        ARouter.getInstance().build(path).navigation(context, callback);
    }
}
