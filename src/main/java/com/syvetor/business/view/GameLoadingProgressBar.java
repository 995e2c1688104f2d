/*
 * Loading bar driven by timing, not by reported progress. Once inflated, it starts a looping sweep
 * on one view, a one-shot slide on a mask view and a rotating list of tip texts. The slide's
 * length is read from MMKV, with ten seconds as the default, and stopLoading writes the measured
 * load time back, so later bars pace themselves on the last run. Hiding the view or calling
 * stopLoading clears both animations and ends tip rotation through the shared running flag.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.business.R;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.MainThreadDispatcher;

public class GameLoadingProgressBar extends FrameLayout {

    private String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Ten seconds, used when nothing is stored or MMKV.defaultMMKV() returns null.
     */
    private final long defaultDuration = 1000 * 10;

    private View progressContent;
    private View progressMask;
    private TextView loadingText;
    private TranslateAnimation loopAnimation;
    private TranslateAnimation progressAnimation;

    private List<String> tips = new ArrayList<>();
    private int tipIndex = 0;
    private Runnable tipRunnable;
    /**
     * Gate for tip rotation: showNextTip reposts itself only while this is true, so clearing it
     * ends the loop after at most one more tip update.
     */
    private AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Zero until the progress animation starts, and saveDuration ignores a zero start.
     */
    private long startTime;

    public GameLoadingProgressBar(@NonNull Context context) {
        this(context, null);
    }

    public GameLoadingProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameLoadingProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }


    // 从MMKV获取上一次的持续时间，没有则返回默认值
    private long getDuration() {
        MMKV defaultMMKV = MMKV.defaultMMKV();
        if (defaultMMKV != null) {
            // The stored value is returned as it is; getLong falls back to defaultDuration when
            // the key is absent.
            long savedDuration = defaultMMKV.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), defaultDuration);
            LogUtils.e(tag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + savedDuration);
            return savedDuration;
        }
        return defaultDuration;
    }

    private void initViews() {
        View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.game_loading_progress_bar, this);
        progressContent = loadingView.findViewById(R.id.progress_content_v);
        progressMask = loadingView.findViewById(R.id.progress_content_mask_v);
        loadingText = loadingView.findViewById(R.id.loading_tv);

        tips.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tips.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tips.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tips.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void showNextTip() {
        // Wraps the index back to 0 after the last entry, so the four tips cycle in order.
        if (tipIndex > tips.size() - 1) {
            tipIndex = 0;
        }

        LogUtils.e(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        loadingText.setText(tips.get(tipIndex));
        tipIndex++;

        if (running.get()) {
            // Reposts the same tipRunnable with a delay of 500, repeating until running is
            // cleared.
            MainThreadDispatcher.postMainDelayed(tipRunnable, 500);
        }
    }

    /**
     * 保存持续的时间
     */
    private void saveDuration() {
        long currentTime = System.currentTimeMillis();
        long duration = currentTime - startTime;
        // Only runs of at least 2000 ms after a real start are stored. A 1500 ms run keeps the old
        // value, while a 6000 ms run makes a bar created afterwards slide for 6000 ms.
        if (duration >= 2000 && startTime > 0) {
            MMKV defaultMMKV = MMKV.defaultMMKV();
            if (defaultMMKV != null) {
                LogUtils.e(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + duration);
                defaultMMKV.putLong(StringDecoder.decode(new byte[]{},
                        new byte[]{}), duration);
            }
        }
    }

    private void startLoopAnimation() {
        if (loopAnimation == null) {
            // Moves progressContent from 0 to half its own width, restarting every 2 s at a linear
            // pace. Both vertical offsets are zero.
            loopAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f
            );
            loopAnimation.setRepeatCount(Animation.INFINITE);
            loopAnimation.setInterpolator(new LinearInterpolator());
            loopAnimation.setRepeatMode(Animation.RESTART);
            loopAnimation.setDuration(1000 * 2);
        }
        progressContent.startAnimation(loopAnimation);
    }

    private void startProgressAnimation() {
        if (progressAnimation == null) {
            // Slides the mask by its full own width over the stored duration, and fillAfter holds
            // it at the end position afterwards.
            progressAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f
            );
            progressAnimation.setRepeatCount(0);
            progressAnimation.setFillAfter(true);
            progressAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            // The duration is read once, when this animation is first created for this instance.
            progressAnimation.setDuration(getDuration());
        }
        progressMask.startAnimation(progressAnimation);
        // The start time is taken right as the mask animation starts, so saveDuration measures
        // from here.
        startTime = System.currentTimeMillis();
    }

    private void startTipRotation() {
        if (tipRunnable == null) {
            // Created once, so the same Runnable object is posted on every cycle.
            tipRunnable = GameLoadingProgressBar.this::showNextTip;
        }

        running.set(true);
        MainThreadDispatcher.postMain(tipRunnable);
    }

    private void stopTipRotation() {
        running.set(false);
    }


    public void stopLoading() {
        LogUtils.e(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The elapsed time is saved before the animations are cleared and the tip rotation ends.
        saveDuration();
        progressContent.clearAnimation();
        progressMask.clearAnimation();
        stopTipRotation();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // All three start on inflation, so loading begins when the view is built from XML, not
        // when it is shown.
        startLoopAnimation();
        startProgressAnimation();
        startTipRotation();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Hiding only stops the animations and tips; it does not save the duration. Restarting
        // happens only in onFinishInflate.
        if (visibility == GONE || visibility == INVISIBLE) {
            progressContent.clearAnimation();
            progressMask.clearAnimation();
            stopTipRotation();
        }
    }

}
