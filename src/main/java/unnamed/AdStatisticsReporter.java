/*
 * Turns ad lifecycle data held in StatisticsAdBean, StatisticsBaseBean and StatisticsEventBean
 * objects into org.json payloads and uploads them as named statistics events. Each static report
 * method assembles one payload, mostly from the shared helpers fillBeanFields, putPositionFields,
 * putBidFields, putLimitFields and putEventData, and passes it to the single instance that
 * getInstance returns. That instance's sendUploadEvent or sendEvent runs buildEvent, which starts
 * from the device and app values captured once in commonParams, adds network, city and time
 * values, and hands the result to AdEventController. reportFillResult also decides whether a fill
 * result is uploaded or only logged in debug builds, using the code filters that the static block
 * puts into codeMessages.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdEventController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.AdConfigManager;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsBaseBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsEventBean;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.utils.UniqueIdUtils;
import com.telmeno.core.sensorsdata.StatisticsDataAUtils;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告统计事件的组装与上报
 */
public class AdStatisticsReporter {

    /**
     * Log tag for the pretty-printed debug dumps written by buildEvent and reportFillResult. It is
     * public, static and not final, so any code holding the class can change the tag those dumps
     * use.
     */
    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Maps a result code to a message filter, and is read only by isBlocked. It is filled once in
     * the static initializer at the end of the class, before any reporting method can run, and is
     * never changed after that.
     */
    private static final Map<Integer, String> codeMessages = new HashMap<>();
    /**
     * Device and app values shared by every event, built once by buildCommonParams when the single
     * instance is constructed. Values that change later, such as screen rotation or the installed
     * app version, are therefore not refreshed for later events. AdCoreConfig must already hold a
     * context when getInstance is first called, because buildCommonParams reads it during
     * construction.
     */
    private final Map<String, Object> commonParams= buildCommonParams();

    /**
     * Produces the final upload object for one event. It copies commonParams into a new
     * JSONObject, adds the current network type name, the logged-in user's city and a
     * java.sql.Timestamp string, merges in the caller's params through
     * StatisticsDataAUtils.mergeJSONObject, and then writes three more entries. Both
     * sendUploadEvent and sendEvent call it, so every outgoing event carries the same common
     * block. A JSONException propagates to those callers, which then send nothing.
     */
    private JSONObject buildEvent(String event, JSONObject params) throws JSONException {
        long startTime = System.currentTimeMillis();
        // A new object is built for each event, so the entries added below never reach the shared,
        // unmodifiable commonParams map.
        JSONObject json = new JSONObject(commonParams);
        String netWorkName = NetworkTypeHelper.getNetworkTypeName(AdCoreConfig.getContext());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netWorkName);

        // getWxUserInfo may return null when no user result is held, and the city then stays null.
        WxUserLoginResult loginResult = ServiceLocator.getService(IUserService.class).getWxUserInfo();
        String city = null;
        if (loginResult != null) {
            city = loginResult.getCurrentCity();
        }
        // With a null city, org.json's put stores nothing under this key, so events sent before
        // the user result exists simply lack the city entry.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);

