/*
 * Sends game account login requests. login and relogin both serialize the account and password
 * into one JSON body with fastjson, and post it through the inherited postRequest to the host from
 * AdCoreConfig. The callback receives a GameAccountLoginResponse. The two methods build their
 * requests the same way.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.support.net.decode.GameAccountLoginResponse;
import com.telmeno.core.support.net.decode.GameAccountRegisterRequest;

/**
 * 游戏账号登录
 */
public class LoginRequester extends GenericStoreHolder<GameAccountLoginResponse> {

    public void login(String account, String password, NetCallback<GameAccountLoginResponse> callback) {
        postRequest(AdCoreConfig.getRequestHost(), StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(account, password), callback);
    }

    public void relogin(String account, String password, NetCallback<GameAccountLoginResponse> callback) {
        postRequest(AdCoreConfig.getRequestHost(), StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(account, password), callback);
    }

    /**
     * The body uses the registration request model, with just its user name and password set.
     */
    private static String toJson(String account, String password) {
        GameAccountRegisterRequest request = new GameAccountRegisterRequest();
        request.setUserName(account);
        request.setPassword(password);
        return JSON.toJSONString(request);
    }
}
