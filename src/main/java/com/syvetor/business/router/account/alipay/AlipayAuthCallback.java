/*
 * Reports Alipay authorization as success with ids, user cancel, or an error message.
 */
package com.syvetor.business.router.account.alipay;

public interface AlipayAuthCallback {

  void onAuthSuccess(AlipayAuthBean bean);

  void onCancel();

  void onError(String msg);

}
