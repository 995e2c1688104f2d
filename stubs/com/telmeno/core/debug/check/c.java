// Stand-in for the maker's SDK (com.telmeno.core): its integration checks for the debug panel; the SDK modules are not here, so there are no results.
package com.telmeno.core.debug.check;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class c {
    private static final c INSTANCE = new c();
    private final List<h> sdkResults = new ArrayList<>();
    private final List<h> configResults = new ArrayList<>();

    public static c m() {
        return INSTANCE;
    }

    public void a(Activity activity) {
    }

    public Iterable<h> o() {
        return sdkResults;
    }

    public Iterable<h> p() {
        return configResults;
    }
}
