/*
 * Receives share outcome callbacks from the Umeng share SDK and relays each final outcome to the
 * user and the web page. For each outcome it shows a long toast using the bridge's context and
 * then sends a string through the completion handler.
 */
package com.syvetor.business.web;

import android.widget.Toast;

import com.syvetor.base.utils.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import wendu.dsbridge.CompletionHandler;

class ShareListener implements UMShareListener {

    final BaseWebInterface webInterface;

    final CompletionHandler completionHandler;

    ShareListener(final BaseWebInterface webInterface, final CompletionHandler completionHandler) {
        this.webInterface = webInterface;
        this.completionHandler = completionHandler;
    }

    /**
     * Starting a share shows no toast and sends nothing, so the page hears back only when the
     * share succeeds, fails or is cancelled.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtils.makeToastWithText(
                webInterface.mContext,
                StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
        // complete delivers the final value for the page's pending call, and success, error and
        // cancel each call it exactly once.
        completionHandler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The throwable is neither shown nor passed on, so the page receives only a fixed string.
        ToastUtils.makeToastWithText(
                webInterface.mContext,
                StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
        completionHandler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        // Cancelling follows the same toast-then-complete order as success and error.
        ToastUtils.makeToastWithText(
                webInterface.mContext,
                StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
        completionHandler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
