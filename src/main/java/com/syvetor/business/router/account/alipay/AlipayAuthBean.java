/*
 * Pair of Alipay ids handed to onAuthSuccess; @Keep stops shrinking from removing or renaming it.
 */
package com.syvetor.business.router.account.alipay;

import androidx.annotation.Keep;

@Keep
public class AlipayAuthBean {
  public String aliOpenId;
  public String aliUserId;

  public AlipayAuthBean(String aliOpenId, String aliUserId) {
    this.aliOpenId = aliOpenId;
    this.aliUserId = aliUserId;
  }
}
