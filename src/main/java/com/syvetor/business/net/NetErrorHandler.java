/*
 * Turns a failed network call into a short toast and reports whether the failure was a Volley
 * error. showErrorToast picks the text: for a VolleyError it maps the subtype to a string
 * resource, or uses the exception's own message for StarbabaServerError. Otherwise it keeps the
 * caller's tips, and blank text falls back to the generic network-error string. The toast is shown
 * directly on the main thread or posted there from any other thread. showNetworkError and
 * showErrorObject are entry points that pass no custom text.
 */
package com.syvetor.business.net;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.R;

import unnamed.MainThreadDispatcher;

/**
 * 接口访问过程中，根据异常类型进行个性化的错误提示，统一提示文字及信息回调处理逻辑
 */
public class NetErrorHandler {
    public static boolean showNetworkError(Context context, Exception e) {
        return showErrorToast(context, e, null);
    }

    /**
     * Returns false without showing anything when context is null; otherwise a toast is always
     * shown, and the result is true only when e is a VolleyError. For any VolleyError the caller's
     * tips are replaced.
     */
    public static boolean showErrorToast(final Context context, Exception e, String tips) {
        if (context == null) {
            return false;
        }
        boolean isVolleyError = false;

        if (e != null && e instanceof VolleyError) {
            isVolleyError = true;
            // Tested first, so for this type the exception's message is used instead of any fixed
            // resource text.
            if (e instanceof StarbabaServerError) {
                tips = e.getMessage();
            } else if (e instanceof TimeoutError) {
                tips = context.getString(R.string.network_error_timeout_tips);
            } else if (e instanceof ServerError) {
                tips = context.getString(R.string.network_error_server_error_tips);
            } else if (e instanceof ParseError) {
                tips = context.getString(R.string.network_error_parse_error_tips);
            } else if (e instanceof NetworkError) {
                tips = context.getString(R.string.net_work_error);
            } else if (e instanceof AuthFailureError) {
                tips = context.getString(R.string.net_work_error);
            } else {
                tips = context.getString(R.string.net_work_error);
            }
        }
        // Null, empty or whitespace-only text, such as a StarbabaServerError with no message or
        // tips of "  ", falls back to the generic network-error string.
        if (tips == null || TextUtils.isEmpty(tips.trim())) {
            tips = context.getString(R.string.net_work_error);
        }
        // Copied into a final local so the anonymous Runnable below can capture it.
        final String message = tips;
        // Comparing the current thread's Looper with the main Looper decides whether the toast can
        // be shown here or must be posted to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.makeToastWithText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            MainThreadDispatcher.postMain(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastUtils.makeToastWithText(context, message, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        return isVolleyError;
    }

    public static boolean showErrorObject(Context context, Object result) {
        Exception e = null;
        // Any result that is not an Exception, including null, reaches showErrorToast as a null
        // exception. The user then sees the generic network-error text and the call returns false.
        if (result != null && result instanceof Exception) {
            e = (Exception) result;
        }

        return showErrorToast(context, e, null);
    }

}
