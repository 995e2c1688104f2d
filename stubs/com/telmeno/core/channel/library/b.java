// Stand-in for the maker's SDK (com.telmeno.core): reads the channel from the manifest meta-data.
package com.telmeno.core.channel.library;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.syvetor.vipgift.StringDecoder;

public class b {
    public static String c(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
