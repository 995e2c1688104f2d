/*
 * Handles a launch-dialog request whose argument is a JSON string. When one field of the object
 * matches an expected value, it starts the activity class set in AdCoreConfig as a new task and
 * reports the request as handled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreConfig;

import org.json.JSONObject;

public class ConfigRedirector extends BaseUrlHandler {
    @Override
    public boolean handleLaunchDialog(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean handled = false;
        // Malformed JSON or a failing startActivity is swallowed and returns false, because
        // handled is set only after the launch.
        try {
            String optString = (new JSONObject(str)).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(optString) && optString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                if (AdCoreConfig.getConfig() != null && AdCoreConfig.getConfig().getActivityClass() != null) {
                    Intent intent = new Intent(context, AdCoreConfig.getConfig().getActivityClass());
                    // Starting an activity from a Context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                // the matching key counts as handled even when no activity is configured
                handled = true;
            }
        } catch (Exception unused) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136091898L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }
}
