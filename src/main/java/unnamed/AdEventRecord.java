/*
 * Builds a JSON event payload for ad statistics. create maps an AdStatsData into two JSON objects:
 * ad fields go into event_info and merged extra maps go into event_ext, with the app id as the
 * event id, an empty event type and no user info. build fills the fields directly. Event time and
 * debug info are captured when the object is constructed, while toJson adds a freshly built app
 * info block on each call. JSON errors are swallowed throughout, so a failed put leaves that key
 * missing instead of throwing.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public final class AdEventRecord {
    private String eventId;
    private String eventType;
    private JSONObject eventInfo = null;
    private JSONObject eventExt = null;
    private JSONObject userInfo = null;
    /**
     * Set when the object is constructed, as a decimal string of milliseconds, not when toJson
     * runs.
     */
    private String eventTime = "" + System.currentTimeMillis();
    private JSONObject debugInfo = buildDebugInfo();

    private AdEventRecord() {
    }

    public static AdEventRecord create(AdStatsData adStatsData) {
        return build(adStatsData.getAppId(), "", buildUserInfo(adStatsData), buildExtraInfo(adStatsData), null);
    }

    public static AdEventRecord build(String eventId, String eventType, JSONObject eventInfo, JSONObject eventExt, JSONObject userInfo) {
        AdEventRecord record = new AdEventRecord();
        record.eventId = eventId;
        record.eventType = eventType;
        record.eventInfo = eventInfo;
        record.eventExt = eventExt;
        record.userInfo = userInfo;
        return record;
    }

    /**
     * Runs from a field initializer, so it executes during every constructor call, before build
     * assigns the other fields.
     */
    private JSONObject buildDebugInfo() {
        JSONObject debugObj = new JSONObject();
        try {
            debugObj.put("is_debug", DebugConfig.isDebug() ? 1 : 0);
            debugObj.put("", SdkInfo.SDK_VERSION);
            debugObj.put("", com.bytedance.applog.a.j());
        } catch (Throwable th) {
        }
        return debugObj;
    }

    /**
     * A null field leaves its key out, because org.json put with a null value removes the mapping.
     * For example, user_info is always absent for records made by create.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("event_id_cp", this.eventId);
            obj.put("event_type", this.eventType);
            obj.put("event_info", this.eventInfo);
            obj.put("event_ext", this.eventExt);
            obj.put("user_info", this.userInfo);
            obj.put("event_time", this.eventTime);
            obj.put("debug_info", this.debugInfo);
            obj.put("app_info", AppInfo.build());
        } catch (Throwable th) {
        }
        return obj;
    }

    /**
     * Copies the record's own extras first and then the common ExtraParams, so on a shared key the
     * common value wins because it is put last. Each loop has its own try, so a failure in the
     * first still lets the second run. A failure partway through a loop drops the remaining
     * entries of that map.
     */
    private static JSONObject buildExtraInfo(AdStatsData adStatsData) {
        Map<String, Object> extraMap = adStatsData.getExtras();
        Map<String, Object> commonMap = ExtraParams.getParams();
        JSONObject extraInfo = new JSONObject();
        if (extraMap != null) {
            try {
                if (extraMap.size() > 0) {
                    for (Map.Entry<String, Object> entry : extraMap.entrySet()) {
                        extraInfo.put(entry.getKey(), entry.getValue());
                    }
                }
            } catch (Throwable th) {
            }
        }
        try {
            if (commonMap != null && commonMap.size() > 0) {
                for (Map.Entry<String, Object> commonEntry : commonMap.entrySet()) {
                    extraInfo.put(commonEntry.getKey(), commonEntry.getValue());
                }
            }
        } catch (Throwable th2) {
        }
        return extraInfo;
    }

    /**
     * Turns null from the operate, adn, union type and channel getters into "". The built object
     * is logged before it is returned.
     */
    private static JSONObject buildUserInfo(AdStatsData adStatsData) {
        JSONObject userInfo = new JSONObject();
        try {
            userInfo.put("statisticssdk_ad_id", adStatsData.getAdId());
            userInfo.put("ad_placement_id", adStatsData.getSlotCode());
            userInfo.put("ad_operate", adStatsData.getOperate() == null ? "" : adStatsData.getOperate());
            userInfo.put("ad_type", adStatsData.getUnionCode());
            userInfo.put("ad_resource_type", adStatsData.getChannelCode());
            userInfo.put("", adStatsData.getAdn() == null ? "" : adStatsData.getAdn());
            // Maps the flag to a number or an empty string: Boolean.TRUE gives 1, FALSE gives 0
            // and null gives "".
            userInfo.put("if_price", adStatsData.getFlag() == null ? "" : adStatsData.getFlag().booleanValue() ? 1 : 0);
            userInfo.put("ad_price", adStatsData.getAdType());
            userInfo.put("ad_union_type", adStatsData.getUnionType() == null ? "" : adStatsData.getUnionType());
            userInfo.put("ad_third_sdk_version", adStatsData.getSourceTag());
            userInfo.put("statisticssdk_first_channel", adStatsData.getChannel() == null ? "" : adStatsData.getChannel());
            userInfo.put("statisticssdk_second_channel", adStatsData.getExtraTag());
        } catch (Exception e) {
        }
        StatsLogger.log("UROIStatsSdk", "", userInfo);
        return userInfo;
    }
}
