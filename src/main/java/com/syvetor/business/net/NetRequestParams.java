/*
 * Builds API hosts, request URLs and the common JSON parameter block sent with calls. Host choice
 * goes through getBaseHost and its variants. When the boolean flag is set, these prefer an address
 * saved in ConfigStore; otherwise they use a NetConstants host. The URL builders append a path, a
 * version or function name, flag digits and the current time to the chosen host.
 * buildFullCommonParams gathers app, device, account and advertising identifiers into one
 * JSONObject and ends with a hash over a sign key, the device id and the timestamp it stores.
 * wrapJsonPayload and buildWrappedParams nest objects under further keys.
 */
package com.syvetor.business.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.base.orderjson.OrderedJsonObject;
import com.syvetor.base.utils.AppInfoUtils;
import com.syvetor.base.utils.HashUtils;
import com.syvetor.business.router.account.IAccountService;
import com.syvetor.business.utils.AppConfig;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.PhoneInfoUtils;
import com.syvetor.business.utils.PropertyStore;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.MdidInfo;
import com.telmeno.core.encode.AESUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BuildFlags;
import unnamed.CocosBridge;
import com.syvetor.business.utils.DeviceUtils;
import unnamed.DisplayInfoHelper;
import unnamed.NetConstants;
import unnamed.DeviceInfo;

public class NetRequestParams {

