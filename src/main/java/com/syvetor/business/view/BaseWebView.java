/*
 * A DWebView that forwards scroll changes to an optional callback. Under a build flag, it also
 * evaluates one extra decoded script after every script it is asked to evaluate.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.syvetor.business.utils.PropertyStore;
import com.syvetor.vipgift.StringDecoder;

import unnamed.BuildFlags;

import wendu.dsbridge.DWebView;

public class BaseWebView extends DWebView {
    /**
     * Caches the result of isAllowed; null means not yet checked, so the property is read at most
     * once per instance.
     */
    private Boolean enabledFlag;
    private ScrollChangedCallback scrollCallback;

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Compares a PropertyStore value with a decoded string; TextUtils.equals treats two nulls as
     * equal.
     */
    private boolean isAllowed() {
        String value = PropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return TextUtils.equals(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setScrollCallback(final ScrollChangedCallback onScrollChangedCallback) {
        this.scrollCallback = onScrollChangedCallback;
    }

    public ScrollChangedCallback getScrollCallback() {
        return scrollCallback;
    }

    public interface ScrollChangedCallback {
        void onScrolled(final int left, final int top, final int oldLeft, final int oldTop);
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        // The super call runs first so the base view has handled the new offsets before the
        // callback sees them.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback != null) {
            scrollCallback.onScrolled(l, t, oldl, oldt);
        }
    }

    public BaseWebView(Context context) {
        super(context);
    }

    @Override
    public void evaluateJavascript(String script) {
        super.evaluateJavascript(script);
        // The caller's script always runs; the extra script follows only when BuildFlags is
        // enabled and the cached check is true.
        if (BuildFlags.isEnabled()) {
            if (enabledFlag == null) {
                enabledFlag = isAllowed();
            }
            if (enabledFlag) {
                super.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
