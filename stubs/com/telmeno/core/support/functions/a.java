// Stand-in for the maker's SDK (com.telmeno.core): opens its settings page; the page is not rebuilt, so nothing opens.
package com.telmeno.core.support.functions;

import android.content.Context;

import com.telmeno.core.support.functions.setting.SettingBean;

public class a {
    public static void l(Context context, SettingBean setting) {
    }
}
