/*
 * Builds and shows toasts that use a custom layout, with the text placed in that layout's text
 * view. showToast and showToastWithDuration post to the main thread, cancel the toast held in the
 * static field, then create, store and show a new one, so only one of their toasts is shown at a
 * time. makeToast and makeToastWithText only build a toast and leave that field alone. On API 25,
 * each toast has its Handler wrapped by Api25Toast before it is used.
 */
package com.syvetor.base.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import cn.syvetor.company.base.R;

import com.syvetor.base.toast.Api25Toast;

import unnamed.MainThreadDispatcher;

/**
 * Toast统一管理类
 */
public class ToastUtils {

    /**
     * The last toast created by the show methods; it is assigned only inside their main-thread
     * runnables, each of which cancels the previous toast first.
     */
    private static Toast toast;

    public static void cancelToast() {
        if (toast != null){
            toast.cancel();
        }
    }

    private static View createToastView(Context context,CharSequence cs){
        // Inflated without a parent, so the layout parameters of the layout's root element are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.common_toast_image_view, null);
        TextView textView = view.findViewById(R.id.text);
        textView.setText(cs);
        return view;
    }


    public static Toast makeToast(Context context, @StringRes int resId, int duration) {
        return makeToastWithText(context,context.getResources().getText(resId), duration);
    }

    public static Toast makeToastWithText(Context context,CharSequence cs, int duration) {
        // Null or empty text becomes "" so that makeText and setText always get a non-null value.
        if(TextUtils.isEmpty(cs)){
            cs = "";
        }

        Toast toast = Toast.makeText(context, cs, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            Api25Toast.hookHandler(toast);
        }
        toast.setView(createToastView(context,cs));
        return toast;
    }

    public static void showToast(final Context context, final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        MainThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                cancelToast();
                // The empty text given to makeText is never shown, because setView replaces the
                // default view with one that carries the real text. The toast uses the application
                // context, while the view is inflated from the context that was passed in.
                toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    Api25Toast.hookHandler(toast);
                }
                toast.setView(createToastView(context,text));
                toast.show();
            }
        }, false);
    }

    public static void showToastWithDuration(final Context context, final String text, final boolean isLong) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        MainThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                cancelToast();
                toast = Toast.makeText(context.getApplicationContext(), "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    Api25Toast.hookHandler(toast);
                }
                toast.setView(createToastView(context,text));
                toast.show();
            }
        }, false);
    }
}
