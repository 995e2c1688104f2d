/*
 * Puts the bid token, scene ad id, position id and ip into a four-entry JSON body. It POSTs the
 * body through Volley to a URL built by NetUtils.buildUrl from NetUtils.getHost, and parses the
 * reply into CSJS2SBiddingBean.Resp. A parse failure, a network error or an exception while
 * building goes to onFail.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.NetUtils;
import com.telmeno.core.base.net.RequestQueues;
import com.telmeno.core.csjcore.bidding.pb.CSJS2SBiddingBean;

import org.json.JSONObject;

/**
 * The S2S bid request of the CSJ (Pangle) loaders: answers {@link NetCallback#onSuccess} with a
 * {@link CSJS2SBiddingBean.Resp}, or {@link NetCallback#onFail} with the reason.
 */
public final class BiddingClient {

    private static class InstanceHolder {
        private static final BiddingClient INSTANCE = new BiddingClient();
    }

    public static BiddingClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private BiddingClient() {
    }

    public void requestBid(String bidToken, String sceneAdId, String positionId, String ip, NetCallback callback) {
        try {
            JSONObject body = new JSONObject();
            // JSONObject.put with a null value removes the key, so a null argument leaves its
            // entry out of the body.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidToken);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneAdId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ip);
            String url = NetUtils.buildUrl(NetUtils.getHost(), StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            JsonObjectRequest request = new JsonObjectRequest(1, url, body, response -> {
                try {
                    // onSuccess runs inside the try, so an exception thrown by the callback itself
                    // is also reported through onFail.
                    callback.onSuccess(JSON.parseObject(response.toString(), CSJS2SBiddingBean.Resp.class));
                } catch (Exception e) {
                    callback.onFail(e.getMessage());
                }
            }, error -> callback.onFail(error.getMessage()));
            RequestQueues.getInstance(AdCoreConfig.getApplication()).add(request);
        } catch (Exception e) {
            callback.onFail(e.getMessage());
        }
    }
}
