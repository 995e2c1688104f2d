/*
 * Abstract activity that takes the Umeng WXCallbackActivity base and also implements the WeChat
 * SDK IWXAPIEventHandler interface.
 */
package com.syvetor.business.wx;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public abstract class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    private boolean handled = false;
}
