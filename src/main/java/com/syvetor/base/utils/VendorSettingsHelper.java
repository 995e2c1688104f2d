/*
 * Opens a manufacturer-specific system settings screen by testing Build.MANUFACTURER against a
 * chain of decoded names, where each match either targets an explicit component or sets only an
 * action. Any other manufacturer gets a decoded action plus a URI built from the app's package
 * name. A toast follows a successful start; if anything throws, the error is logged and a plain
 * intent with a decoded action is started instead.
 */
package com.syvetor.base.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;

/**
 * 按手机厂商跳转到对应的系统设置界面，未匹配的厂商跳转到应用详情
 */
public class VendorSettingsHelper {

    public static String getManufacturer(){
        // Returned unchanged, and the checks below use equals, so each manufacturer match is exact
        // and case-sensitive.
        return Build.MANUFACTURER;
    }


    public static void openVendorSettings(Context context) {
        Intent intent = new Intent();
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getManufacturer());
            // Stays null in the action-only branches; setComponent(null) then leaves those intents
            // to resolve by action alone.
            ComponentName cn = null;
            if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                cn = new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // unflattenFromString needs a "package/class" string and returns null otherwise,
                // which would leave the intent with neither component nor action, so startActivity
                // throws and the catch path runs.
                cn = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                cn = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                cn = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                cn = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                cn = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                cn = new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The URI's scheme-specific part is the package name, with no fragment.
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        context.getPackageName(), null));
            }

            intent.setComponent(cn);
            // If no activity matches, the exception skips the toast, so the toast appears only
            // after a successful start.
            context.startActivity(intent);

            ToastUtils.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    e.getLocalizedMessage());
            // This fallback start is not guarded, so a second failure propagates to the caller.
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
