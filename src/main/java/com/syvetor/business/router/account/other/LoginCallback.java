/*
 * Receives a login flow's chosen style and its final error or success.
 */
package com.syvetor.business.router.account.other;

/**
 * 登录流程的回调
 */
public interface LoginCallback {

    /**
     * 登录方式
     */
    enum LOGIN_STYLE {
    }

    void onLoginStyle(LOGIN_STYLE style);

    void onError();

    void onSuccess();
}
