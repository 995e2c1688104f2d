// Stand-in for the maker's SDK (com.telmeno.core): the device's Android id.
package com.telmeno.core.base.net;

import android.app.Application;

public class NetworkIdProvider {
    public static String getId(Application application) {
        return NetUtils.getAndroidId(application);
    }
}
