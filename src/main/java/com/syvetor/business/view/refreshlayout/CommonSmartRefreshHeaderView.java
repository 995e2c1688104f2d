/*
 * Refresh header that drives a Lottie animation and a status label from the pull-to-refresh
 * callbacks. While the pull stays below the trigger point, the animation is scrubbed to match the
 * drag fraction. Once the pull reaches the trigger, a decoded animation is loaded and played, and
 * animationPlaying ensures it starts only once. State changes set the label for the pulling,
 * release and refreshing states. onFinish clears the label and resets the animation for the next
 * pull.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import unnamed.RefreshHeader;
import unnamed.MessageEvent;

public class CommonSmartRefreshHeaderView extends InternalAbstract implements RefreshHeader {
    private LottieAnimationView animationView;
    private TextView statusText;
    /**
     * True once playback past the trigger point has started; onMoving uses it to switch between
     * scrubbing and playing without restarting playback on every move event.
     */
    private boolean animationPlaying = false;

    /**
     * Clears the label, stops and reloads the animation, and resets animationPlaying so the next
     * pull starts in scrubbing mode; the base class result is returned unchanged.
     */
    @Override
    public int onFinish(@NonNull MessageEvent refreshLayout, boolean success) {
        statusText.setText("");
        animationView.cancelAnimation();
        animationView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
        animationPlaying = false;
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public void onStateChanged(@NonNull MessageEvent refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        // States not listed here leave the label as it was, so the last text set stays until
        // onFinish clears it.
        switch (newState) {
            case PullDownToRefresh:
                statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case ReleaseToRefresh:
                statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case Refreshing:
                statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
        }
    }

    @Override
    public void onReleased(@NonNull MessageEvent refreshLayout, int height, int maxDragHeight) {
        super.onReleased(refreshLayout, height, maxDragHeight);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        // percent is the drag distance over the trigger height: 0.4 scrubs the animation to 40
        // percent, while 1.0 or more starts playback.
        if (percent < 1) {
            // When the pull drops back below the trigger after playback began, the running
            // animation is stopped and reloaded before setProgress scrubs it.
            if (animationPlaying) {
                animationView.cancelAnimation();
                animationView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            animationPlaying = false;
            animationView.setProgress(percent);
        } else {
            // Only the first move past the trigger loads and starts the animation; later moves
            // above it leave playback running.
            if (!animationPlaying) {
                animationView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
                animationView.playAnimation();
            }
            animationPlaying = true;
        }
    }

    public CommonSmartRefreshHeaderView(Context context) {
        this(context, null);
    }

    public CommonSmartRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSmartRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        // Inflates the header layout into this view; both child lookups below depend on its ids.
        inflate(getContext(), R.layout.bussiness_swipe_to_refresh_heard_layout, this);

        animationView = findViewById(R.id.bussiness_swipe_to_refresh_heard_animator);
        statusText = findViewById(R.id.tv_status);

        // Load failures are printed and otherwise ignored.
        animationView.setFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable result) {
                result.printStackTrace();
            }
        });
    }
}
