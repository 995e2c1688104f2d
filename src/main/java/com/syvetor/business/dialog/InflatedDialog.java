/*
 * Dialog whose layout is inflated in the constructor, so callers can find and fill its views
 * through getContentView before it is shown. onCreate then installs that same view. show and
 * dismiss catch any exception the platform raises, and a flag records that the dialog has stopped.
 */
package com.syvetor.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;

import unnamed.BuildFlags;
import unnamed.DebugLogger;

public class InflatedDialog extends Dialog {

    protected View contentView;
    private int layoutRes;
    private boolean stopped;

    public InflatedDialog(Activity context, int resLayout) {
        this(context, R.style.customDialog, resLayout);

    }

    public InflatedDialog(Activity context, int themeResId, int resLayout) {
        super(context, themeResId);
        layoutRes = resLayout;
        // Inflated with no parent, so no container applies the root view's layout params.
        contentView = LayoutInflater.from(getContext()).inflate(layoutRes, null);
    }

    public View getContentView() {
        return contentView;
    }

    protected boolean isStopped() {
        return stopped;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void show() {
        try {
            // Any exception here is dropped; in debug builds its message is logged at verbose
            // level.
            super.show();
        } catch (Exception e) {
            if (BuildFlags.isDebugEnabled()) {
                DebugLogger.tagged(StringDecoder.decode(new byte[]{-3, 124, -51, 125, -47, 100, -6, 96, -33, 101, -47, 110}, new byte[]{-66, 9})).verbose(e.getMessage());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    protected void onStop() {
        // Stays true once set, because nothing here resets it.
        stopped = true;
        super.onStop();
    }
}
