// Stand-in for the maker's SDK (com.telmeno.core): base of its API clients.
package com.telmeno.core.base.net;

import android.content.Context;

public abstract class BaseNetClient {
    protected final Context context;

    protected BaseNetClient(Context context) {
        this.context = context;
    }

    protected abstract String getTag();
}
