/*
 * SwitchCompat whose change listener gets the SwitchView itself instead of a CompoundButton.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 开关控件，状态变化时回调 OnCheckedChangeListener
 */
public class SwitchView extends SwitchCompat {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchView view, boolean isChecked);
    }

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        // Wraps the listener in a CompoundButton listener that passes this view; null removes any
        // listener.
        super.setOnCheckedChangeListener(listener == null ? null
                : (button, isChecked) -> listener.onCheckedChanged(SwitchView.this, isChecked));
    }
}
