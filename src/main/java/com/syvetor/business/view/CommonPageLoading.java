/*
 * Loading view that finds a Lottie animation child after inflation and keeps that child's
 * visibility in step with its own. Load failures are only printed.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.syvetor.business.R;

public class CommonPageLoading extends LinearLayout {
    private LottieAnimationView lottieView;

    public CommonPageLoading(Context context) {
        super(context);
    }

    public CommonPageLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonPageLoading(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated layout must contain a LottieAnimationView with id gifView. Instances built
        // in code never get onFinishInflate, so their lottieView stays null.
        lottieView = findViewById(R.id.gifView);
        lottieView.setFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable result) {
                // 加载失败，处理异常
                result.printStackTrace();
            }
        });
    }

    @Override
    public void setVisibility(int visibility) {
        // Until inflation finishes, only the container's visibility changes. INVISIBLE on the
        // container becomes GONE on the animation.
        if (lottieView != null) {
            if (visibility == GONE || visibility == INVISIBLE) {
                lottieView.setVisibility(GONE);
            } else {
                lottieView.setVisibility(VISIBLE);
            }
        }
        super.setVisibility(visibility);
    }

}
