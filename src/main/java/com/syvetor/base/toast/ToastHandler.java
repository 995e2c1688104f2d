/*
 * Passes each message to the wrapped Handler and catches any Exception it throws, printing the
 * stack trace so that message processing continues.
 */
package com.syvetor.base.toast;

import android.os.Handler;
import android.os.Message;

public class ToastHandler extends Handler {
    private Handler target;

    public ToastHandler(Handler target) {
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            target.handleMessage(msg);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
