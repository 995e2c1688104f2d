// Stand-in for the maker's SDK (com.telmeno.core): callback of an Alipay sign-in.
package com.telmeno.core.base.beans.ali;

public interface IAliCallback {
    void onLoginSuccessful(AliLoginResult result);

    void onLoginFailure(String msg);
}
