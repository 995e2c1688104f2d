/*
 * Reads the given string as a JSON object. When its action field matches one fixed action and its
 * parameter object holds a non-empty page address, opens that page with its title through
 * RouteNavigator and returns true. Every other input, including text that is not JSON, gives
 * false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.business.utils.RouteNavigator;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * Opens the web page the action names.
 */
public class WebPageJumpHandler extends BaseUrlHandler {

    @Override
    public boolean handleLaunchDialog(Context context, String url) {
        try {
            // Despite its name, url holds JSON text; plain text makes this line throw, and the
            // exception is caught below.
            JSONObject object = new JSONObject(url);
            String action = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                JSONObject parameter = object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (parameter != null) {
                    String htmlUrl = parameter.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A missing title reads as an empty string, and the page still opens.
                    String title = parameter.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!TextUtils.isEmpty(htmlUrl)) {
                        RouteNavigator.openWebPage(htmlUrl, title);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
