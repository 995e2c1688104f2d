/*
 * Static helpers that build or run view animations: property animators chained in an AnimatorSet,
 * slide and zoom AnimationSets, a short horizontal shake, a height tween driven by a
 * ValueAnimator, and a Bundle for shared-element activity transitions. The create methods return
 * unstarted sets that the caller must start on a view. playLikeAnimation, shakeView and
 * animateViewHeight start their animation themselves. playLikeAnimation reuses the accelerate and
 * overshoot interpolators held in static fields on every call.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import com.syvetor.vipgift.StringDecoder;

public class AnimUtils {
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 pushes past the end value further than the default tension of 2, which gives
     * the pop its snap.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Always throws, so the class is only used through its static methods; the message text comes
     * from StringDecoder.
     */
    public AnimUtils() {
        throw new UnsupportedOperationException(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
    }

    /**
     * Runs leadingAnimator for 250 ms, then both pop animators together for another 250 ms, so
     * about 500 ms in all. The listener is attached to pairedPopAnimator only, not to the set.
     * Because both pops share a duration, its end callback arrives when the whole sequence
     * finishes.
     */
    public static void playLikeAnimation(TextView userLikeTv, AnimatorListenerAdapter animatorListenerAdapter) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Animates the property named by the decoded string from 0 to 360, accelerating.
        ObjectAnimator leadingAnimator = ObjectAnimator.ofFloat(userLikeTv, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), 0, 360);
        leadingAnimator.setDuration(250);
        leadingAnimator.setInterpolator(accelerateInterpolator);

        // Both pop animators go from 0.2 to 1 on properties named by decoded strings, overshooting
        // past 1 before settling.
        ObjectAnimator popAnimator = ObjectAnimator.ofFloat(userLikeTv, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), 0.2f, 1f);
        popAnimator.setDuration(250);
        popAnimator.setInterpolator(overshootInterpolator);
        ObjectAnimator pairedPopAnimator = ObjectAnimator.ofFloat(userLikeTv, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), 0.2f, 1f);
        pairedPopAnimator.setDuration(250);
        pairedPopAnimator.setInterpolator(overshootInterpolator);
        pairedPopAnimator.addListener(animatorListenerAdapter);
        // play/with/after makes the two pops start at the same moment, and only once
        // leadingAnimator has ended.
        animatorSet.play(popAnimator).with(pairedPopAnimator).after(leadingAnimator);
        animatorSet.start();
    }

    /**
     * 不添加透明动画
     */
    public static AnimationSet createSlideInFromBottom(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        // A from-Y of 1 RELATIVE_TO_SELF starts the view one full own height lower and slides it
        // up to its place in 250 ms; a 200 px tall view starts 200 px down. No alpha is added.
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f);
        translate.setDuration(250);
        set.addAnimation(translate);
        return set;
    }

    /**
     * 不添加透明动画
     */
    public static AnimationSet createSlideOutToBottom(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        // The mirror of the slide-in: it moves from the view's place to one own height lower.
        // fillAfter is not set, so after the animation the view is drawn at its layout position
        // again unless the caller hides it.
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        translate.setDuration(250);
        set.addAnimation(translate);
        return set;
    }

    public static AnimationSet createScaleInAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        new AlphaAnimation(0f, 1f);
        // Scales from half size to full around the view's centre (pivots 0.5, 0.5 of itself) over
        // 3 seconds with a bounce. fillAfter keeps the final frame, and fillBefore(false) does not
        // apply the start scale before the animation runs.
        ScaleAnimation scale = new ScaleAnimation(0.5f, 1f, 0.5f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(3000);
        scale.setFillAfter(true);
        scale.setFillBefore(false);

        scale.setInterpolator(new BounceInterpolator());
        set.addAnimation(scale);

        return set;
    }

    public static AnimationSet createZoomInAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        // The fade-in lasts 100 ms and the growth from 0.8 to full size lasts 150 ms, both
        // pivoting on the centre, so the view is fully opaque before it reaches full size.
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        ScaleAnimation scale = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alpha.setDuration(100);
        scale.setDuration(150);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        set.setInterpolator(new BounceInterpolator());
        return set;
    }

    public static AnimationSet createZoomOutAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        // The reverse of the zoom-in: opacity reaches 0 at 100 ms while the shrink to 0.8 runs to
        // 150 ms, finishing with an overshoot.
        AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
        ScaleAnimation scale = new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alpha.setDuration(100);
        scale.setDuration(150);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        set.setInterpolator(new OvershootInterpolator());
        return set;
    }

    /**
     * view颤抖动画
     */
    public static void shakeView(View view) {
        // The offsets are absolute pixels. With 3 repeats in REVERSE mode there are 4 passes of
        // 100 ms: 0 to -5, -5 to 0, 0 to -5, -5 to 0. The view ends where it started after 400 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0,
                -5,
                0,
                0);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(100);
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(translateAnimation);
    }

    /**
     * With a null transitionView, an empty Pair array is passed, so the Bundle carries a scene
     * transition with no shared element. Otherwise the view is paired with transitionName.
     */
    public static Bundle makeSceneTransitionBundle(Activity activity, View transitionView, String transitionName) {
        List<Pair> pairs = new ArrayList<>();
        if (transitionView != null) {
            pairs.add(Pair.create(transitionView, transitionName));
        }

        Pair[] objects = pairs.toArray(new Pair[pairs.size()]);
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, objects).toBundle();
    }

    public static void animateViewHeight(final View display, final int finalHeight, final long duration,
                                         Animator.AnimatorListener listener) {
        // The start height is read once, before any frame. A view that has not been laid out yet
        // reports 0.
        final int originalHeight = display.getHeight();

        // Counts from 1 to 100 and divides by 100, giving a fraction of 0.01 to 1.0. For a height
        // change from 200 to 400, a value of 50 gives 0.5 and a height of 300, and the first frame
        // already gives 202.
        ValueAnimator va = ValueAnimator.ofInt(1, 100);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int mCurrentValue = (int) valueAnimator.getAnimatedValue();
                float fraction = mCurrentValue / 100f;
                IntEvaluator evaluator = new IntEvaluator();
                int canvasHeight = evaluator.evaluate(fraction, originalHeight, finalHeight);
                // Writes the height straight into the existing layout params and asks for a new
                // layout, so each frame resizes the view.
                display.getLayoutParams().height = canvasHeight;
                display.requestLayout();
            }
        });
        if (listener != null) {
            va.addListener(listener);
        }

        va.setDuration(duration).start();
    }

}
