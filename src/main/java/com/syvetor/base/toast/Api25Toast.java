/*
 * Wraps the Handler stored inside a Toast's inner object, using reflection, so that exceptions
 * thrown while that Handler processes messages are caught and printed rather than propagated. The
 * static block looks up both fields once, when the class loads. hookHandler then reads the inner
 * object from the given toast and replaces its Handler with a ToastHandler around the original.
 */
package com.syvetor.base.toast;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;

public class Api25Toast extends Toast {
    private static Field toastField;
    private static Field handlerField;

    public Api25Toast(Context context) {
        super(context);
    }

    static {
        // If either lookup fails, the exception is ignored and that field stays null. A later
        // hookHandler call then fails inside its own try, which prints the exception and leaves
        // the toast unchanged.
        try {
            Field tf = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            toastField =tf;
            tf.setAccessible(true);
            // The second field is looked up on the declared type of the first field, not on Toast
            // itself.
            Field hf = tf.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField = hf;
            hf.setAccessible(true);
        } catch (Exception e) {
        }
    }

    /**
     * 用ToastHandler包装Toast内部的Handler，吞掉处理消息时抛出的异常。
     */
    public static void hookHandler(Toast toast){
        try {
            Object tn = toastField.get(toast);
            Handler originHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new ToastHandler(originHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
