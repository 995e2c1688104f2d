// Stand-in for the maker's SDK (com.telmeno.core): the signed-in user.
package com.telmeno.core.base.common.account;

public class UserInfoBean {
}
