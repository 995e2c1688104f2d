/*
 * Panel offering camera, gallery and cancel options over a dimming cover layer.
 * setMenuVisible(true) makes the view visible, fades the cover in and slides the button panel up;
 * hiding plays the reverse, and the fade-out's end listener sets the view INVISIBLE when it
 * finishes. Camera and gallery clicks call the registered OptionClickListener and hide the view at
 * once without animation, while cancel and a tap on the cover animate out. The four animations are
 * released on detach and rebuilt on reattach.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvetor.business.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PicModeSelectView extends RelativeLayout {
    View coverLayer;
    LinearLayout buttonLayout;
    private AlphaAnimation fadeInAnimation;
    private AlphaAnimation fadeOutAnimation;
    private TranslateAnimation slideUpAnimation;
    private TranslateAnimation slideDownAnimation;
    /**
     * 200 ms shared by all four animations, so showing and hiding take the same time.
     */
    private final int animDuration = 200;
    private OptionClickListener cameraListener;
    private OptionClickListener galleryListener;
    private long resultId;
    private String resultPath;

    public interface OptionClickListener {
        void onClick();
    }

    public PicModeSelectView(Context context) {
        super(context);
        initView(context);
    }

    public PicModeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PicModeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.pic_mode_select_view, this);
        coverLayer = rootView.findViewById(R.id.cover_layer);
        buttonLayout = rootView.findViewById(R.id.btn_layout);
        TextView cameraView = rootView.findViewById(R.id.camera);
        TextView galleryView = rootView.findViewById(R.id.gallery);
        TextView cancelView = rootView.findViewById(R.id.cancel);

        cameraView.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (cameraListener != null) {
                    cameraListener.onClick();
                }
                // Hides immediately with INVISIBLE and skips the fade and slide; the view keeps
                // its layout space.
                PicModeSelectView.this.setVisibility(View.INVISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        galleryView.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (galleryListener != null) {
                    galleryListener.onClick();
                }
                PicModeSelectView.this.setVisibility(View.INVISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        cancelView.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Cancel animates out, and the view turns INVISIBLE only when fadeOutAnimation
                // ends.
                PicModeSelectView.this.setMenuVisible(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        coverLayer.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // A tap on the dimmed cover dismisses the menu the same way cancel does.
                PicModeSelectView.this.setMenuVisible(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(animDuration);
        // fillAfter keeps the final alpha on screen after the animation ends, because an
        // AlphaAnimation does not change the view's alpha property.
        fadeInAnimation.setFillAfter(true);

        fadeOutAnimation = new AlphaAnimation(1, 0);
        fadeOutAnimation.setDuration(animDuration);
        fadeOutAnimation.setFillAfter(true);

        // The end of the fade-out is what hides the view after an animated dismiss; the slide-down
        // has no listener and relies on this one.
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                PicModeSelectView.this.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Starts one full own height below the resting place and ends there, so the buttons rise
        // into view.
        slideUpAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
                0.0f);

        slideUpAnimation.setDuration(animDuration);

        slideUpAnimation.setFillAfter(true);

        // The reverse of slideUp: it moves the panel down by its own height, and fillAfter holds
        // it there until the next slide-up.
        slideDownAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1.0f);
        slideDownAnimation.setDuration(animDuration);
        slideDownAnimation.setFillAfter(true);
    }

    private void animateButtons(boolean animateIn) {
        if (animateIn) {
            buttonLayout.startAnimation(slideUpAnimation);
        } else {
            buttonLayout.startAnimation(slideDownAnimation);
        }
    }

    private void animateCover(boolean animateIn) {
        if (animateIn) {
            coverLayer.startAnimation(fadeInAnimation);
        } else {
            coverLayer.startAnimation(fadeOutAnimation);
        }
    }

    /**
     * Returns true when it began closing a visible menu and false when there was nothing to close,
     * so the caller knows whether the action was handled.
     */
    public boolean dismiss() {
        if (this.getVisibility() == VISIBLE) {
            setMenuVisible(false);
            return true;
        }
        return false;
    }

    public void setOptionListeners(OptionClickListener camera, OptionClickListener gallery) {
        cameraListener = camera;
        galleryListener = gallery;
    }

    public void show(long resultId, String path) {
        setMenuVisible(true);
        this.resultId = resultId;
        this.resultPath = path;
    }

    /**
     * 显示或隐藏遮罩层和按钮层
     */
    public void setMenuVisible(boolean visible) {
        // Visibility is set only when showing. When hiding, the view stays visible until the
        // fade-out listener runs, so the out animations can be seen.
        if (visible) {
            setVisibility(View.VISIBLE);
        }
        animateCover(visible);
        animateButtons(visible);
    }

    /**
     * 释放动画引用
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach the animation fields are null until onAttachedToWindow rebuilds them, so
        // menu calls belong between attach and detach.
        fadeInAnimation = null;
        fadeOutAnimation = null;
        slideUpAnimation = null;
        slideDownAnimation = null;
    }

    /**
     * 重新挂载时重建释放掉的动画
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A non-null fadeInAnimation means the set built in initView is still present, as on the
        // first attach after construction, so nothing is rebuilt.
        if (fadeInAnimation != null) {
            return;
        }
        // Rebuilds the same four animations as initView, with the same duration, fill and fade-out
        // listener, so the two copies must be changed together.
        fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(animDuration);
        fadeInAnimation.setFillAfter(true);

        fadeOutAnimation = new AlphaAnimation(1, 0);
        fadeOutAnimation.setDuration(animDuration);
        fadeOutAnimation.setFillAfter(true);

        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                PicModeSelectView.this.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        slideUpAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
                0.0f);
        slideUpAnimation.setDuration(animDuration);
        slideUpAnimation.setFillAfter(true);

        slideDownAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1.0f);
        slideDownAnimation.setDuration(animDuration);
        slideDownAnimation.setFillAfter(true);
    }
}
