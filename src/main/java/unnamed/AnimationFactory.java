/*
 * Builds ready-configured view animations: fade in or out, a centred scale in or out, a combined
 * slide-up-and-fade animator, and vertical translations in parent-relative or absolute units. Each
 * factory returns a new object that the caller attaches and starts itself. On the fade and scale
 * methods the boolean picks the direction: true means appear (0 to 1) and false means disappear (1
 * to 0). AnimationListenerAdapter lets callers override only the listener callbacks they need.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationFactory {
    /**
     * With z true the view fades from fully transparent to opaque over 360 ms, and with z false it
     * does the reverse; the accelerate interpolator makes the change start slowly and speed up.
     */
    public static Animation createAlphaAnimation(boolean z) {
        float f;
        if (z) {
            f = 0.0f;
        } else {
            f = 1.0f;
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(f, z ? 1.0f : 0.0f);
        alphaAnimation.setDuration(360L);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        return alphaAnimation;
    }

    /**
     * Both axes scale together about the view's own centre (0.5, 0.5 relative to self), so true
     * grows the view from nothing to full size and false shrinks it to nothing, using the 360 ms
     * set by createScaleAnimation.
     */
    public static Animation createFadeScaleAnimation(boolean z) {
        return createScaleAnimation(z ? 0.0f : 1.0f, z ? 1.0f : 0.0f, z ? 0.0f : 1.0f, z ? 1.0f : 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    }

    /**
     * A null view yields an empty set rather than an error. Otherwise the view rises 250 px into
     * place over 400 ms while its alpha goes from 0.4 to 1 over 375 ms, and both start together.
     */
    public static AnimatorSet createSlideFadeAnimator(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        if (view != null) {
            animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", 250.0f, 0.0f).setDuration(400L), ObjectAnimator.ofFloat(view, "alpha", 0.4f, 1.0f).setDuration(375L));
        }
        return animatorSet;
    }

    public static Animation createScaleAnimation(float f, float f2, float f3, float f4, int i, float f5, int i2, float f6) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(f, f2, f3, f4, i, f5, i2, f6);
        scaleAnimation.setDuration(360L);
        return scaleAnimation;
    }

    /**
     * f and f2 are fractions of the parent's height, so 1.0 to 0.0 slides the view in from one
     * parent height below; x stays at 0, and i is the duration in ms.
     */
    public static Animation createVerticalTranslateAnimation(float f, float f2, int i) {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, f, Animation.RELATIVE_TO_PARENT, f2);
        translateAnimation.setDuration(i);
        return translateAnimation;
    }

    /**
     * Offsets are absolute pixels: y moves from i to i2 over i3 ms, with no horizontal motion.
     */
    public static Animation createAbsoluteTranslateAnimation(int i, int i2, int i3) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, i, i2);
        translateAnimation.setDuration(i3);
        return translateAnimation;
    }

    /**
     * Empty bodies for all three callbacks, so a subclass overrides only the ones it uses.
     */
    public static abstract class AnimationListenerAdapter implements Animation.AnimationListener {
        @Override // android.view.animation.Animation.AnimationListener
        public void onAnimationEnd(Animation animation) {
        }

        @Override // android.view.animation.Animation.AnimationListener
        public void onAnimationRepeat(Animation animation) {
        }

        @Override // android.view.animation.Animation.AnimationListener
        public void onAnimationStart(Animation animation) {
        }
    }
}
