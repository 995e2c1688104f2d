/*
 * Builds a BidRequest from the caller's ids and token plus package, version, device and screen
 * data, and turns it into a JSONObject through a fastjson string. It then queues a Volley POST on
 * the shared request queue. The reply is parsed into BidResponse and handed to onSuccess. A parse
 * failure, a network error or an exception while building or queueing goes instead to onFail with
 * that exception's message, which may be null.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.net.RequestQueues;
import com.telmeno.core.base.net.k;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The S2S bid request of the Sigmob loaders: answers {@code onSuccess} with a {@link BidResponse}, or
 * {@code onFail} with the reason.
 */
public final class BidManager {

    /**
     * The holder class is loaded on the first getInstance call, so the single instance is created
     * lazily, and class initialisation makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final BidManager INSTANCE = new BidManager();
    }

    public static BidManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private BidManager() {
    }

    public void requestBid(String appId, String positionId, String sdkToken, k callback) {
        BidRequest bidRequest = new BidRequest();
        // The request and its impression each get their own getUniqueId call.
        bidRequest.requestId = AdStatisticsReporter.getUniqueId();
        bidRequest.sdkToken = sdkToken;
        BidRequest.Impression impression = new BidRequest.Impression();
        impression.impId = AdStatisticsReporter.getUniqueId();
        impression.placementId = positionId;
        impression.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        bidRequest.impressions = new ArrayList<>();
        bidRequest.impressions.add(impression);
        BidRequest.App app = new BidRequest.App();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.version = AppUtils.getAppVersionName();
        app.name = AppUtils.getAppName();
        bidRequest.app = app;
        BidRequest.Device device = new BidRequest.Device();
        device.make = Build.MANUFACTURER;
        device.brand = Build.BRAND;
        device.model = Build.MODEL;
        device.osVersion = Build.VERSION.RELEASE;
        device.width = ScreenUtils.getScreenWidth();
        device.height = ScreenUtils.getScreenHeight();
        device.oaid = AdCoreConfig.getParams().getOaid();
        bidRequest.device = device;
        try {
            // Volley's JsonObjectRequest needs an org.json object, so the fastjson string is
            // parsed again into one.
            JSONObject body = new JSONObject(JSON.toJSONString(bidRequest));
            // Method 1 is Volley's POST.
            JsonObjectRequest request = new JsonObjectRequest(1, StringDecoder.decode(new byte[]{}, new byte[]{}), body,
                    response -> {
                        BidResponse bidResponse;
                        try {
                            // A parse exception is reported through onFail and returns before
                            // onSuccess; an exception thrown by onSuccess itself is not caught
                            // here.
                            bidResponse = JSON.parseObject(response.toString(), BidResponse.class);
                        } catch (Exception ex) {
                            callback.onFail(ex.getMessage());
                            return;
                        }
                        callback.onSuccess(bidResponse);
                    },
                    error -> callback.onFail(error.getMessage()));
            RequestQueues.getInstance(AdCoreConfig.getApplication()).add(request);
        } catch (Exception e) {
            callback.onFail(e.getMessage());
        }
    }
}
