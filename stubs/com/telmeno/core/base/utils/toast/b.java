// Stand-in for the maker's SDK (com.telmeno.core): toast helper under a shortened name.
package com.telmeno.core.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

public class b {
    public static Toast d(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
