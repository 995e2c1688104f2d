/*
 * Builds a new JSONObject with the app's package name, version name and version code from
 * AppUtils, each under a key decoded by StringDecoder; a JSONException from put goes to the
 * caller.
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app part of an ad event record.
 */
public final class AppInfo {

    private AppInfo() {
    }

    public static JSONObject build() throws JSONException {
        JSONObject info = new JSONObject();
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppPackageName());
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionName());
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
        return info;
    }
}
