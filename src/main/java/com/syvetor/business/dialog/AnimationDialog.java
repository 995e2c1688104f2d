/*
 * Base for full-screen dialogs that play an enter animation when started and an exit animation
 * before closing. The constructor builds both animation sets from overridable factories. onCreate
 * sets the subclass layout, makes the window fill the screen and turns taps on the empty content
 * frame into a cancel, then calls the subclass init. Every dismiss request, including one from
 * cancelling, starts the exit animation, and the real dismiss runs only when it ends;
 * dismissNoAnimation skips the animation.
 */
package com.syvetor.business.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.syvetor.business.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.AnimUtils;

public abstract class AnimationDialog extends AppCompatDialog {

    /**
     * Content frame of the window, set in onCreate. It is null before that, so both animations are
     * skipped and dismiss happens at once.
     */
    protected ViewGroup mDialogView;
    @Nullable
    private AnimationSet mAnimIn;
    @Nullable
    private AnimationSet mAnimOut;
    /**
     * These mirror the platform flags because the outside-tap listener reads them at click time.
     * setCancelable(false) also clears mCanceledOnTouchOutside.
     */
    protected boolean mOnCancelable = true;
    protected boolean mCanceledOnTouchOutside = true;

    public AnimationDialog(@NonNull Context context) {
        this(context, R.style.common_animation_dialog);
    }

    public AnimationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These factories run inside the base constructor, before a subclass's own fields are
        // assigned, so overrides must not depend on them. A null return turns that animation off.
        mAnimIn = getInAnimation();
        mAnimOut = getOutAnimation();
        initAnimListener();
    }

    private void dismissWithAnimation() {
        if (mDialogView != null && mAnimOut != null) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            callDismiss();
        }
    }

    private void initAnimListener() {
        if (mAnimOut != null) {
            mAnimOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // mDialogView is non-null here because the exit animation is only started
                    // after that check. Posting runs the real dismiss after the animation callback
                    // has returned, not inside it.
                    mDialogView.post(new Runnable() {
                        @Override
                        public void run() {
                            callDismiss();
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    private void startWithAnimation() {
        if (mDialogView != null && mAnimIn != null) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * The only route to the platform dismiss; both the end of the exit animation and
     * dismissNoAnimation go through here.
     */
    protected void callDismiss() {
        super.dismiss();
    }

    @Override
    public void dismiss() {
        dismissWithAnimation();
    }

    public void dismissNoAnimation() {
        callDismiss();
    }

    @Nullable
    protected AnimationSet getInAnimation() {
        return AnimUtils.createZoomInAnimation(getContext());
    }

    @Nullable
    protected AnimationSet getOutAnimation() {
        return AnimUtils.createZoomOutAnimation(getContext());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView runs before super.onCreate so the window and its content frame exist for
        // the setup that follows.
        setContentView(getLayoutResource());
        if (getWindow() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            //设置布局充满
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // The window fills the screen, so the platform never sees a touch outside it; the
            // frame click listener below stands in for that.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
            mDialogView.setPadding(0, 0, 0, 0);
            // Each direct child is made clickable so it consumes its own taps, and only taps on
            // the bare frame reach the frame's listener.
            for (int i = 0; i < mDialogView.getChildCount(); i++) {
                View child = mDialogView.getChildAt(i);
                child.setClickable(true);
            }

            mDialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // 触发点击空白处监听
                    if (mOnCancelable && mCanceledOnTouchOutside && isShowing()) {
                        AnimationDialog.this.cancel();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        // A cancel from a back press or an outside tap is routed to dismiss(), which plays the
        // exit animation.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss();
            }
        });
        // Runs last, after the window is set up and the listeners are installed, so subclasses can
        // look up views and may still change the cancel flags.
        init();
    }


    protected abstract void init();

    protected abstract int getLayoutResource();

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so each show replays the enter animation.
        startWithAnimation();
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        mOnCancelable = flag;
        // Turning cancel off also turns off outside-tap cancel; turning cancel back on does not
        // restore it.
        if (!flag) {
            mCanceledOnTouchOutside = flag;
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        mCanceledOnTouchOutside = cancel;
    }
}
