/*
 * Callback that receives an account operation's integer result code and a message.
 */
package com.syvetor.business.router.account;

public interface AccountResultCallback {

    void onResult(int resultCode, String msg);


}
