/*
 * Sends a server-to-server bid request for one ad placement and hands the caller a protobuf Resp
 * through a RequestCallback. requestBid checks a configuration flag on each call and picks one of
 * two paths. The protobuf path posts a protobuf request to a URL built on the shared host. The
 * JSON path posts a JSON body to a fixed URL and turns the JSON reply into the same Resp shape, so
 * callers see one result type either way. One shared instance, created on first use, serves all
 * callers and keeps the application context given to the base controller.
 */
package unnamed;

import com.android.volley.toolbox.JsonObjectRequest;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.config.AdConfigManager;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetServerUtils;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.base.net.RequestQueues;
import com.telmeno.core.base.utils.StringUtils;
import com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaiShouBidRequester extends BaseNetController {

    /**
     * The application from AdCoreConfig is passed to the base controller, so it must be set before
     * the first getInstance call.
     */
    protected KuaiShouBidRequester() {
        super(AdCoreConfig.getApplication());
    }

    /**
     * The holder class is only loaded on its first access, so the instance is created lazily and
     * exactly once under the JVM's class-initialisation locking.
     */
    public static KuaiShouBidRequester getInstance() {
        long startTime = System.currentTimeMillis();
        KuaiShouBidRequester instance = KuaiShouBidRequester.SingletonHolder.instance;
        // 耗时检查，阈值远大于任何实际耗时
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    protected String getRequestPath() {
        long startTime = System.currentTimeMillis();
        // The path is a fixed string and does not depend on any request argument.
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    @Override
    protected String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        // This is the same NetServerUtils host that requestBidProto uses to build its URL.
        String baseUrl = NetServerUtils.getHost();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }

    /**
     * The flag is read on every call, so a configuration change takes effect on the next bid. Only
     * the JSON path also sends the configured app id and the user id; the protobuf path ignores
     * userId. The result arrives later through callback, not as a return value.
     */
    public final void requestBid(String sdkToken, String posId, String userId, final RequestCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        if (AdConfigManager.getInstance().isUseJsonBidding()) {
            requestBidJson(sdkToken, posId, AdConfigManager.getInstance().getAppId(), userId, callback);
        } else {
            requestBidProto(sdkToken, posId, callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The request carries the token after StringUtils.convert and one AdImpInfo with the numeric
     * placement id. If posId is not a decimal long, for example "abc" or null, Long.parseLong
     * throws before any request is built. That exception leaves this method, and the callback is
     * never called.
     */
    private void requestBidProto(String sdkToken, String posId, final RequestCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        String request_path = NetServerUtils.buildUrl(NetServerUtils.getHost(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        KuaiShouS2SBiddingBean.Req request = KuaiShouS2SBiddingBean.Req.newBuilder()
                .setSdkToken(StringUtils.convert(sdkToken))
                .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                        .setPosId(Long.parseLong(posId))
                        .build())
                .build();

        ProtobufNetRequest<KuaiShouS2SBiddingBean.Resp> protobufNetRequest = ProtobufNetRequest.newBuilder(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestData(request)
                .setUrl(request_path)
                .setMethod(1)
                .setSuccessListener(resp -> {
                    long callbackStart = System.currentTimeMillis();
                    // The whole response is only printed to JSON text when logging is on, so that
                    // conversion costs nothing otherwise.
                    if (LogUtil.isEnabled()) {
                        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                    }
                    callback.onSuccess(resp);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1698136091476L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).setErrorListener(error -> {
                    long callbackStart = System.currentTimeMillis();
                    callback.onFail(error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1698136091476L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build();
        protobufNetRequest.request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The body holds the app id, the user id, the token, and an array with one impression object.
     * That object has the placement id as a string and the integer 1. Building and queuing sit
     * inside one try, so a JSONException or any other failure reaches callback.onFail instead of
     * the caller.
     */
    private final void requestBidJson(String sdkToken, String placementID, String appID, String userID, final RequestCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // The URL here is a fixed string. It is not built from getBaseUrl or
        // NetServerUtils.getHost.
        String requestUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appID);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userID);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkToken);
            JSONArray adImpInfo = new JSONArray();
            JSONObject baseIndoInfoObj = new JSONObject();
            baseIndoInfoObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), placementID);
            baseIndoInfoObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Writing at index 0 of a new array gives an array with exactly one element.
            adImpInfo.put(0, baseIndoInfoObj);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adImpInfo);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Volley's method code 1 is POST. Nothing is sent until the request is added to the
            // queue below.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(1,
                    requestUrl,
                    jsonObject,
                    res -> {
                        long callbackStart = System.currentTimeMillis();
                        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
                        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + res.toString());
                        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        try {
                            // Missing fields fall back to defaults: -1 for result and llsid, and
                            // an empty string for text fields. A Resp is therefore still built
                            // from a sparse or error reply, and the caller must check result and
                            // errorMsg.
                            long result = res.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                            String errorMsg = res.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                            long llsid = res.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksOriginResponseBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                                    .setResult(result)
                                    .setErrorMsg(errorMsg)
                                    .setLlsid(llsid)
                                    .setEgid(res.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setCookie(res.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setImpAdInfo(res.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setExtra(res.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                            // If adBids is missing or empty, the Resp has no bids. Entries that
                            // are not JSON objects are skipped. For each remaining bid, a missing
                            // creative id becomes -1, and a missing ecpm or bidEcpm becomes 0.
                            JSONArray adBids = res.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adBids != null && adBids.length() > 0) {
                                for (int index = 0; index < adBids.length(); index++) {
                                    JSONObject adBid = adBids.optJSONObject(index);
                                    if (adBid != null) {
                                        KuaiShouS2SBiddingBean.AdBids bidProto = KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                .setCreativeId(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1))
                                                .setEcpm(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                .setBidEcpm(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                .setWinNoticeUrl(adBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .setLossNoticeUrl(adBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .build();
                                        ksOriginResponseBuilder.addAdBids(bidProto);
                                    }
                                }
                            }

                            // The request id is the llsid as a decimal string, for example 123
                            // gives "123". When llsid is missing it is "-1".
                            KuaiShouS2SBiddingBean.Resp protoOut = KuaiShouS2SBiddingBean.Resp.newBuilder()
                                    .setRequestId(llsid + "")
                                    .setKsOriginResponse(ksOriginResponseBuilder.build())
                                    .build();
                            callback.onSuccess(protoOut);
                        } catch (Exception e) {
                            callback.onFail(e.getMessage());
                        }
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1698136091476L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    },
                    error -> {
                        long callbackStart = System.currentTimeMillis();
                        // This fixed message is used only when Volley passes a null error.
                        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (error != null) {
                            errorMsg = error.getMessage();
                        }
                        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
                        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));

                        callback.onFail(errorMsg);
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1698136091476L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
            // The request starts only here, on the queue shared across the application.
            RequestQueues.getInstance(AdCoreConfig.getApplication()).add(jsonObjectRequest);
        } catch (Exception e) {
            // This only covers failures while building the body or queuing. Failures after sending
            // come through the error listener above.
            callback.onFail(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The holder is never referenced before getInstance, which keeps creation lazy.
     */
    private static class SingletonHolder {
        private static final KuaiShouBidRequester instance = new KuaiShouBidRequester();
    }
}
