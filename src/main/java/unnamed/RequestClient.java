/*
 * Sends JSON requests, made from a path and a JSON string, through one shared request manager
 * built on Volley. The instance is created lazily with double-checked locking on a volatile field.
 * Both the base URL and the payload wrapping depend on the debug build flag.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.syvetor.business.net.NetRequestManager;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.net.VipGiftJsonRequest;
import com.syvetor.business.utils.AppHelper;

import org.json.JSONObject;

/**
 * 网页通过 JS 调用的后台接口请求
 */
public class RequestClient extends NetRequestManager {
    private static volatile RequestClient instance;

    private RequestClient() {
        super(AppHelper.getApplication());
    }

    public static RequestClient getInstance() {
        if (instance == null) {
            synchronized (RequestClient.class) {
                if (instance == null) {
                    instance = new RequestClient();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getBaseUrl() {
        return NetRequestParams.getBaseHost(BuildFlags.isDebug());
    }

    /**
     * Null or empty data becomes an empty JSON object, and malformed data throws JSONException
     * before anything is queued. The path is appended to getRequestUrl() as given, and the outcome
     * goes to the listeners passed in.
     */
    public void request(String path, String data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        JSONObject body = TextUtils.isEmpty(data) ? new JSONObject() : new JSONObject(data);
        VipGiftJsonRequest request = new VipGiftJsonRequest(getRequestUrl() + path,
                NetRequestParams.wrapJsonPayload(body, BuildFlags.isDebug()), listener, errorListener);
        requestQueue.add(request);
    }
}
