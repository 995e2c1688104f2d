/*
 * A lazily created singleton built on NetRequestManager that builds JSON requests for the account
 * endpoints and adds them to the inherited request queue. Both methods follow the same steps. The
 * URL is getRequestUrl plus a decoded path. The common parameters come from NetRequestParams and
 * are wrapped for a debug or release build. The caller's listeners receive the response or the
 * error.
 */
package unnamed;

import com.android.volley.Response;
import com.syvetor.business.net.NetRequestManager;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.net.VipGiftJsonRequest;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * 账号相关接口：登录（返回的数据中包含用户信息）、获取支付宝授权信息
 */
public class LoginApi extends NetRequestManager {
    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile LoginApi instance;

    private LoginApi() {
        super(AppHelper.getApplication());
    }

    /**
     * The first check, outside the lock, keeps later calls free of locking; the second check,
     * inside the lock, stops two threads that both saw null from creating two instances.
     */
    public static LoginApi getInstance() {
        if (instance == null) {
            synchronized (LoginApi.class) {
                if (instance == null) {
                    instance = new LoginApi();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getBaseUrl() {
        // The host is chosen by whether this is a debug build.
        return NetRequestParams.getBaseHost(BuildFlags.isDebug());
    }

    /**
     * Exceptions from building the URL or the parameters reach the caller directly; the network
     * result arrives later through the listeners.
     */
    public void request(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = getRequestUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        JSONObject params = NetRequestParams.buildWrappedCommonParams(context);
        VipGiftJsonRequest request = new VipGiftJsonRequest(url,
                NetRequestParams.wrapJsonPayload(params, BuildFlags.isDebug()), listener, errorListener);
        requestQueue.add(request);
    }

    public void fetchAuthInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = getRequestUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        JSONObject params = NetRequestParams.buildWrappedCommonParams(context);
        VipGiftJsonRequest request = new VipGiftJsonRequest(url,
                NetRequestParams.wrapJsonPayload(params, BuildFlags.isDebug()), listener, errorListener);
        requestQueue.add(request);
    }
}
