// Stand-in for the maker's SDK (com.telmeno.core): the application context holder.
package com.telmeno.core.base;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class ContextProvider {
    public static Context getContext() {
        return Utils.getApp();
    }
}
