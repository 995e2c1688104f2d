/*
 * Keeps one process-wide ChuckInterceptor, built from the application context, and ties its
 * notification to a boolean stored in PreferenceStore. getInstance creates it lazily with
 * double-checked locking. setEnabled saves the flag and switches the notification at once, while
 * isEnabled reads the saved flag under KEY.
 */
package com.syvetor.business.net;

import android.annotation.SuppressLint;
import android.content.Context;

import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.PreferenceStore;
import com.syvetor.vipgift.StringDecoder;
import com.readystatesoftware.chuck.ChuckInterceptor;

public class ChuckInterceptorHolder {

    private static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built holder; only
     * the application context is kept.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ChuckInterceptorHolder instance;

    private ChuckInterceptor chuckInterceptor;

    private ChuckInterceptorHolder(Context context) {
        chuckInterceptor = new ChuckInterceptor(context);
        PreferenceStore store = PreferenceStore.getInstance(AppHelper.getApplication());
        boolean enable = store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        chuckInterceptor.showNotification(enable);
    }

    public static ChuckInterceptorHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (ChuckInterceptorHolder.class) {
                if (instance == null) {
                    // Only the first call's context is used, and it is reduced to its application
                    // context; later arguments are ignored.
                    instance = new ChuckInterceptorHolder(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public ChuckInterceptor getInterceptor() {
        return chuckInterceptor;
    }

    public boolean isEnabled() {
        return PreferenceStore.getInstance(AppHelper.getApplication()).getBoolean(KEY, false);
    }

    /**
     * 设置 Chuck 拦截器是否有效
     *
     * @param enable Chuck 拦截器是否有效
     */
    public void setEnabled(boolean enable) {
        // The flag is stored and committed before the notification is switched, so isEnabled
        // already returns the new value.
        PreferenceStore store = PreferenceStore.getInstance(AppHelper.getApplication());
        store.putBoolean(KEY, enable);
        store.commit();
        chuckInterceptor.showNotification(enable);
    }
}
