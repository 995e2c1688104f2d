// Stand-in for UpdatePlugin's R8-shortened UpdatePreference (util.d; JitPack only): c(versionCode) = saveIgnoreVersion (and the ignored set), kept in SharedPreferences.
package org.lzh.framework.updatepluginlib.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class d {
    private static final String PREF_NAME = "update_preference";
    private static final String KEY_IGNORE = "ignoreVersions";

    private static SharedPreferences pref() {
        return a.b().c().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static Set<String> getIgnoreVersions() {
        return pref().getStringSet(KEY_IGNORE, new HashSet<String>());
    }

    public static void c(int versionCode) {
        Set<String> ignored = new HashSet<>(getIgnoreVersions());
        ignored.add(String.valueOf(versionCode));
        pref().edit().putStringSet(KEY_IGNORE, ignored).apply();
    }
}
