/*
 * Account service contract reachable through ARouter as an IProvider. It registers a login
 * callback, starts login with a WeixinLoginListener or with Alipay, stores and returns the token,
 * returns the user id and user info, and logs out.
 */
package com.syvetor.business.router.account;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.business.router.account.alipay.AlipayAuthCallback;

import unnamed.LoginCallback;
import unnamed.UserInfoBean;
import unnamed.WeixinLoginListener;

public interface IAccountService extends IProvider {
    void registerCallback(LoginCallback callback);

    void login(Context context, WeixinLoginListener listener);

    void loginWithAlipay(Context context, AlipayAuthCallback callback);

    void saveToken(String token);

    String getToken();

    String getUserId();

    void logout();

    UserInfoBean getUserInfo();
}
