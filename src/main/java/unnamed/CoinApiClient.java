/*
 * Sends the coin requests as JSON POSTs through the Volley request queue inherited from
 * NetRequestManager. Each public method passes post a decoded function name and then decoded keys
 * and values in turn. post starts from the wrapped common parameters for the context and adds each
 * pair. It then builds the URL from the function, getRequestUrl() and the ad switch's request key,
 * and queues a VipGiftJsonRequest. Replies and failures come back only through the listener and
 * error listener given to each call.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.business.net.NetRequestManager;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.net.VipGiftJsonRequest;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The coin requests of {@link CoinServiceImpl}: each posts the common parameters and its own fields to one function.
 */
public class CoinApiClient extends NetRequestManager {

    public CoinApiClient(Context context) {
        super(context);
    }

    /**
     * The base address is a decoded constant that takes no input; post builds its URLs from
     * getRequestUrl(), not from this method directly.
     */
    @Override
    protected String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void getCoinConfig(String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(StringDecoder.decode(new byte[]{}, new byte[]{}), listener, errorListener,
                StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
    }

    public void getCoinConfigList(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(StringDecoder.decode(new byte[]{}, new byte[]{}), listener, errorListener);
    }

    public void getCoinData(String userId, int type, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(StringDecoder.decode(new byte[]{}, new byte[]{}), listener, errorListener,
                StringDecoder.decode(new byte[]{}, new byte[]{}), userId,
                StringDecoder.decode(new byte[]{}, new byte[]{}), type);
    }

    public void getCoinRecordList(String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(StringDecoder.decode(new byte[]{}, new byte[]{}), listener, errorListener,
                StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
    }

    public void getUserCoinInfo(String token, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(StringDecoder.decode(new byte[]{}, new byte[]{}), listener, errorListener,
                StringDecoder.decode(new byte[]{}, new byte[]{}), token);
    }

    /**
     * A null coin is handed to org.json put, which removes the key rather than sending null. A NaN
     * or infinite coin makes put throw JSONException, so post reports it and sends nothing.
     */
    public void operateCoin(String code, int operateType, Double coin, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        post(StringDecoder.decode(new byte[]{}, new byte[]{}), listener, errorListener,
                StringDecoder.decode(new byte[]{}, new byte[]{}), code,
                StringDecoder.decode(new byte[]{}, new byte[]{}), operateType,
                StringDecoder.decode(new byte[]{}, new byte[]{}), coin);
    }

    /**
     * Carries the same three pairs as operateCoin; only the decoded function name differs.
     */
    public void operateCoinWithoutAd(String code, int operateType, Double coin, Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener) {
        post(StringDecoder.decode(new byte[]{}, new byte[]{}), listener, errorListener,
                StringDecoder.decode(new byte[]{}, new byte[]{}), code,
                StringDecoder.decode(new byte[]{}, new byte[]{}), operateType,
                StringDecoder.decode(new byte[]{}, new byte[]{}), coin);
    }

    /**
     * The ad fields follow the three coin pairs. ecpm is boxed to Double, so a NaN or infinite
     * ecpm ends in the error listener just as a bad coin does.
     */
    public void operateCoinWithAd(String code, int operateType, Double coin, String pos, double ecpm, String positionId,
                                  String adPositionType, String sourceId, String adpositionid,
                                  Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(StringDecoder.decode(new byte[]{}, new byte[]{}), listener, errorListener,
                StringDecoder.decode(new byte[]{}, new byte[]{}), code,
                StringDecoder.decode(new byte[]{}, new byte[]{}), operateType,
                StringDecoder.decode(new byte[]{}, new byte[]{}), coin,
                StringDecoder.decode(new byte[]{}, new byte[]{}), pos,
                StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm,
                StringDecoder.decode(new byte[]{}, new byte[]{}), positionId,
                StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionType,
                StringDecoder.decode(new byte[]{}, new byte[]{}), sourceId,
                StringDecoder.decode(new byte[]{}, new byte[]{}), adpositionid);
    }

    // keyValues: key, value, key, value ...
    private void post(String function, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                      Object... keyValues) {
        // The pairs are written on top of the common parameters, so a pair whose key matches a
        // common one replaces that value.
        JSONObject body = NetRequestParams.buildWrappedCommonParams(context);
        try {
            // Steps by two: keyValues[i] is cast to String as the key and keyValues[i + 1] is its
            // value. An odd count throws ArrayIndexOutOfBoundsException and a non-String key
            // throws ClassCastException, and neither is caught here.
            for (int i = 0; i < keyValues.length; i += 2) {
                body.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            // The failure reaches errorListener on the calling thread, and the return keeps the
            // half-filled body from being sent.
            errorListener.onErrorResponse(new VolleyError(e));
            return;
        }
        String url = NetRequestParams.buildUrlByFunction(function, getRequestUrl(), AdSwitch.getRequestKey());
        requestQueue.add(VipGiftJsonRequest.newInstance(url, body, listener, errorListener));
    }
}
