/*
 * Parses the url string as a JSON object. When its action field matches an expected value and a
 * parameter object is present, it launches a general dialog through ISupportService, passing an
 * int, a title and a SceneAdPath built from two more fields. Returns true only after
 * LaunchGeneralDialog returns without throwing, and any other case yields false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.base.services.ISupportService;

import org.json.JSONObject;

public class GeneralDialogHandler extends BaseUrlHandler {

    @Override
    public boolean handleLaunchDialog(Context context, String url) {
        long start = System.currentTimeMillis();
        boolean launched = false;
        try {
            // Throws a JSONException for text that is not a JSON object, and the catch below turns
            // that into a false result.
            JSONObject object = new JSONObject(url);
            String action = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                JSONObject parameter = object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (parameter != null) {
                    // optInt and optString do not throw on absent keys: a missing value becomes 0
                    // or an empty string, so a sparse parameter object still launches the dialog
                    // with those defaults.
                    int fr = parameter.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String title = parameter.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String scene = parameter.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String adPosition = parameter.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SceneAdPath path = new SceneAdPath(scene, adPosition);
                    com.telmeno.core.base.services.a.a(ISupportService.class)
                            .LaunchGeneralDialog(context, fr, title, path);
                    // Set only after the launch call returns, so a throw from that call leaves the
                    // result false.
                    launched = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1698136091897L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return launched;
    }
}
