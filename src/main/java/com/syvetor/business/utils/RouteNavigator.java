package com.syvetor.business.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BuildFlags;
import unnamed.MainThreadDispatcher;

public class RouteNavigator {
    public static void navigateWithTransition(String url, final Activity context, final int enterAnim, final int exitAnim) {
        if (BuildFlags.isDebug()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), url + "");
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            ARouter.getInstance().build(Uri.parse(url)).withTransition(enterAnim, exitAnim).navigation(context, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    
                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    reportLostRoute(postcard);
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
            if (BuildFlags.isDebug()) {
                final Context appContext = context.getApplicationContext();
                MainThreadDispatcher.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(appContext, e.getMessage());
                    }
                });
            } else {
                final Context appContext = context.getApplicationContext();
                MainThreadDispatcher.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(appContext, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                });
            }
        }
    }

    public static void navigate(String url, final Context context) {
        if (BuildFlags.isDebug()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), url + "");
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            ARouter.getInstance().build(Uri.parse(url)).navigation(context, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    reportLostRoute(postcard);
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
            if (BuildFlags.isDebug()) {
                MainThreadDispatcher.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(context, e.getMessage());
                    }
                });
            } else {
                MainThreadDispatcher.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(context, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * 打开网页页面
     */
    public static void openWebPage(String url, String title) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), title)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), url)
                .navigation();
    }

    public static Fragment createFragment(String route) {
        return (Fragment)ARouter.getInstance().build(route).navigation();
    }

    /**
     * 上报无法跳转的路由
     */
    private static void reportLostRoute(Postcard postcard) {
        Uri uri = postcard.getUri();
        if (BuildFlags.isDebug()) {
            return;
        }
        if (uri == null) {
            return;
        }

        try {

            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
