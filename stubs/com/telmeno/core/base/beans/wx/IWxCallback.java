// Stand-in for the maker's SDK (com.telmeno.core): callback of a WeChat sign-in.
package com.telmeno.core.base.beans.wx;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWxCallback {
    void onWxLoginAuthorizeResult(WxLoginResult result);

    void loginCallback(WxUserLoginResult result);

    void onResp(BaseResp resp);
}