    /**
     * Compares the host getBaseHost picks for the current debug flag with a fixed decoded value.
     * In a non-debug build the saved address is skipped, so only HTTP_API_HOST_V4_2 is compared.
     */
    public static boolean isStagingHost() {
        return NetRequestParams.getBaseHost(BuildFlags.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isPreReleaseHost() {
        return NetRequestParams.getBaseHost(BuildFlags.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isDevHost() {
        return NetRequestParams.getBaseHost(BuildFlags.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Plain concatenation with no separator added, so apiPath must supply whatever separator the
     * host lacks.
     */
    public static String buildUrl(String apiPath, boolean enOrDecryptJson) {
        return getBaseHost(enOrDecryptJson) + apiPath;
    }

    /**
     * Looks up the account service through ARouter by a fixed path. Returns its user id, or null
     * when navigation yields no service.
     */
    public static String getAccountToken() {
        IAccountService accountService = (IAccountService) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
        return accountService != null ? accountService.getUserId() : null;
    }

    public static String getAccountExtra(Context context) {
        IAccountService accountService = (IAccountService) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
        return null;
    }

    public static int getStatusCode(Context context) {
        return -1;
    }

    /**
     * The saved value is dereferenced directly, so ConfigStore must return a non-null string. With
     * the flag set and an empty saved value, or with the flag clear, the result is
     * HTTP_API_HOST_V4_2.
     */
    public static String getBaseHost(boolean enOrDecryptJson) {
        if (enOrDecryptJson) {
            String savedIp = ConfigStore.getInstance().getSavedIp();
            if (!savedIp.isEmpty()) {
                return savedIp;
            }
        }

        return NetConstants.HTTP_API_HOST_V4_2;
    }

    public static String getHostWithFallback(boolean enOrDecryptJson) {
        if (enOrDecryptJson) {
            String savedIp = ConfigStore.getInstance().getSavedIp();
            // A saved value equal to one decoded string is swapped for another before the
            // emptiness test. If the replacement is empty, the constant host is returned.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(savedIp)) {
                savedIp = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (!savedIp.isEmpty()) {
                return savedIp;
            }
        }

        return NetConstants.HTTP_API_HOST_V4_2;
    }

    /**
     * Maps a non-empty saved address to one of three fixed hosts by substring, tested in order so
     * the first match wins. No match, an empty address or a clear flag gives HTTP_API_HOST, not
     * the V4_2 host that getBaseHost falls back to.
     */
    public static String getHostByEnvKeyword(boolean enOrDecryptJson) {
        if (enOrDecryptJson) {
            String savedIp = ConfigStore.getInstance().getSavedIp();
            if (!savedIp.isEmpty()) {
                if (savedIp.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (savedIp.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (savedIp.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }

        return NetConstants.HTTP_API_HOST;
    }

    /**
     * The host follows the build's debug flag rather than a caller flag. The trailing millisecond
     * time makes each generated URL distinct.
     */
    public static String buildFunctionUrl(int version, String pathPrefix) {
        String host = getBaseHost(BuildFlags.isDebug());
        return host + pathPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + version
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * On success the wrapper is returned with the first field 0, the second 0 when the flag is set
     * and 1 otherwise, and the payload nested third. If a put throws, the original payload comes
     * back unwrapped.
     */
    public static JSONObject wrapJsonPayload(JSONObject payload, boolean enOrDecryptJson) {
        JSONObject formatObj = new JSONObject();
        try {
            // 参数字段
            formatObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            formatObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enOrDecryptJson ? 0 : 1);
            formatObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            payload = formatObj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payload;
    }

    /**
     * Same three fields and the same unwrapped fallback as wrapJsonPayload, built on
     * OrderedJsonObject.
     */
    public static OrderedJsonObject wrapOrderedPayload(OrderedJsonObject payload, boolean enOrDecryptJson) {
        OrderedJsonObject formatObj = new OrderedJsonObject();
        try {
            // 参数字段
            formatObj.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            formatObj.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), enOrDecryptJson ? 0 : 1);
            formatObj.putObject(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            payload = formatObj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payload;
    }

    public static JSONObject buildCommonParams(Context context) {
        return buildCommonParamsWithPhoneId(context, false);
    }

    public static JSONObject buildCommonParamsWithPhoneId(Context context, boolean includePhoneId) {
        return buildFullCommonParams(context, includePhoneId, true);
    }

    /**
     * A null context yields an empty object. All puts share one try, so a JSONException stops the
     * build at that field and returns only the fields added before it.
     */
    public static JSONObject buildFullCommonParams(Context context, boolean includePhoneId, boolean includeLegacy) {
        JSONObject jsonObject = new JSONObject();

        if (context == null) {
            return jsonObject;
        }
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getPVersion());

            // The raw device id is added only when both flags are true; buildCommonParams passes
            // false, so it sends only the encrypted form.
            if (includePhoneId && includeLegacy) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceId(context));
            }
            if (includeLegacy) {
                try {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AESUtils.encrypt(getDeviceId(context)));
                } catch (Exception e) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceId(context));
                }
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoUtils.getVersionCode(context, context.getPackageName()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoUtils.getVersionName(context, context.getPackageName()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getDeviceInfo(context));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), CocosBridge.getInstance().getConfig().getVersion());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
            // These four fields are always sent as -1.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetConstants.HTTP_SIGN_KEY);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PhoneInfoUtils.getOperatorId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PhoneInfoUtils.getOperatorNumber());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getMacAddress(context));
            if (getAccountExtra(context) != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAccountExtra(context));
            }
            if (getAccountSecret(context) != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAccountSecret(context));
            }
            // A null token passed to org.json put removes the key, so the field is simply absent
            // for a missing account service.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAccountToken());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getSimOperator(context));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.readAndroidId(context));

            MdidInfo mdidInfo = AdCoreConfig.getMdidInfo();
            if (mdidInfo != null) {
                if (mdidInfo.getOaid() != null) {
                    // Unlike the device id, a failed OAID encryption drops the field silently.
                    try {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AESUtils.encrypt(mdidInfo.getOaid()));
                    } catch (Exception e) {
                    }
                }
                if (mdidInfo.getCdid() != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                }
            }

            // Screen size is read from the application's resources, not from the passed context.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayInfoHelper.getInstance().getScreenSize(AppHelper.getApplication().getResources()));

            //设置请求公共参数
            long currentTimeMillis = System.currentTimeMillis();
            // The same timestamp is stored here and hashed below, so the sent time and the signed
            // time match.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimeMillis);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(NetConstants.HTTP_SIGN_KEY);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The device id enters the signature only when includeLegacy is set; otherwise only
            // the fixed pieces, sign key and timestamp are hashed.
            if (includeLegacy) {
                sb.append(getDeviceId(context));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(currentTimeMillis);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The hash is lowercased before being stored as the signature field.
            String jsSignValue = HashUtils.hashString(sb.toString()).toLowerCase();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsSignValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * In debug builds, a non-empty id stored in PropertyStore under a fixed key overrides the real
     * one. Empty or missing values fall back to DeviceUtils.
     */
    public static String getDeviceId(Context context) {
        if (BuildFlags.isDebug()) {
            String deviceId = PropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
        }
        return com.syvetor.business.utils.DeviceUtils.getDeviceId(context);
    }

    public static String getAccountSecret(Context context) {
        IAccountService accountService = (IAccountService) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
        return null;
    }

    public static JSONObject buildWrappedCommonParams(Context context) {
        return buildWrappedParams(context, true);
    }

    /**
     * Nests the full parameter block, never with the raw phone id, under a single key. A
     * JSONException leaves the wrapper empty.
     */
    public static JSONObject buildWrappedParams(Context context, boolean includeLegacy) {
        JSONObject wrappedJson = new JSONObject();
        try {
            wrappedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildFullCommonParams(context, false, includeLegacy));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrappedJson;
    }

    /**
     * The flag is ignored; the host comes only from a decoded constant, so buildRequestUrl never
     * uses the saved address.
     */
    public static String getDefaultHost(boolean enOrDecryptJson) {

        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String buildRequestUrl(int version, String pathPrefix, boolean enOrDecryptJson) {
        String host = getDefaultHost(enOrDecryptJson);
        return buildUrlWithHost(version, pathPrefix, host, enOrDecryptJson);
    }

    /**
     * Debug builds read the protocol version from AppConfig; other builds use
     * NetConstants.DEFAULT_P_VERSION.
     */
    public static int getPVersion() {
        if (BuildFlags.isDebug()) {
            return AppConfig.getInstance().getDebugPVersion();
        }
        return NetConstants.DEFAULT_P_VERSION;
    }

    public static String buildUrlWithHost(int version, String pathPrefix, String host, boolean enOrDecryptJson) {
        // Layout: host, pathPrefix, two decoded pieces, the version, a piece, then "0" when the
        // flag is set or "1" when it is clear, a piece, a literal "0", a piece and the millisecond
        // time. For example, version 3 with the flag clear places 3, then 1, then 0 before the
        // time.
        return host + pathPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + version
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (enOrDecryptJson ? "0" : "1") +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static String buildUrlWithCurrentHost(int version, String pathPrefix, boolean enOrDecryptJson) {
        String host = getBaseHost(enOrDecryptJson);
        return buildUrlWithHost(version, pathPrefix, host, enOrDecryptJson);
    }

    /**
     * Like buildUrlWithHost, but functionName follows pathPrefix directly in place of the version
     * segment and its two leading pieces.
     */
    public static String buildUrlWithFunction(String host, String functionName, String pathPrefix, boolean enOrDecryptJson) {
        return host + pathPrefix + functionName + StringDecoder.decode(new byte[]{}, new byte[]{}) + (enOrDecryptJson ? "0" : "1") +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static String buildUrlByFunction(String functionName, String pathPrefix, boolean enOrDecryptJson) {
        return buildUrlWithFunction(getBaseHost(enOrDecryptJson), functionName, pathPrefix, enOrDecryptJson);
    }

    /**
     * Its host comes from getHostByEnvKeyword, so the fallback is HTTP_API_HOST rather than the
     * V4_2 host.
     */
    public static String buildUrlWithFallbackHost(int version, String pathPrefix, boolean enOrDecryptJson) {
        String host = getHostByEnvKeyword(enOrDecryptJson);
        return buildUrlWithHost(version, pathPrefix, host, enOrDecryptJson);
    }

    public static String appendTimestamp(String url) {
        // A null url, or one already containing the decoded marker, is returned unchanged.
        // Otherwise the marker and the current millisecond time are appended.
        if (url == null || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return url;
        }
        return url + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }
}
