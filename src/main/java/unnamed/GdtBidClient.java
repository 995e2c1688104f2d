/*
 * Builds a server-to-server bid request for one ad slot from app, screen, network and device
 * identifiers, sends it, and hands the answer to a NetResponseCallback as a
 * GDTS2SBiddingBean.Resp. GdtBidClient is a lazily created singleton. requestBid reads a flag from
 * AdConfigManager on every call and picks one of two transports. requestBidSdk fills protobuf
 * builders, sends them through ProtobufNetRequest and passes the decoded response straight
 * through. requestBidHttp fills a BidRequestBody, turns it into JSON for a Volley POST, and
 * rebuilds a Resp by hand from the JSON reply, so callers get the same type whichever path ran.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.config.AdConfigManager;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.net.BaseNetClient;
import com.telmeno.core.base.net.NetResponseCallback;
import com.telmeno.core.base.net.NetUtils;
import com.telmeno.core.base.net.RequestQueues;
import com.telmeno.core.base.utils.StringUtils;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean.App;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean.Device;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean.DeviceExt;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean.Ext;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean.Geo;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean.Imp;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean.Video;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.syvetor.base.utils.HashUtils;

public final class GdtBidClient extends BaseNetClient {

    /**
     * Holder idiom: INSTANCE is created only when InstanceHolder is first touched, which happens
     * inside getInstance. JVM class initialization runs once, so concurrent first calls still
     * share one object.
     */
    private static class InstanceHolder {
        private static final GdtBidClient INSTANCE = new GdtBidClient();
    }
    @Override
    protected String getTag() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136093826L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public static GdtBidClient getInstance() {
        long startTime = System.currentTimeMillis();
        GdtBidClient ret = InstanceHolder.INSTANCE;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136093826L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Private, so the only instance is the one made by InstanceHolder. The context is read from
     * AdCoreConfig at the moment that instance is built, which is the first getInstance call.
     */
    private GdtBidClient() {
        super(AdCoreConfig.getContext());
    }

    /**
     * tagId becomes the app id, appId becomes the impression tag id, and spaceId becomes the buyer
     * id in the request ext. adSlotId is sent only by the JSON path, inside the device block. The
     * flag is checked on every call, so a config change applies from the next bid onward. On the
     * JSON path, a failure while building the request calls onFail before this method returns.
     */
    public void requestBid(String tagId, String appId, String spaceId, String adSlotId, NetResponseCallback<GDTS2SBiddingBean.Resp> listener) {
        long startTime = System.currentTimeMillis();
        // Either a JSON request over Volley or the protobuf request, depending on config
        if (AdConfigManager.getInstance().isJsonBidEnabled()) {
            requestBidHttp(tagId, appId, spaceId, adSlotId, listener);
        } else {
            requestBidSdk(tagId, appId, spaceId, listener);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136093826L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Every string given to a protobuf setter passes through StringUtils.nullToEmpty, because
     * generated protobuf setters throw NullPointerException on null. A missing package name, user
     * agent or OAID therefore goes out as an empty string instead of aborting the call.
     */
    private void requestBidSdk(String tagId, String appId, String spaceId, NetResponseCallback<GDTS2SBiddingBean.Resp> listener) {
        long startTime = System.currentTimeMillis();
        Ext ext = Ext.newBuilder().setBuyerId(StringUtils.nullToEmpty(spaceId)).build();
        App app = App.newBuilder().setId(StringUtils.nullToEmpty(tagId))
                                .setBundle(StringUtils.nullToEmpty(AppUtils.getAppPackageName()))
                                .setName(StringUtils.nullToEmpty(AppUtils.getAppName())).build();
        // The single impression carries the app's usable screen size as its video size and appId
        // as its tag id. It is the only imp added to the request below.
        Imp imp = Imp.newBuilder().setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .setTagid(StringUtils.nullToEmpty(appId))
                                .setVideo(Video.newBuilder().setH(ScreenUtils.getAppScreenHeight())
                                                    .setW(ScreenUtils.getAppScreenWidth()).build())
                                .build();
        // connect keeps 0 for any type not matched below, such as 5G, an unknown type or no
        // network. The codes 1, 2, 4, 5 and 6 match the ones requestBidHttp writes, so both paths
        // report the same value for the same network.
        int connect = 0;
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        if (type == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connect = 1;
        } else if (type == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connect = 2;
        } else if (type == NetworkUtils.NetworkType.NETWORK_2G) {
            connect = 4;
        } else if (type == NetworkUtils.NetworkType.NETWORK_3G) {
            connect = 5;
        } else if (type == NetworkUtils.NetworkType.NETWORK_4G) {
            connect = 6;
        }
        // The advertising id field takes DeviceInfo.getUniqueId. OAID and Android ID go in the
        // device ext, each emptied when null, so a device without an OAID still produces a valid
        // message.
        Device device = Device.newBuilder()
                            .setUa(StringUtils.nullToEmpty(DeviceInfo.getWebUserAgent()))
                            .setH(ScreenUtils.getScreenHeight())
                            .setW(ScreenUtils.getAppScreenWidth())
                            .setConnectiontype(connect)
                            .setIfa(StringUtils.nullToEmpty(DeviceInfo.getUniqueId(AdCoreConfig.getContext())))
                            .setMake(StringUtils.nullToEmpty(Build.MANUFACTURER))
                            .setModel(StringUtils.nullToEmpty(Build.MODEL))
                            .setOsv(StringUtils.nullToEmpty(Build.VERSION.RELEASE))
                            .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setGeo(Geo.newBuilder().setCountry(StringDecoder.decode(new byte[]{}, new byte[]{})).build())
                            .setExt(DeviceExt.newBuilder()
                                            .setOaid(StringUtils.nullToEmpty(AdCoreConfig.getParams().getOaid())).setAndroidId(StringUtils.nullToEmpty(NetUtils.getAndroidId(AdCoreConfig.getContext()))).build()).build();
        // Assembles ext, app, one imp and device into a Req and sends it to a URL built from
        // NetUtils.getHost(). The success handler forwards the parsed Resp unchanged. The failure
        // handler forwards only the error's message text.
        ProtobufNetRequest jsonNetRequest = (ProtobufNetRequest) ProtobufNetRequest.newBuilder(context, GDTS2SBiddingBean.Resp.getDefaultInstance()).requestData(
                GDTS2SBiddingBean.Req.newBuilder().setExt(ext).setApp(app).addImp(imp).setDevice(device).build())
                .url(NetUtils.buildUrl(NetUtils.getHost(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .method(1)
                .success(response -> {
                    long callbackStartTime = System.currentTimeMillis();
                    // The whole response is converted to text with JsonFormat only when LogUtil is
                    // enabled, so the conversion cost is paid only while logging.
                    if (LogUtil.isEnabled()) {
                        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                    }
                    listener.onSuccess(response);
                    long callbackCost = System.currentTimeMillis() - callbackStartTime;
                    if (callbackCost > 1698136093826L) System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }).fail(error -> {
                    long callbackStartTime = System.currentTimeMillis();
                    listener.onFail(error.getMessage());
                    long callbackCost = System.currentTimeMillis() - callbackStartTime;
                    if (callbackCost > 1698136093826L) System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }).build();
        jsonNetRequest.request();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136093826L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Unlike requestBidSdk, fields here are set without nullToEmpty. fastjson leaves null fields
     * out of its output by default, so a missing value is omitted from the JSON rather than sent
     * as an empty string. The request id and the impression id each come from their own
     * getUniqueId call.
     */
    private void requestBidHttp(String tagId, String appId, String spaceId, String adSlotId, NetResponseCallback<GDTS2SBiddingBean.Resp> listener) {
        long startTime = System.currentTimeMillis();
        BidRequestBody requestBody = new BidRequestBody();
        requestBody.id = AdStatisticsReporter.getUniqueId();
        BidRequestBody.ImpInfo imp = new BidRequestBody.ImpInfo();
        imp.id = AdStatisticsReporter.getUniqueId();
        imp.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequestBody.ImpInfo.VideoInfo video = new BidRequestBody.ImpInfo.VideoInfo();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        imp.video = video;
        imp.tagId = appId;
        // The list holds exactly one impression, matching the single addImp in the protobuf path.
        List<BidRequestBody.ImpInfo> imps = new ArrayList<>();
        imps.add(imp);
        requestBody.imps = imps;
        BidRequestBody.AppInfo app = new BidRequestBody.AppInfo();
        app.id = tagId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        requestBody.app = app;
        BidRequestBody.DeviceInfoBody deviceInfo = new BidRequestBody.DeviceInfoBody();
        deviceInfo.userAgent = DeviceInfo.getWebUserAgent(); // ua
        deviceInfo.height = ScreenUtils.getScreenHeight(); //高
        deviceInfo.width = ScreenUtils.getAppScreenWidth(); //宽
        // Same mapping as requestBidSdk. The explicit else sets 0 for every other type, because
        // this object has no earlier default.
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        if (type == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            deviceInfo.connectionType = 1;
        } else if (type == NetworkUtils.NetworkType.NETWORK_WIFI) {
            deviceInfo.connectionType = 2;
        } else if (type == NetworkUtils.NetworkType.NETWORK_2G) {
            deviceInfo.connectionType = 4;
        } else if (type == NetworkUtils.NetworkType.NETWORK_3G) {
            deviceInfo.connectionType = 5;
        } else if (type == NetworkUtils.NetworkType.NETWORK_4G) {
            deviceInfo.connectionType = 6;
        } else {
            deviceInfo.connectionType = 0;
        }
        deviceInfo.deviceId = DeviceInfo.getUniqueId(AdCoreConfig.getContext());
        deviceInfo.make = Build.MANUFACTURER;
        deviceInfo.model = Build.MODEL;
        deviceInfo.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        deviceInfo.osVersion = Build.VERSION.RELEASE;
        // The hash is taken of the value already stored in deviceId, so this line must stay after
        // deviceId is assigned.
        deviceInfo.deviceIdMd5 = HashUtils.hashString(deviceInfo.deviceId);
        deviceInfo.adSlotId = adSlotId;
        BidRequestBody.DeviceInfoBody.GeoInfo geoInfo = new BidRequestBody.DeviceInfoBody.GeoInfo();
        geoInfo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        deviceInfo.geo = geoInfo;
        deviceInfo.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        deviceInfo.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequestBody.DeviceInfoBody.DeviceExtInfo extInfo = new BidRequestBody.DeviceInfoBody.DeviceExtInfo();
        extInfo.oaid = AdCoreConfig.getParams().getOaid();
        extInfo.androidId = NetUtils.getAndroidId(AdCoreConfig.getContext());
        deviceInfo.ext = extInfo;
        requestBody.device = deviceInfo;
        BidRequestBody.ExtInfo ext = new BidRequestBody.ExtInfo();
        ext.buyerId = spaceId;
        requestBody.ext = ext;
        // The endpoint is a fixed URL here, whereas the protobuf path builds its URL from
        // NetUtils.getHost().
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // fastjson turns the bean into a string, and org.json parses it back, because Volley's
            // JsonObjectRequest takes an org.json JSONObject. Any exception up to and including
            // queueing lands in the outer catch and reaches listener.onFail.
            String sddString = JSON.toJSONString(requestBody);
            JSONObject jsonObject = new JSONObject(sddString);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Method 1 is Volley's POST and jsonObject is the body. A reply that parses as a JSON
            // object goes to the first lambda. Network errors and parse errors go to the second.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(1, url, jsonObject, response -> {
                long callbackStartTime = System.currentTimeMillis();
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The Resp is rebuilt field by field, and each string field missing from the reply
                // becomes an empty string. If anything throws, for example a price that is not a
                // number, the whole response is dropped and onFail is called instead of onSuccess,
                // not just for that one bid.
                try {
                    GDTS2SBiddingBean.Resp.Builder responseBuilder = GDTS2SBiddingBean.Resp.newBuilder();
                    responseBuilder.setId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    responseBuilder.setBidid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    responseBuilder.setCur(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    responseBuilder.setToken(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    responseBuilder.setNbr(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    JSONArray seatbids = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A missing or empty seatbid array yields a Resp with no seat bids, which is
                    // still delivered through onSuccess.
                    if (seatbids != null && seatbids.length() > 0) {
                        for (int i = 0; i < seatbids.length(); i++) {
                            JSONObject seatbid = seatbids.optJSONObject(i);
                            // Array entries that are not JSON objects are skipped silently. A seat
                            // bid is still added when its bid list is missing or empty.
                            if (seatbid != null) {
                                GDTS2SBiddingBean.SeatBid.Builder seatBidBuild = GDTS2SBiddingBean.SeatBid.newBuilder();
                                seatBidBuild.setSeat(seatbid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                                JSONArray bids = seatbid.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (bids != null && bids.length() > 0) {
                                    for (int j = 0; j < bids.length(); j++) {

                                        JSONObject bid = bids.optJSONObject(j);
                                        if (bid != null) {
                                            // The price is read with optString and then parsed, so
                                            // both a JSON number and a quoted number work, while
                                            // Double.parseDouble throws on any other text. h and w
                                            // fall back to the size sent in this request. For
                                            // example, if the request reported height 2340 and
                                            // width 1080, a bid with no size gets h=2340 and
                                            // w=1080.
                                            GDTS2SBiddingBean.Bid biddingBean = GDTS2SBiddingBean.Bid.newBuilder()
                                                    .setPrice(Double.parseDouble(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                                    .setLurl(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setNurl(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setId(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setImpid(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setCid(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setCrid(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setBundle(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setH(bid.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), requestBody.device.height))
                                                    .setW(bid.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), requestBody.device.width)).build();
                                            seatBidBuild.addBid(biddingBean);
                                        }
                                    }
                                }
                                // The seat bid is added only after its inner loop finishes,
                                // because a built protobuf message cannot take more bids.
                                responseBuilder.addSeatbid(seatBidBuild.build());
                            }
                        }
                    }
                    listener.onSuccess(responseBuilder.build());
                } catch (Exception e) {
                    listener.onFail(e.getMessage());
                }
                long callbackCost = System.currentTimeMillis() - callbackStartTime;
                if (callbackCost > 1698136093826L) System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }, error -> {
                long callbackStartTime = System.currentTimeMillis();
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    message = error.getMessage();
                }
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                listener.onFail(message);
                long callbackCost = System.currentTimeMillis() - callbackStartTime;
                if (callbackCost > 1698136093826L) System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
            // Adding the request to the shared queue only schedules it. This method returns before
            // either lambda runs.
            RequestQueues.getQueue(AdCoreConfig.getContext()).add(jsonObjectRequest);
        } catch (Exception e) {
            listener.onFail(e.getMessage());
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136093826L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
