/*
 * The view is held through a WeakReference. Once it has been collected, both sizes return 0,
 * getWrappedView returns null and both setters return false. Subclasses supply setBitmap and
 * setDrawable, which the public setters call only on the main thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

// Shows bitmaps in a weakly held view; the sizes come from the view or its layout params
public abstract class BaseViewWrapper implements ImageDisplayer {

    protected final Reference<View> viewReference;
    protected final boolean checkActualViewSize;

    public BaseViewWrapper(View view) {
        this(view, true);
    }

    /**
     * A null view throws IllegalArgumentException at once, not on later use.
     */
    public BaseViewWrapper(View view, boolean checkActualViewSize) {
        if (view == null) {
            throw new IllegalArgumentException("view must not be null");
        }
        this.viewReference = new WeakReference<>(view);
        this.checkActualViewSize = checkActualViewSize;
    }

    /**
     * Uses the measured width when checkActualViewSize is set and the params are not WRAP_CONTENT.
     * If that is 0 or less, it falls back to params.width, which may be a negative constant. A
     * view not yet laid out with params width 200 returns 200; with WRAP_CONTENT it returns -2;
     * with null params it returns 0.
     */
    public int getWidth() {
        View view = viewReference.get();
        if (view == null) {
            return 0;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = 0;
        if (checkActualViewSize && params != null && params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            width = view.getWidth();
        }
        if (width <= 0 && params != null) {
            width = params.width;
        }
        return width;
    }

    /**
     * Same rules as getWidth, applied to the height and params.height.
     */
    public int getHeight() {
        View view = viewReference.get();
        if (view == null) {
            return 0;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = 0;
        if (checkActualViewSize && params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            height = view.getHeight();
        }
        if (height <= 0 && params != null) {
            height = params.height;
        }
        return height;
    }

    /**
     * Always CROP, whatever scaling the view itself uses.
     */
    public ViewScaleType getScaleType() {
        return ViewScaleType.CROP;
    }

    @Override
    public View getWrappedView() {
        return viewReference.get();
    }

    /**
     * Returns false without calling setBitmap when the view is gone or the caller is not on the
     * main looper.
     */
    @Override
    public boolean setImageBitmap(Bitmap bitmap) {
        View view = viewReference.get();
        if (view != null && Looper.myLooper() == Looper.getMainLooper()) {
            setBitmap(bitmap, view);
            return true;
        }
        return false;
    }

    /**
     * Same thread and view checks as setImageBitmap, forwarding to setDrawable.
     */
    @Override
    public boolean setImageDrawable(Drawable drawable) {
        View view = viewReference.get();
        if (view != null && Looper.myLooper() == Looper.getMainLooper()) {
            setDrawable(drawable, view);
            return true;
        }
        return false;
    }

    protected abstract void setBitmap(Bitmap bitmap, View view);

    protected abstract void setDrawable(Drawable drawable, View view);
}
