/*
 * Treats the url argument as JSON text rather than as a URL. When the string under a decoded key
 * equals a decoded expected action, it gets ISupportService from ServiceLocator, launches the
 * withdraw activity with the given context and returns true; otherwise it returns false. It also
 * times the call and prints the elapsed milliseconds when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.base.services.ServiceLocator;

import org.json.JSONObject;

public class WithdrawActionHandler extends BaseUrlHandler {
    @Override
    public boolean handleLaunchDialog(Context context, String url) {
        boolean rst = false;
        long startTime = System.currentTimeMillis();
        try {
            // The JSONObject constructor throws JSONException for text that is not a JSON object,
            // which the catch below turns into false.
            JSONObject json = new JSONObject(url);
            String action = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optString returns an empty string for a missing key, so a missing key fails the
            // isEmpty check and the method returns false without launching anything.
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ISupportService service = ServiceLocator.getService(ISupportService.class);
                service.launchWithdrawActivity(context);
                rst= true;
            } else {
                rst= false;
            }
        } catch (Exception e) {
            rst =  false;
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long dTime = endTime - startTime;
        if (dTime > 1698136091897L) {
            System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rst;
    }
}
