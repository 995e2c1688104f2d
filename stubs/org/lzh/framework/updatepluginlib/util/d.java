// Stand-in for UpdatePlugin's R8-shortened UpdatePreference (util.d; JitPack only): c(versionCode) = saveIgnoreVersion, kept in SharedPreferences.
package org.lzh.framework.updatepluginlib.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class d {
    private static final String PREF_NAME = "update_preference";
    private static final String KEY_IGNORE = "ignoreVersions";

    public static void c(int versionCode) {
        SharedPreferences pref = a.b().c().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Set<String> ignored = new HashSet<>(pref.getStringSet(KEY_IGNORE, new HashSet<String>()));
        ignored.add(String.valueOf(versionCode));
        pref.edit().putStringSet(KEY_IGNORE, ignored).apply();
    }
}
