// Stand-in for the maker's SDK (com.telmeno.core): its user (sign-in) service.
package com.telmeno.core.base.services;

import com.android.volley.Response;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;

import org.json.JSONObject;

public interface IUserService {
    long getUserAttributionTime();

    WxUserLoginResult getWxUserInfo();

    boolean hasBindWxInfo();

    boolean hasBindAliInfo();

    void loginByAdHead(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);
}
