// Stand-in for the maker's SDK (com.telmeno.core): lookup of its services; the sign-in and support services are not rebuilt (no user, no pages).
package com.telmeno.core.base.services;

import android.app.Application;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.common.ad.SceneAdPath;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceLocator {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(IModuleSceneAdService.class, new IModuleSceneAdService() {
            @Override
            public Application getApplication() {
                return Utils.getApp();
            }

            @Override
            public List<String> getFilterUploadEventList() {
                return Collections.emptyList();
            }

            @Override
            public String getPrdId() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean isDebug() {
                return false;
            }

            @Override
            public boolean isDisableAndroidId() {
                return false;
            }

            @Override
            public boolean isOnlyPreInit() {
                return false;
            }
        });
        SERVICES.put(IUserService.class, new IUserService() {
            @Override
            public long getUserAttributionTime() {
                return 0;
            }

            @Override
            public WxUserLoginResult getWxUserInfo() {
                return null;
            }

            @Override
            public boolean hasBindWxInfo() {
                return false;
            }

            @Override
            public boolean hasBindAliInfo() {
                return false;
            }

            @Override
            public void loginByAdHead(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
                errorListener.onErrorResponse(new VolleyError());
            }
        });
        SERVICES.put(ISupportService.class, new ISupportService() {
            @Override
            public void launchWithdrawActivity(Context context) {
            }

            @Override
            public void LaunchGeneralDialog(Context context, int type, String title, SceneAdPath path) {
            }
        });
    }

    public static <T> T get(Class<T> clazz) {
        return clazz.cast(SERVICES.get(clazz));
    }

    public static <T> T getService(Class<T> clazz) {
        return get(clazz);
    }
}
