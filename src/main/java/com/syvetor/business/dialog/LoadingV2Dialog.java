/*
 * Loading dialog that plays a Lottie animation loaded from a URL, or a built-in six-frame image
 * loop when no URL is given. setImageUrl may be called before the dialog is created. In that case
 * it only stores the URL, and init applies it once the views have been found.
 */
package com.syvetor.business.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.syvetor.business.R;
import com.syvetor.business.utils.ImageLoadUtils;

public class LoadingV2Dialog extends AnimationDialog {


    /**
     * Last URL passed to setImageUrl; init replays it, so a URL set before show still takes
     * effect.
     */
    private String imageUrl;

    public LoadingV2Dialog(@NonNull Context context) {
        super(context, R.style.v2_animation_dialog);
    }

    private LottieAnimationView lottieAnimationView;

    private ViewGroup defaultAnimation;

    private ImageView defaultAnimationIv;

    private AnimationDrawable animationDrawable;

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_loading_v2;
    }

    @Override
    protected void init() {
        lottieAnimationView = findViewById(R.id.lottie_animation_view);
        defaultAnimation = findViewById(R.id.default_animation);
        defaultAnimationIv = findViewById(R.id.default_animation_iv);
        setImageUrl(imageUrl);
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
        // The views are looked up in init, so before onCreate this check leaves only the stored
        // URL.
        if(lottieAnimationView!=null) {
            // A null string and an empty string both select the frame loop.
            if (TextUtils.isEmpty(url)) {
                lottieAnimationView.setVisibility(View.GONE);

                defaultAnimation.setVisibility(View.VISIBLE);
                // Built once and reused on later calls. Six frames at 100 ms each give a 600 ms
                // cycle, which repeats because oneShot is false.
                if (animationDrawable == null) {
                    animationDrawable = new AnimationDrawable();

                    animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.loading_v2_img_0), 100);
                    animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.loading_v2_img_1), 100);
                    animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.loading_v2_img_2), 100);
                    animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.loading_v2_img_3), 100);
                    animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.loading_v2_img_4), 100);
                    animationDrawable.addFrame(getContext().getResources().getDrawable(R.drawable.loading_v2_img_5), 100);
                    animationDrawable.setOneShot(false);
                }
                defaultAnimationIv.setImageDrawable(animationDrawable);
                animationDrawable.start();
            } else {
                lottieAnimationView.setVisibility(View.VISIBLE);
                defaultAnimation.setVisibility(View.GONE);
                // A later call with a different URL switches the visible views again, so one
                // dialog can move between the two modes.
                ImageLoadUtils.loadLottieUrl(lottieAnimationView, url);
            }
        }
    }
}
