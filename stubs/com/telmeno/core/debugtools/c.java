// Stand-in for the maker's SDK (com.telmeno.core): its debug panel; the panel UI is not rebuilt, so it shows nothing.
package com.telmeno.core.debugtools;

import android.content.Context;

import com.telmeno.core.debugtools.model.DebugModel;

public class c {
    private DebugModel model;

    private c() {
    }

    public static c a(Context context) {
        return new c();
    }

    public c b(DebugModel model) {
        this.model = model;
        return this;
    }

    public void g() {
    }
}
