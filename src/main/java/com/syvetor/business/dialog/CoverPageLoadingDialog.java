/*
 * Full-screen loading cover built on AnimationDialog. It shows a description text and, if asked, a
 * spinning icon, and the caller decides whether a back press and outside taps close it.
 */
package com.syvetor.business.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.business.R;

public class CoverPageLoadingDialog extends AnimationDialog {


    private boolean showLoadingIcon;
    private String  desc;
    private boolean cancelable;

    public CoverPageLoadingDialog(@NonNull Context context, String desc, boolean showLoadingIcon, boolean cancelable) {
        super(context, R.style.translucent_animation_dialog);
        this.desc = desc;
        this.showLoadingIcon = showLoadingIcon;
        this.cancelable = cancelable;
    }

    @Override
    protected void init() {
        // Called from the base onCreate after its outside-tap listener is installed. That listener
        // reads the flags at click time, so setting them here still takes effect.
        setCancelable(cancelable);
        TextView descView = findViewById(R.id.loading_desc);
        descView.setText(desc);
        View progressView = findViewById(R.id.animationView);
        if (showLoadingIcon) {
            progressView.setVisibility(View.VISIBLE);
            progressView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.conver_page_loading_dialog_anim));
            progressView.getAnimation().start();
        } else {
            // GONE rather than INVISIBLE, so the hidden icon takes no layout space.
            progressView.setVisibility(View.GONE);
        }


    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_ad_loading;
    }
}
