/*
 * Draws a bitmap inline in text as a ReplacementSpan of fixed height, with its width taken from
 * the bitmap's aspect ratio. The builder creates the span and fills its fields, and build returns
 * that same instance. Margin and trailing gap default to 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class IconSpan extends ReplacementSpan {

    private RectF dstRect = new RectF();
    private Rect srcRect = new Rect();
    private Bitmap bitmap;
    private int width;
    private int height;
    private int marginTop;
    private int intervalWidth;

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        dstRect.set(x, top + marginTop, x + width, top + marginTop + height);
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reserves the icon width plus the trailing gap; fm is not changed, so the icon does not
        // alter the line height.
        return width + intervalWidth;
    }

    private IconSpan() {

    }

    public static class IconSpanBuilder {

        private IconSpan span;

        public IconSpanBuilder(Context context, int drawableId, @IntRange(from = 0) int height) {
            this(new IconSpan());
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
            span.bitmap = bitmap;
            span.height = height;
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // Integer division keeps the aspect ratio: height 40 with a 120×60 bitmap gives
            // 40*120/60 = 80. A bitmap of height 0 throws ArithmeticException.
            this.span.width = height * bitmapWidth / bitmapHeight;
        }

        /**
         *
         * @param height 需要显示图标的高度
         */
        public IconSpanBuilder(Bitmap bitmap, @IntRange(from = 0) int height) {
            this(new IconSpan());
            span.bitmap = bitmap;
            span.height = height;
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            span.width = height * bitmapWidth / bitmapHeight;
        }

        private IconSpanBuilder(IconSpan span) {
            this.span = span;
        }

        public IconSpanBuilder setMarginTop(@IntRange(from = 0)int marginTop) {
            span.marginTop = marginTop;
            return this;
        }

        public IconSpanBuilder setIntervalWidth (@IntRange(from = 0)int intervalWidth) {
            span.intervalWidth = intervalWidth;
            return this;
        }

        /**
         * Returns the same span each time, so setters called after build still change the built
         * span.
         */
        public IconSpan build() {
            return span;
        }

    }
}