        // Timestamp.toString gives the local time in the form yyyy-mm-dd hh:mm:ss.fffffffff, taken
        // at build time and not at the moment the event happened.
        Timestamp ts = new Timestamp(System.currentTimeMillis());
        String tsStr = ts.toString();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tsStr);

        // The entries written after this merge are put last, so they hold the final values for
        // their keys in the returned object.
        StatisticsDataAUtils.mergeJSONObject(params, json);
        // Stores a boolean that is true only when the network type name equals one fixed name
        // produced by StringDecoder.decode; the name itself is written again under a second key on
        // the next line.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netWorkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netWorkName);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);


        // In debug builds the event is logged as a one-key object whose key is the event name.
        // Events whose name starts with a fixed prefix log only the caller's params; all others
        // log the full merged object, pretty-printed by JsonUtils.formatJson.
        if (AdCoreConfig.isDebug()) {
            JSONObject object = new JSONObject();
            if (event.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                object.put(event, params);
            } else {
                object.put(event, json);
            }
            LogUtil.debug(logTag,  JsonUtils.formatJson(object.toString()));
        }
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Writes the field set shared by most StatisticsAdBean events: first the position fields from
     * putPositionFields, then source, placement, mediation and strategy identifiers, then optional
     * creative details, eCPM values, style, mode, priority, weight, session ids and the GPI and
     * prediction values. Bid and limit fields are not included; callers that need them use
     * putBidFields or putLimitFields. A JSONException is caught here, so the object keeps every
     * entry written before the failing put and the caller still sends it.
     */
    private static void fillBeanFields(StatisticsAdBean bean, JSONObject json) {
        long startTime = System.currentTimeMillis();
        putPositionFields(bean, json);
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSourceId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPlacementId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getMediation());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getMediationId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCrowdId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdModule());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdModuleName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgType());
            // A value of -1 means no stratified waiting time was recorded, so the entry is left
            // out instead of being sent as -1.
            long ecpmWaitFillTimeout = bean.getStratifyBestWaiting();
            if (ecpmWaitFillTimeout != -1) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpmWaitFillTimeout);
            }
            // Each optional string below is written only when TextUtils.isEmpty is false, meaning
            // it is non-null and has at least one character; null and empty values produce no
            // entry at all.
            if (!TextUtils.isEmpty(bean.getAderIds())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAderIds());
            }
            if (!TextUtils.isEmpty(bean.getAdFromId())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdFromId());
            }
            if (!TextUtils.isEmpty(bean.getAdAppName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdAppName());
            }
            if (!TextUtils.isEmpty(bean.getAdAppPackageName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdAppPackageName());
            }
            if (!TextUtils.isEmpty(bean.getAdAppDeveloperName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(bean.getAdReflectionAbnormalClassName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdReflectionAbnormalClassName());
            }
            if (!TextUtils.isEmpty(bean.getAdvertiser())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdvertiser());
            }
            if (!TextUtils.isEmpty(bean.getAdTitle())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdTitle());
            }
            if (!TextUtils.isEmpty(bean.getAdDesc())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdDesc());
            }

            // The promotion eCPM is an object value that may be null, so it is checked for null
            // instead of with TextUtils.isEmpty.
            if (bean.getPromotionPrdEcpm() != null) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPromotionPrdEcpm());
            }
            // eCPM, revealed eCPM and ad type are written on every call, even when they hold
            // default values.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdEcpm());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdEcpmReveal());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdType());
            String adStyleName = bean.getAdStyleName();
            if (!TextUtils.isEmpty(adStyleName)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adStyleName);
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdStyle());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdMode());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPriority());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getWeight());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSessionId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getReqSessionId());
            // The single-ad share flag is always written, unlike the source session id below,
            // which is optional.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.isSingleAdOpenShare());

            if (!TextUtils.isEmpty(bean.getSourceSessionId())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSourceSessionId());
            }

            // The SDK version code and name form a pair gated on the name: a bean with a version
            // code but an empty version name sends neither entry.
            if (!TextUtils.isEmpty(bean.getAdSdkVersionName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdSdkVersionCode());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdSdkVersionName());
            }

            // In the same way, fill type is sent only together with a non-empty fill ad position.
            if (!TextUtils.isEmpty(bean.getFillAdpos())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFillType());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFillAdpos());
            }
            // The GPI switch is read from AdConfigManager on every call, so a config change takes
            // effect with the next event.
            boolean openGpi = AdConfigManager.isGpiOpen();
            //是否开启了分账
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.isOpenShare());
            if (openGpi) {
                //如果开启了GPI功能，则上报相关数据
                Double gpi = AdConfigManager.getGpi();
                // Even when GPI is open, a null GPI value leaves the entry out; otherwise it is
                // unboxed and stored as a double.
                if (gpi != null) {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gpi.doubleValue());
                }
            }
            //是否是预期广告
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.isPredict());
            // The prediction flag is always written, while the predicted eCPM and prediction id
            // are added only when non-empty.
            if (!TextUtils.isEmpty(bean.getPredictEcpm())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPredictEcpm());
            }
            if (!TextUtils.isEmpty(bean.getPredictId())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPredictId());
            }
        } catch (JSONException e) {
            // The exception is printed and swallowed here, so the caller's own catch block never
            // sees a failure from this helper.
            e.printStackTrace();
        }
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies limit settings from a position config onto the bean so later events can report them.
     * A non-empty limit strategy is stored with limit type 7, and any other case sets limit type
     * 0, which reportAdCacheState later sends. Limit ad ids and limit platforms are assigned only
     * when the config's list is non-null and non-empty; otherwise the bean keeps whatever it
     * already held, since nothing is cleared. config is dereferenced without a null check, so
     * callers must pass one.
     */
    public static void applyPositionLimits(StatisticsAdBean adBean, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        if(!TextUtils.isEmpty(config.getLimitStg())) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getLimitStg());
            adBean.setLimitStg(config.getLimitStg());
            adBean.setLimitType(7);
        } else {
            adBean.setLimitType(0);
        }

        // Lists are logged through fastjson only in debug builds, because JSON.toJSONString
        // serializes the whole list on every call.
        if(config.getLimitAdId() != null && config.getLimitAdId().size() > 0) {
            if(AdCoreConfig.isDebug()) {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config.getLimitAdId()));
            }

            adBean.setLimitAdId(config.getLimitAdId());
        }

        if(config.getLimitPlatform() != null && config.getLimitPlatform().size() > 0) {
            if(AdCoreConfig.isDebug()) {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config.getLimitPlatform()));
            }

            adBean.setLimitPlatform(config.getLimitPlatform());
        }
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the three optional limit values that applyPositionLimits may have stored on the bean:
     * the strategy when non-empty, and each list only when non-null and non-empty.
     * reportAdCacheState and reportAdConfig call it; a JSONException is passed on to them.
     */
    private static void putLimitFields(JSONObject json, StatisticsAdBean bean) throws JSONException {
        long startTime = System.currentTimeMillis();
        if(!TextUtils.isEmpty(bean.getLimitStg())) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getLimitStg());
        }

        if(bean.getLimitAdId() != null && bean.getLimitAdId().size() > 0) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getLimitAdId());
        }

        if(bean.getLimitPlatform() != null && bean.getLimitPlatform().size() > 0) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getLimitPlatform());
        }
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091805L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes bidding and waterfall values. Bid price and bid level are always written, the bid
     * range, bid source id and auto strategy version only when non-empty, and the waterfall level
     * only together with a non-empty waterfall range. isPosition adds the auto-config waterfall
     * count: reportAdCacheState passes true, reportFillResult passes false.
     */
    private static void putBidFields(JSONObject json, StatisticsAdBean bean, boolean isPosition) throws JSONException {
        long startTime = System.currentTimeMillis();
        if(!TextUtils.isEmpty(bean.getBidRange())) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidRange());
        }
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidPrice());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidLevel());
        if(!TextUtils.isEmpty(bean.getWtfRange())) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getWtfRange());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getWtfLevel());
        }
        if(!TextUtils.isEmpty(bean.getBidSourceId())) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidSourceId());
        }
        if(!TextUtils.isEmpty(bean.getAutoStrategyVersion())) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAutoStrategyVersion());
        }

        if(isPosition) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAutoConfigWtfCount());
        }

        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAutoStrategyType());
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Merges the bean's extra event-data JSON into the payload through
     * StatisticsDataAUtils.mergeJSONObject and does nothing when that object is null. The report
     * methods call it after their standard fields, so the extra data is combined with an otherwise
     * finished payload.
     */
    private static void putEventData(JSONObject json, StatisticsAdBean bean) {
        long startTime = System.currentTimeMillis();
        if(bean.getEventDataJsonObject() != null) {
            StatisticsDataAUtils.mergeJSONObject(bean.getEventDataJsonObject(), json);
        }
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091805L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a short position event with the ad position id, session id and the global config and
     * param tags. The send happens outside the try, so the event is still uploaded when one of the
     * puts fails. bean is dereferenced without a null check.
     */
    public static void reportAdPositionInfo(StatisticsAdBean bean) {
        long startTime = System.currentTimeMillis();
         JSONObject json = new JSONObject();
        try {
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPosId());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSessionId());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigManager.getInstance().getConfigTag());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), AdCoreConfig.getParams().getParamTag());
            } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(json, bean);
        getInstance().sendUploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091805L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends an error code and message through reportRaw, so the event skips the third-party branch
     * of sendUploadEvent. Because reportRaw is called inside the try, a failing put means no event
     * is sent, and the empty catch gives no sign of it.
     */
    public static void reportError(int errorCode, String errorMsg) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
            reportRaw( StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
        }
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the value from UniqueIdUtils.getUniqueId unchanged.
     */
    public static String getUniqueId() {

        long startTime = System.currentTimeMillis();
        String uniqueId = UniqueIdUtils.getUniqueId();
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091805L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uniqueId;
    }

    /**
     * Collects the values written into every event: OS release, brand, trimmed model, app version
     * name and code, rotated screen size, Android ID, the app parameter from AdCoreConfig and
     * several fixed values. Many values are stored under two different keys. The map is wrapped
     * unmodifiable before it is returned, and because the field initializer runs it once, its
     * contents are fixed for the life of the process.
     */
    private Map<String, Object> buildCommonParams() {
        long startTime = System.currentTimeMillis();

        Map<String, Object> commonParams = new HashMap<>();

        commonParams.put( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        commonParams.put( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        String release = Build.VERSION.RELEASE;
        // A null release is replaced by a fixed value so both keys always exist in the common
        // block.
        commonParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), release == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : release);
        commonParams.put( StringDecoder.decode(new byte[]{}, new byte[]{}), release == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : release);
        commonParams.put( StringDecoder.decode(new byte[]{}, new byte[]{}), StatisticsDataAUtils.getCommonValue());
        commonParams.put( StringDecoder.decode(new byte[]{}, new byte[]{}), StatisticsDataAUtils.getCommonValue());
        commonParams.put( StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);

        String model = Build.MODEL;
        // A null or empty model gets fixed fallback values; otherwise the model is trimmed, so a
        // model string with spaces at either end is sent without them.
        if (TextUtils.isEmpty(model)) {
            commonParams.put( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            commonParams.put( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            model = model.trim();
            commonParams.put( StringDecoder.decode(new byte[]{}, new byte[]{}), model);
            commonParams.put( StringDecoder.decode(new byte[]{}, new byte[]{}), model);
        }
        // The three version entries are written only if getPackageInfo succeeds; any exception,
        // such as the package not being found, leaves all three out without any log.
        try {
            PackageManager manager = AdCoreConfig.getContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(AdCoreConfig.getContext().getPackageName(), 0);
            commonParams.put( StringDecoder.decode(new byte[]{}, new byte[]{}), info.versionName);
            commonParams.put( StringDecoder.decode(new byte[]{}, new byte[]{}), info.versionCode);
            commonParams.put( StringDecoder.decode(new byte[]{}, new byte[]{}), info.versionName);
        } catch (Exception e) {
        }

        // The display metrics size is the starting value and also the fallback, used unchanged if
        // any later display lookup throws.
        DisplayMetrics metrics = AdCoreConfig.getContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        try {
            // A null WindowManager or any other failure in this block jumps to the catch, which
            // writes the metrics size without rotation correction.
            WindowManager wm = (WindowManager) AdCoreConfig.getContext().getSystemService( StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = wm.getDefaultDisplay();
            int rotation = display.getRotation();
            // getRealSize exists from API 17 (JELLY_BEAN_MR1), and on those versions it replaces
            // the metrics size with the full size of the display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // The rotation and the size are passed to StatisticsDataAUtils.getRotatedWidth and
            // getRotatedHeight, and each result is stored under two keys.
            commonParams.put( StringDecoder.decode(new byte[]{43, 61, 108, 60, 106, 43, 97, 17, 120, 39, 107, 58, 103}, new byte[]{}), StatisticsDataAUtils.getRotatedWidth(rotation, width, height));
            commonParams.put( StringDecoder.decode(new byte[]{21, 116, 82, 117, 84, 98, 95, 88, 89, 98, 88, 96, 89, 115}, new byte[]{}), StatisticsDataAUtils.getRotatedHeight(rotation, width, height));
            commonParams.put( StringDecoder.decode(new byte[]{-34, -71, -7, -89, -59, -90, -61, -79, -56, -117, -47, -67, -62, -96, -50}, new byte[]{}), StatisticsDataAUtils.getRotatedWidth(rotation, width, height));
            commonParams.put( StringDecoder.decode(new byte[]{-115, -74, -86, -88, -106, -87, -112, -66, -101, -124, -99, -66, -100, -68, -99, -81}, new byte[]{}), StatisticsDataAUtils.getRotatedHeight(rotation, width, height));
        } catch (Exception ex) {
            commonParams.put( StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            commonParams.put( StringDecoder.decode(new byte[]{}, new byte[]{}), height);
            commonParams.put( StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            commonParams.put( StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        }

        // The Android ID is added only when it is non-empty, so devices that return none send no
        // ID entries at all.
        String androidId = DeviceInfo.readAndroidId(AdCoreConfig.getContext());
        if (!TextUtils.isEmpty(androidId)) {
            commonParams.put( StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
            commonParams.put( StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
        }

        commonParams.put( StringDecoder.decode(new byte[]{}, new byte[]{}), AdCoreConfig.getAppParam());


        // The remaining entries are fixed values that are the same on every device.
        commonParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 23502);
        commonParams.put( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        commonParams.put( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        commonParams.put( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Once wrapped, any later put on this map throws UnsupportedOperationException; buildEvent
        // therefore copies it before adding per-event values.
        commonParams = Collections.unmodifiableMap(commonParams);
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commonParams;
    }

    /**
     * Reports a position success or failure state. A null bean returns before anything is built.
     * The status string is chosen from isSuccess, the code is sent as a string, and the bean's
     * source, placement and eCPM follow.
     */
    public static void reportPositionState(StatisticsAdBean bean, boolean isSuccess, int code) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long took = System.currentTimeMillis() - startTime;
            if(took > 1698136091806L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject json = new JSONObject();
        try {
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), isSuccess ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(code));
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSourceId());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPlacementId());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdEcpm());
            // The session id entry always exists: the request session id wins, then the plain
            // session id, and otherwise an empty string. For example, a bean with an empty request
            // session id and a session id of s1 sends s1.
            if(!TextUtils.isEmpty(bean.getReqSessionId())) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getReqSessionId());
            } else if(!TextUtils.isEmpty(bean.getSessionId())) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSessionId());
            } else {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(json, bean);
        getInstance().sendUploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public pass-through to sendEvent for payloads that callers build themselves; no common bean
     * fields and no third-party upload are added.
     */
    public static void reportRaw(String event, JSONObject json) {
        long startTime = System.currentTimeMillis();
        getInstance().sendEvent(event, json);
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends four string values under four fixed keys. A null value leaves its key out under
     * org.json's put, and the event is sent even when a put throws.
     */
    public static void reportKeyValues(String value1, String value2, String value3, String value4) {
        long startTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put( StringDecoder.decode(new byte[]{}, new byte[]{}), value1);
            data.put( StringDecoder.decode(new byte[]{}, new byte[]{}), value2);
            data.put( StringDecoder.decode(new byte[]{}, new byte[]{}), value3);
            data.put( StringDecoder.decode(new byte[]{}, new byte[]{}), value4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the base position and strategy fields from putAdBaseFields plus the bean's event name
     * and value. A JSONException stops the remaining puts, but the event is still sent with what
     * was written.
     */
    public static void reportSimpleEvent(StatisticsBaseBean statisticsBaseBean) {
        long startTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            putAdBaseFields(statisticsBaseBean, data);
            data.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getEventName());
            data.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getEventValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sends only the ad position id, session id and position id of a base bean, through sendEvent.
     */
    public static void reportAdInfo(StatisticsBaseBean statisticsBaseBean) {
        long startTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getAdPosId());
            data.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getSessionId());
            data.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getPositionId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sends detailed result data for a base bean. The elapsed time is written only when greater
     * than 0, the result code and message always, and rank and show count with replacement values
     * for missing data. All of it is also logged at debug level.
     */
    public static void reportAdDetail(StatisticsBaseBean statisticsBaseBean) {
        long startTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            putAdBaseFields(statisticsBaseBean, data);

            data.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getSourceId());
            data.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getPlacementId());
            data.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getPriority());
            data.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getAdEcpm());
            long take = statisticsBaseBean.getTake();
            if (take > 0) {
                data.put( StringDecoder.decode(new byte[]{}, new byte[]{}), take);
            }
            data.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getResultCode());
            data.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getResultMessage());
            int rank = statisticsBaseBean.getRank();
            // A negative rank is replaced by a fixed string, so this entry is an int in some
            // events and a string in others; for example rank 3 sends 3, while rank -1 sends the
            // string.
            data.put( StringDecoder.decode(new byte[]{}, new byte[]{}), rank >= 0 ? rank : StringDecoder.decode(new byte[]{}, new byte[]{}));
            int showCount = statisticsBaseBean.getShowCount();
            // A show count of zero or less is sent as -1; for example 0 becomes -1 and 4 stays 4.
            data.put( StringDecoder.decode(new byte[]{}, new byte[]{}), showCount > 0 ? showCount : -1);
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debug( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + take + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + statisticsBaseBean.getResultCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + statisticsBaseBean.getResultMessage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + rank + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().sendEvent( StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Sends a single key and value pair under two fixed keys through sendEvent.
     */
    public static void reportPair(String key, String value) {
        long startTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put( StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            data.put( StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports an ad request with the shared bean fields plus start time, finish time and request
     * duration. A null bean returns without sending. The send is inside the try, so a failing put
     * here stops the event.
     */
    public static void reportAdRequest(StatisticsAdBean bean) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long took = System.currentTimeMillis() - startTime;
            if(took > 1698136091806L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject json = new JSONObject();
        try {
            fillBeanFields(bean, json);
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
            putEventData(json, bean);
            getInstance().sendUploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a cache event. The size argument is always written, while the preload type and scene
     * only when non-empty. Impression data, request times, the pool position id when non-null, the
     * pool eCPM unless it is the -1 sentinel, and today's and total impression counts follow, then
     * the bean's extra event data.
     */
    public static void reportAdCache(StatisticsAdBean bean, String scenes, int sizePrivate, String preloadType) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long took = System.currentTimeMillis() - startTime;
            if(took > 1698136091806L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillBeanFields(bean, json);
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), sizePrivate);
            if (!TextUtils.isEmpty(preloadType)) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), preloadType);
            }
            if (!TextUtils.isEmpty(scenes)) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), scenes);
            }
            if(!TextUtils.isEmpty(bean.getCachePoolStrWhenAdShow())) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCachePoolStrWhenAdShow());
            }
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getImpressionType());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getImpressionOrder());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            if (bean.getAdpoolAdposId() != null) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdpoolAdposId());
            }
            // -1 marks an unknown cached pool eCPM, so that value is left out instead of being
            // reported.
            if(bean.getAdPoolCachePlacementEcpm() != -1) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPoolCachePlacementEcpm());
            }
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getTodayImpTimes());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getTotalImpTimes());
            putEventData(json, bean);
            getInstance().sendUploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a unit request with the shared fields, request count and type, request times, and
     * the duration from getAdRewardTake.
     */
    public static void reportUnitRequest(StatisticsAdBean bean) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long took = System.currentTimeMillis() - startTime;
            if(took > 1698136091806L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillBeanFields(bean, json);
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestNum());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestType());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRewardTake());
            putEventData(json, bean);
            getInstance().sendUploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a unit click. Besides the request data it sends the pool position id when non-null,
     * the click duration and the install flag, and the same-click flag only when the boxed value
     * is non-null.
     */
    public static void reportUnitClick(StatisticsAdBean bean) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long took = System.currentTimeMillis() - startTime;
            if(took > 1698136091806L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillBeanFields(bean, json);
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestNum());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestType());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            if (bean.getAdpoolAdposId() != null) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdpoolAdposId());
            }
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdClickTake());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.isInstall());
            if (bean.getIsCilckSame() != null) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getIsCilckSame());
            }
            putEventData(json, bean);
            getInstance().sendUploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a unit close with request data, the close duration and the optional same-click flag,
     * then the extra event data.
     */
    public static void reportUnitClose(StatisticsAdBean bean) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long took = System.currentTimeMillis() - startTime;
            if(took > 1698136091806L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillBeanFields(bean, json);
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestNum());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestType());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdCloseTake());
            if (bean.getIsCilckSame() != null) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getIsCilckSame());
            }
            putEventData(json, bean);
            getInstance().sendUploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the position block that starts every fillBeanFields payload and is also used by
     * reportAdCacheState and reportAdConfig. The global config and param tags are read at call
     * time. Request ids are added only when non-empty, the user's IP and city only when both the
     * user service and its login result are non-null, and the target worker hash code always. A
     * JSONException is caught here, keeping the entries written before it.
     */
    private static void putPositionFields(StatisticsAdBean bean, JSONObject obj) {
        long startTime = System.currentTimeMillis();
        try {
            obj.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPositionId());
            obj.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPosId());
            obj.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPosDbId());
            String vAdPosId = bean.getvAdPosId();
            // Without a virtual ad position, the real position id and name fill the same two keys,
            // so those keys are always present; the real name is also written separately on the
            // next put.
            if(TextUtils.isEmpty(vAdPosId)) {
                obj.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPosId());
                obj.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPosName());
            } else {
                obj.put( StringDecoder.decode(new byte[]{}, new byte[]{}), vAdPosId);
                obj.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getvAdPosName());
            }
            obj.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPosName());
            obj.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPositionType());
            obj.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPositionTypeName());
            obj.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getShowLimit());
            obj.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getEcpmLimit());
            obj.put( StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigManager.getInstance().getConfigTag());
            obj.put( StringDecoder.decode(new byte[]{}, new byte[]{}), AdCoreConfig.getParams().getParamTag());
            obj.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getLoadMode());
            if(!TextUtils.isEmpty(bean.getCsjRequestId())) {
                obj.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCsjRequestId());
            }
            if(!TextUtils.isEmpty(bean.getPlacementRequestId())) {
                obj.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPlacementRequestId());
            }
            IUserService iUserService = ServiceLocator.getService(IUserService.class);
            if (iUserService != null) {
                WxUserLoginResult wxUserInfo = iUserService.getWxUserInfo();
                if (wxUserInfo != null) {
                    String connectIp = wxUserInfo.getCurrentIp();
                    String currentCity = wxUserInfo.getCurrentCity();
                    obj.put( StringDecoder.decode(new byte[]{}, new byte[]{}), connectIp);
                    obj.put( StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
                }
            }
            obj.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getTargetAdWorkerHashCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports an impression. A null bean returns early, while a null statisticsBaseBean only drops
     * its session id and extra entries. Device, device-extra and network parameters are added on
     * every impression. The code chooses between two event names.
     */
    public static void reportAdImpression(StatisticsAdBean bean, StatisticsBaseBean statisticsBaseBean, int code, String msg) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long took = System.currentTimeMillis() - startTime;
            if(took > 1698136091806L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillBeanFields(bean, json);
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            if(!TextUtils.isEmpty(bean.getCachePoolStrWhenAdShow())) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCachePoolStrWhenAdShow());
            }
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getImpressionType());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getImpressionOrder());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            if (bean.getAdpoolAdposId() != null) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdpoolAdposId());
            }
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdImpressionTake());
            if(bean.getAdPoolCachePlacementEcpm() != -1) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPoolCachePlacementEcpm());
            }
            // The impressing duration is added only when positive; 0 or a negative value means it
            // was not measured.
            long impressingTake = bean.getAdImpressingTake();
            if (impressingTake > 0) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), impressingTake);
            }

            if (statisticsBaseBean != null) {
                if (!TextUtils.isEmpty(statisticsBaseBean.getSessionId())) {
                    json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getSessionId());
                }
                if (statisticsBaseBean.getExtra() != null) {
                    json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getExtra());
                }
            }
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getTodayImpTimes());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getTotalImpTimes());
            if (bean.getIsShowWithView() != null) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getIsShowWithView());
            }
            if (bean.getIsSameResource() != null) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getIsSameResource());
            }
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getDeviceParam(AdCoreConfig.getContext()));
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getDeviceExtraParam(AdCoreConfig.getContext()));
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkStateUtils.getNetworkParam());
            if (bean.getCachePrice() != null) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCachePrice());
            }
            putEventData(json, bean);
            // Code 200 uploads under one event name, and every other code, including other
            // success-like values, uploads under a second name.
            if (code == 200) {
                getInstance().sendUploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            } else {
                getInstance().sendUploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a click with the same fields as reportUnitClick except the same-click flag, under
     * its own event name.
     */
    public static void reportAdClickStat(StatisticsAdBean bean) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long took = System.currentTimeMillis() - startTime;
            if(took > 1698136091806L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillBeanFields(bean, json);
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestNum());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestType());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            if (bean.getAdpoolAdposId() != null) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdpoolAdposId());
            }
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdClickTake());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.isInstall());
            putEventData(json, bean);
            getInstance().sendUploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reports request timing like reportAdRequest, adding the timeout passed by the caller.
     */
    public static void reportAdRequestTime(StatisticsAdBean bean, int timeOut) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long took = System.currentTimeMillis() - startTime;
            if(took > 1698136091806L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillBeanFields(bean, json);
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), timeOut);
            putEventData(json, bean);
            getInstance().sendUploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends only the shared bean fields and the extra event data. No try is needed, because both
     * helpers catch their own JSONException.
     */
    public static void reportAdShow(StatisticsAdBean bean) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long took = System.currentTimeMillis() - startTime;
            if(took > 1698136091806L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = new JSONObject();
        fillBeanFields(bean, json);
        putEventData(json, bean);
        getInstance().sendUploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same payload as reportAdShow, uploaded under a different event name.
     */
    public static void reportAdAction(StatisticsAdBean bean) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long took = System.currentTimeMillis() - startTime;
            if(took > 1698136091806L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = new JSONObject();
        fillBeanFields(bean, json);
        putEventData(json, bean);
        getInstance().sendUploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same payload as reportAdShow, uploaded under its own event name.
     */
    public static void reportAdView(StatisticsAdBean bean){
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long took = System.currentTimeMillis() - startTime;
            if(took > 1698136091806L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = new JSONObject();
        fillBeanFields(bean, json);
        putEventData(json, bean);
        getInstance().sendUploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same payload as reportAdShow, uploaded under its own event name.
     */
    public static void reportAdExpose(StatisticsAdBean bean) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long took = System.currentTimeMillis() - startTime;
            if(took > 1698136091806L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = new JSONObject();
        fillBeanFields(bean, json);
        putEventData(json, bean);
        getInstance().sendUploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Reports a reward request with request data and the duration from getAdRewardCloseTake.
     */
    public static void reportRewardRequest(StatisticsAdBean bean) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long took = System.currentTimeMillis() - startTime;
            if(took > 1698136091806L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillBeanFields(bean, json);
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestNum());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestType());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRewardCloseTake());
            putEventData(json, bean);
            getInstance().sendUploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports an ad error with the error code and message from errorInfo. errorInfo is read
     * without a null check, so callers must pass one. A null bean returns without sending
     * anything.
     */
    public static void reportAdError(StatisticsAdBean bean, ErrorInfo errorInfo) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long took = System.currentTimeMillis() - startTime;
            if(took > 1698136091806L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillBeanFields(bean, json);
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), errorInfo.getCode());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), errorInfo.getMessage());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRewardTake());
            putEventData(json, bean);
            getInstance().sendUploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a reward show with request data, the reward duration and, when non-null, the
     * show-with-view flag.
     */
    public static void reportRewardShow(StatisticsAdBean bean) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long took = System.currentTimeMillis() - startTime;
            if(took > 1698136091806L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillBeanFields(bean, json);
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestNum());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestType());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRewardTake());
            if (bean.getIsShowWithView() != null) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getIsShowWithView());
            }
            putEventData(json, bean);
            getInstance().sendUploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a request result and sends the code as a string. A null bean is logged as a warning
     * and nothing is sent.
     */
    public static void reportAdRequestResult(StatisticsAdBean bean, int code) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long took = System.currentTimeMillis() - startTime;
            if(took > 1698136091806L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = new JSONObject();
        try {
            fillBeanFields(bean, json);
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(code));
            putEventData(json, bean);
            getInstance().sendUploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether a fill result is uploaded. Beans whose source request upload is off are
     * never uploaded; in debug builds their would-be payload is only logged. For uploadable beans
     * whose strategy type is one of two fixed values, a priority other than one fixed value means
     * the result is uploaded only when isBlocked matches the code and message, and otherwise is
     * only logged in debug builds. Every other uploadable bean is uploaded with bid fields and
     * cache price. For example, such a bean with a code that has no entry in codeMessages is never
     * uploaded.
     */
    public static void reportFillResult(StatisticsAdBean bean, int code, String msg) {
        long start = System.currentTimeMillis();
        if (bean == null) {
            long took = System.currentTimeMillis() - start;
            if(took > 1698136091805L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if(!bean.isSourceRequestUpload()) {
            // request can't report
            if(AdCoreConfig.isDebug()) {
                // The debug dump wraps the payload in an object with a fixed marker entry, so the
                // log shows the full payload that was kept back from upload.
                try {
                    JSONObject json = new JSONObject();
                    fillBeanFields(bean, json);
                    json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                    json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                    json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
                    json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
                    json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
                    if(bean.getS2SRequestPriceTake() > 0) {
                        json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestPriceTake());
                    }
                    if(bean.getS2SRequestMaterialTake() > 0) {
                        json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestMaterialTake());
                    }

                    JSONObject reportJo = new JSONObject();
                    reportJo.put( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportJo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
                    LogUtil.debug(logTag, JsonUtils.formatJson(reportJo.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            long took = System.currentTimeMillis() - start;
            if(took > 1698136091805L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // getStgType is called without a null check, so beans reaching this branch must have a
            // strategy type.
            boolean isFirst = bean.getStgType().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || bean.getStgType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(isFirst) {
                // The constant is placed on the left of equals, so a null priority counts as not
                // matching and leads to the isBlocked check.
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bean.getPriority())) {
                    if (!isBlocked(code, msg)) {
                        if(AdCoreConfig.isDebug()) {
                            try {
                                JSONObject json = new JSONObject();
                                fillBeanFields(bean, json);
                                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
                                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
                                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
                                if (bean.getS2SRequestPriceTake() > 0) {
                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestPriceTake());
                                }
                                if (bean.getS2SRequestMaterialTake() > 0) {
                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestMaterialTake());
                                }

                                JSONObject reportJo = new JSONObject();
                                reportJo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                reportJo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
                                LogUtil.debug(logTag, JsonUtils.formatJson(reportJo.toString()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        long took = System.currentTimeMillis() - start;
                        if(took > 1698136091805L) {
                            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                } else {
                    // A priority equal to the fixed value skips the code filter; after this log
                    // the method goes on to upload.
                    LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Reached when the strategy type is not one of the two values, when the priority
            // matched, or when isBlocked returned true.
            JSONObject json = new JSONObject();
            try {
                fillBeanFields(bean, json);
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
                if(bean.getS2SRequestPriceTake() > 0) {
                    json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestPriceTake());
                }
                if(bean.getS2SRequestMaterialTake() > 0) {
                    json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestMaterialTake());
                }
                if (bean.getCachePrice() != null) {
                    json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCachePrice());
                }
                if (!TextUtils.isEmpty(bean.getBidType())) {
                    json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidType());
                }
                // false leaves out the auto-config waterfall count, which only cache-state events
                // carry.
                putBidFields(json, bean, false);
                putEventData(json, bean);
                getInstance().sendUploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        long took = System.currentTimeMillis() - start;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs reportFillResult on MainThreadDispatcher.runAsync and returns at once. The lambda holds
     * the bean reference, so changes the caller makes to the bean before the task runs appear in
     * the payload.
     */
    public static void reportFillAsync(StatisticsAdBean bean, int code, String msg) {
        long start = System.currentTimeMillis();
        MainThreadDispatcher.runAsync(() -> {
            long start1 = System.currentTimeMillis();
            reportFillResult(bean, code, msg);
            long took = System.currentTimeMillis() - start1;
            if(took > 1698136091806L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long took = System.currentTimeMillis() - start;
        if(took > 1698136091805L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the cache and strategy state of a position together with three caller-measured
     * durations. Unlike most reporters it has no null check on bean. It combines the position
     * block, bid fields with the waterfall count, strategy identifiers, cache and current
     * placement data, limit values and prediction values, then the extra event data.
     */
    public static void reportAdCacheState(StatisticsAdBean bean, long generateConfigTake, long sortTake, long tryLoadAdTake) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            putPositionFields(bean, json);
            putBidFields(json, bean, true);
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSourceId());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPlacementId());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgId());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgName());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCrowdId());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdModule());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdModuleName());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgType());
            int activeCount = bean.getFillCount();
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), activeCount);
            // With a fill count of 0, both eCPM entries are sent as 0 whatever the bean holds; for
            // example a bean with eCPM 12.5 and fill count 0 reports 0.
            if (activeCount == 0) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            } else {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdEcpm());
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdEcpmReveal());
            }
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestNum());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestType());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPriority());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getWeight());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStratifyBestWaiting());

            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), generateConfigTake);
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), sortTake);
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), tryLoadAdTake);
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSessionId());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.isUseLocalStg());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCachePlacementId());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCacheSourceId());
            // Cached and current placement eCPMs use -1 for unknown and are then left out; the
            // cache duration is added only when positive.
            if(bean.getCachePlacementEcpm() != -1) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCachePlacementEcpm());
            }
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCachePlacementPriority());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCurrentPlacementId());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCurrentSourceId());
            if(bean.getCurrentPlacementEcpm() != -1) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCurrentPlacementEcpm());
            }
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCurrentPlacementPriority());
            if(bean.getCacheTake() > 0) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCacheTake());
            }
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getLimitType());
            if(!TextUtils.isEmpty(bean.getLimitStg())) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getLimitStg());
            }
            if(bean.getLimitAdId() != null && bean.getLimitAdId().size() > 0) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getLimitAdId());
            }

            if(bean.getLimitPlatform() != null && bean.getLimitPlatform().size() > 0) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getLimitPlatform());
            }
            if(!TextUtils.isEmpty(bean.getMSessionId())) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getMSessionId());
            }

            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPreloadType());
            //标记是否是预期广告
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.isPredict());
            if (!TextUtils.isEmpty(bean.getPredictEcpm())) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPredictEcpm());
            }
            if (!TextUtils.isEmpty(bean.getPredictId())) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPredictId());
            }
            if (bean.getCachePrice() != null) {
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCachePrice());
            }
            //瀑布流配置预期个数
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getConfigWtfFillCount());
            if (bean.getHasAutoConfig() != null){
                json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getHasAutoConfig());
            }
            // putLimitFields writes the limit values again from the same getters, after the inline
            // writes above.
            putLimitFields(json, bean);
            putEventData(json, bean);
            getInstance().sendUploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091805L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Checks a fill result against codeMessages. A code with no entry returns false. An entry with
     * an empty message returns true for any msg. A message that contains a fixed separator is
     * split on it with String.split, which reads the separator as a regular expression, and
     * returns true if any piece equals msg exactly; if none does, false. Any other message must
     * equal msg exactly, case included.
     */
    private static boolean isBlocked(int code, String msg) {
        long startTime = System.currentTimeMillis();
        if(codeMessages.containsKey(code)) {
            String message = codeMessages.get(code);
            if (TextUtils.isEmpty(message)) {
                long took = System.currentTimeMillis() - startTime;
                if(took > 1698136091805L) {
                    System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else if(message != null) {
                if (message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String[] filter = message.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    for (String filterMsg: filter) {
                        if (filterMsg.equals(msg)) {
                            long took = System.currentTimeMillis() - startTime;
                            if(took > 1698136091805L) {
                                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                } else {
                    boolean b = message.equals(msg);
                    long took = System.currentTimeMillis() - startTime;
                    if(took > 1698136091805L) {
                        System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return b;
                }
            }
        }
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091805L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Serializes an event bean with fastjson, keeping only the fields that JsonFieldFilter allows
     * for the bean's runtime class, then parses the text back into an org.json object for upload.
     * If parsing fails, nothing is sent.
     */
    public static void reportBeanJson(StatisticsEventBean statisticsBaseBean) {
        long startTime = System.currentTimeMillis();
        String jsonStr = JSON.toJSONString(statisticsBaseBean, new JsonFieldFilter(statisticsBaseBean.getClass()), new SerializerFeature[0]);
        try {
            JSONObject json = new JSONObject(jsonStr);
            getInstance().sendUploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091805L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the base position and strategy fields of a StatisticsBaseBean, using the same
     * virtual-position fallback as putPositionFields: without a virtual id, the real id and name
     * fill those keys. A JSONException goes to the caller, which stops the remaining puts.
     */
    private static void putAdBaseFields(StatisticsBaseBean statisticsBaseBean, JSONObject json) throws JSONException {
        long startTime = System.currentTimeMillis();
        json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getAdPosId());
        json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getSessionId());
        json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getPositionId());
        json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getAdPosName());
        json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getAdPosDbId());
        json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getAdPositionType());
        if (TextUtils.isEmpty(statisticsBaseBean.getVAdPosId())) {
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getAdPosId());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getAdPosName());
        } else {
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getVAdPosId());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getVAdPosName());
        }
        json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getStgId());
        json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getStgName());
        json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getCrowdId());
        json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getAdModule());
        json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getAdModuleName());
        json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsBaseBean.getStgType());
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the outcome of a config fetch with the position block, strategy identifiers, result
     * code and message, timing and limit fields. The extra data merge and the send are outside the
     * try, so the event is uploaded even after a failed put.
     */
    public static void reportAdConfig(StatisticsAdBean bean) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            putPositionFields(bean, json);
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgType());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgId());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgName());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCrowdId());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdModule());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdModuleName());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getConfigResultCode());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getConfigResultMessage());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
            json.put( StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSessionId());
            putLimitFields(json, bean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(json, bean);
        getInstance().sendUploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091805L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportEmpty(  StatisticsAdBean bean) {
        long startTime = System.currentTimeMillis();
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091805L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the instance held by InstanceHolder. The JVM runs that class's initializer only
     * once, on first access, so every caller gets the same instance, and the first call also runs
     * buildCommonParams.
     */
    private static   AdStatisticsReporter getInstance() {
        long startTime = System.currentTimeMillis();
        AdStatisticsReporter reporter =  InstanceHolder.INSTANCE;
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091805L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * Builds the full event through buildEvent and uploads it through AdEventController for the
     * current context. Two fixed event names are also passed to ThirdPartyStatistics with the same
     * merged object. A JSONException from buildEvent is swallowed, and then nothing is uploaded
     * anywhere.
     */
    public void sendUploadEvent(String eventName, JSONObject params) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = buildEvent(eventName, params);
            AdEventController.getInstance(AdCoreConfig.getContext()).uploadEvent(eventName, json);
            if(eventName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || eventName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                //特定事件额外上报第三方统计
                ThirdPartyStatistics.getInstance().execUpload(AdCoreConfig.getContext(), eventName, json);
            }
        } catch (JSONException e) {}
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as sendUploadEvent without the third-party upload; reportRaw and the StatisticsBaseBean
     * reporters use it.
     */
    public void sendEvent(String eventName, JSONObject params) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = buildEvent(eventName, params);
            AdEventController.getInstance(AdCoreConfig.getContext()).uploadEvent(eventName, json);
        } catch (JSONException e) {
        }
        long took = System.currentTimeMillis() - startTime;
        if(took > 1698136091806L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private so only InstanceHolder creates the instance; field initialization here runs
     * buildCommonParams.
     */
    private AdStatisticsReporter() {
    }

    /**
     * Holder class whose first use by getInstance triggers creation of the single instance.
     */
    private static class InstanceHolder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();
    }

    static {
        // Fills codeMessages with result codes and their message filters; isBlocked reads these
        // entries, and the map is not changed after this block.
        codeMessages.put(310001, StringDecoder.decode(new byte[]{}, new byte[]{}));
        codeMessages.put(40021, StringDecoder.decode(new byte[]{}, new byte[]{}));
        codeMessages.put(40006, StringDecoder.decode(new byte[]{}, new byte[]{}));
        codeMessages.put(40004, StringDecoder.decode(new byte[]{}, new byte[]{}));
        codeMessages.put(40003, StringDecoder.decode(new byte[]{}, new byte[]{}));
        codeMessages.put(20001, StringDecoder.decode(new byte[]{}, new byte[]{}));
        codeMessages.put(6000, StringDecoder.decode(new byte[]{}, new byte[]{}));
        codeMessages.put(5004, StringDecoder.decode(new byte[]{}, new byte[]{}));
        codeMessages.put(200, "");
    }

}
