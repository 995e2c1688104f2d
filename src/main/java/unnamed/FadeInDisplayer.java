package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Shows images on {@link ImageDisplayer} with "fade in" animation.
 *
 */
public class FadeInDisplayer implements BitmapLoadCallback {

    private final int durationMillis;

    private final boolean animateFromNetwork;
    private final boolean animateFromDisc;
    private final boolean animateFromMemory;

    /**
     * Creates {@link FadeInDisplayer}.<br> Image will be animated whichever source it has been
     * loaded from
     *
     * @param durationMillis The length of the animation in milliseconds
     */
    public FadeInDisplayer(int durationMillis) {
        this(durationMillis, true, true, true);
    }

    /**
     * Creates {@link FadeInDisplayer} which animates images only for the chosen load sources
     *
     * @param durationMillis The length of the animation in milliseconds
     * @param animateFromNetwork Whether {@link FadeInDisplayer} should animate images loaded from
     * network
     * @param animateFromDisk Whether {@link FadeInDisplayer} should animate images loaded from disk
     * @param animateFromMemory Whether {@link FadeInDisplayer} should animate images loaded from
     * memory cache
     */
    public FadeInDisplayer(int durationMillis,
            boolean animateFromNetwork,
            boolean animateFromDisk,
            boolean animateFromMemory) {
        this.durationMillis = durationMillis;
        this.animateFromNetwork = animateFromNetwork;
        this.animateFromDisc = animateFromDisk;
        this.animateFromMemory = animateFromMemory;
    }

    public static void animate(View imageView, int durationMillis) {
        if (imageView != null) {
            AlphaAnimation fadeImage = new AlphaAnimation(0, 1);
            fadeImage.setDuration(durationMillis);
            fadeImage.setInterpolator(new DecelerateInterpolator());
            imageView.startAnimation(fadeImage);
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ImageDisplayer imageDisplayer, LoadedFrom loadedFrom) {
        imageDisplayer.setImageBitmap(bitmap);
        if ((animateFromNetwork && loadedFrom == LoadedFrom.NETWORK)
                || (animateFromDisc && loadedFrom == LoadedFrom.DISC_CACHE)
                || (animateFromMemory && loadedFrom == LoadedFrom.MEMORY_CACHE)
        ) {
            animate(imageDisplayer.getWrappedView(), durationMillis);
        }
    }
}
