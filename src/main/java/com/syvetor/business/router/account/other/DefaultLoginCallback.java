/*
 * Every method is empty, so any login style, error or success event that is not overridden is
 * silently ignored.
 */
package com.syvetor.business.router.account.other;

/**
 * 跟登录相关的接口使用这个类的好处是 可以不写很多用不到接口
 */

public class DefaultLoginCallback implements LoginCallback {
  @Override
  public void onLoginStyle(LOGIN_STYLE style) {

  }

  @Override
  public void onError() {

  }

  @Override
  public void onSuccess() {

  }

}
