// Stand-in for the maker's SDK (com.telmeno.core): server address and URL helpers.
package com.telmeno.core.base.net;

import android.content.Context;
import android.provider.Settings;

import com.syvetor.vipgift.StringDecoder;

public class NetUtils {
    public static String getHost() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String buildUrl(String host, String service, String path) {
        return host + "/" + service + "/" + path;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
