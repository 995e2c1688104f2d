/*
 * Adapts an ImageView for the image loader's view wrapper, putting bitmaps or drawables on it and
 * reporting its size and scale type. When the base class reports a width or height of zero or
 * less, the view's maximum width or height, read by reflection from ImageView's private fields, is
 * used instead. This gives the loader a size bound before layout. The scale type is read from the
 * live view while it is still referenced.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.reflect.Field;

public class MaxSizeImageViewAware extends BaseViewWrapper {
    public MaxSizeImageViewAware(ImageView imageView) {
        super(imageView);
    }

    public MaxSizeImageViewAware(ImageView imageView, boolean checkActualViewSize) {
        super(imageView, checkActualViewSize);
    }

    @Override
    protected void setBitmap(Bitmap bitmap, View imageView) {
        ((ImageView) imageView).setImageBitmap(bitmap);
    }

    @Override
    protected void setDrawable(Drawable drawable, View imageView) {
        ((ImageView) imageView).setImageDrawable(drawable);
        // An AnimationDrawable does not play on its own once set, so it is started here.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    public ImageView getWrappedView() {
        return (ImageView) super.getWrappedView();
    }

    @Override
    public int getHeight() {
        int height = super.getHeight();
        // The fallback runs only when the base class has no positive size; a positive measured
        // height is returned unchanged.
        if (height <= 0) {
            // The view may already be gone from the reference; the height then stays at the base
            // value of zero or less.
            ImageView imageView = (ImageView) viewReference.get();
            if (imageView != null) {
                height = readFieldValue(imageView, "mMaxHeight");
            }
        }
        return height;
    }

    @Override
    public ViewScaleType getScaleType() {
        ImageView imageView = (ImageView) viewReference.get();
        if (imageView != null) {
            // Once the view is no longer referenced, the base class's scale type is used.
            return ViewScaleType.fromImageView(imageView);
        }
        return super.getScaleType();
    }

    @Override
    public int getWidth() {
        int width = super.getWidth();
        if (width <= 0) {
            ImageView imageView = (ImageView) viewReference.get();
            if (imageView != null) {
                width = readFieldValue(imageView, "mMaxWidth");
            }
        }
        return width;
    }

    /**
     * Returns 0 unless the field holds a real limit, so callers see 0 both for an unset maximum
     * and for a failed lookup.
     */
    private static int readFieldValue(Object object, String fieldName) {
        //通过反射获取View里面的Field
        int value = 0;
        try {
            // The field is looked up on ImageView itself, so this also works when the object is an
            // ImageView subclass.
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);

            int fieldValue = (Integer) field.get(object);
            // Only values strictly between 0 and Integer.MAX_VALUE are kept; for example, 300 is
            // returned, while Integer.MAX_VALUE gives 0.
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                value = fieldValue;
            }

        } catch (Exception e) {
            // Any reflection error is logged through the loader's logger, and 0 is returned.
            com.nostra13.universalimageloader.utils.L.e(e);
        }
        return value;
    }
}
