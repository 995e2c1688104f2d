/*
 * Shows a loading spinner that cannot be cancelled and runs a view animation, in a window as wide
 * as the screen. Its height is the screen height less 70dp, and it is offset by 70dp on the y
 * axis. The spinner is hidden while the dialog is stopped, and a fresh animation is loaded each
 * time it is shown.
 */
package com.syvetor.business.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import com.syvetor.base.utils.DisplayUtils;
import com.syvetor.business.R;

public class BaseLoadingDialog extends AlertDialog {

    private View progressView;

    public BaseLoadingDialog(Context context) {
        super(context, R.style.business_loading_dialog);
    }

    private void init() {
        setContentView(R.layout.business_loading_dialog_layout);

        progressView = findViewById(R.id.animationView);
        progressView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.business_loading_dialog_anim));
        progressView.getAnimation().start();

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Example: on a 1920px-tall screen at density 3, 70dp is 210px, which gives a height of
        // 1710px and a y offset of 210px.
        params.width = dm.widthPixels;
        params.height = dm.heightPixels - DisplayUtils.dpToPx(70);
        params.y = DisplayUtils.dpToPx(70);
        window.setAttributes(params);

        // A back press cannot close it; only dismiss() does.
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform calls onCreate during the first show, so on first display the animation is
        // loaded here and then again in show().
        init();
    }

    @Override
    protected void onStart() {
        if (progressView != null)
            progressView.setVisibility(View.VISIBLE);
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (progressView != null)
            progressView.setVisibility(View.INVISIBLE);
        super.onStop();
    }

    @Override
    public void show() {
        super.show();
        if (progressView != null) {
            progressView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.business_loading_dialog_anim));
            progressView.getAnimation().start();
        }
    }
}
