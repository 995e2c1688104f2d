/*
 * Shows a loaded bitmap as a drawable with rounded corners, inset by a margin on every side. The
 * load callback wraps the bitmap in RoundedDrawable, which paints it through a BitmapShader as one
 * rounded rectangle. Each bounds change recomputes the drawing rectangle and a matrix that maps
 * the bitmap's inset rectangle onto it, so the bitmap is stretched to fill the view rather than
 * cropped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class RoundedBitmapDisplayer implements BitmapLoadCallback {
   
    protected final int cornerRadius;
    protected final int margin;
    
    /**
     * @param cornerRadius Rounded drawable corner radius (in pixels)
     */
    public RoundedBitmapDisplayer(int cornerRadius) {
        this(cornerRadius, 0);
    }
   
    /**
     * @param cornerRadius Rounded drawable corner radius (in pixels)
     * @param margin       Rounded drawable margin (in pixels)
     */
    public RoundedBitmapDisplayer(int cornerRadius, int margin) {
        this.cornerRadius = cornerRadius;
        this.margin = margin;
    }
    
    @Override
    public void onBitmapLoaded(Bitmap bitmap, ImageDisplayer imageAware, LoadedFrom loadedFrom) {
        // Only a MaxSizeImageViewAware target is accepted; any other displayer throws before a
        // drawable is made.
        if (!(imageAware instanceof MaxSizeImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        imageAware.setImageDrawable(new RoundedDrawable(bitmap, cornerRadius, margin));
    }


    public static class RoundedDrawable extends Drawable {

        protected final float cornerRadius;
        protected final int margin;

        protected final RectF bitmapRect;
        protected final BitmapShader shader;
        protected final Paint paint;
        /**
         * Stays empty until onBoundsChange runs, so drawing before bounds are set paints nothing.
         */
        protected final RectF drawRect = new RectF();

        public RoundedDrawable(Bitmap bitmap, int cornerRadius, int margin) {
            this.cornerRadius = cornerRadius;
            this.margin = margin;

            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // The source area is the bitmap minus the margin: a 100x80 bitmap with margin 5 gives
            // (5, 5, 95, 75).
            bitmapRect = new RectF(margin, margin, bitmap.getWidth() - margin, bitmap.getHeight() - margin);

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(shader);
            paint.setFilterBitmap(true);
            paint.setDither(true);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, paint);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // Bounds of 200x160 with margin 5 give (5, 5, 195, 155). FILL then scales x by 190/90
            // and y by 150/70 independently, so the aspect ratio is not kept.
            drawRect.set(margin, margin, bounds.width() - margin, bounds.height() - margin);
            Matrix matrix = new Matrix();//可实现角度移动，调整缩放倍数等的类
            matrix.setRectToRect(bitmapRect, drawRect, Matrix.ScaleToFit.FILL); //将一个矩形映射到另一个
            shader.setLocalMatrix(matrix);//BitmapShader的方法
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            // Translucent because the pixels outside the rounded corners and margin stay
            // transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
