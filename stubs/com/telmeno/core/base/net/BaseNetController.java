// Stand-in for the maker's SDK (com.telmeno.core): base of its API controllers.
package com.telmeno.core.base.net;

import android.content.Context;

public abstract class BaseNetController {
    protected final Context context;

    protected BaseNetController(Context context) {
        this.context = context;
    }

    protected abstract String getBaseUrl();

    protected abstract String getRequestPath();
}
