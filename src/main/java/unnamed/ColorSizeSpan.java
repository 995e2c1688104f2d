/*
 * Draws a run of text in its own color and pixel size inside ordinary text. Both layout and
 * drawing use a copy of the line's paint with those two settings changed. getSize reports the
 * run's width so layout leaves room for it, and draw centers the glyphs vertically in the line
 * box.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 支持同时修改文字颜色和字号的富文本的方式
 */

public class ColorSizeSpan extends ReplacementSpan {

    /**
     * ARGB color given to the working paint on every measure and draw call.
     */
    private int color;
    /**
     * Size in pixels, not sp. Callers must convert scaled sizes before passing them in.
     */
    private float textSize;

    public ColorSizeSpan(int color, float fontSizePx) {
        super();
        this.color = color;
        this.textSize = fontSizePx;
    }


    /**
     * The paint is copied so the line's shared paint keeps its own size and color for the text
     * around this span.
     */
    private TextPaint createPaint(Paint sourcePaint) {
        TextPaint paint = new TextPaint(sourcePaint);
        paint.setTextSize(textSize);
        paint.setColor(color);
        return paint;
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        CharSequence text2 = text.subSequence(start, end);
        Paint workPaint = createPaint(paint);
        Paint.FontMetricsInt fm = workPaint.getFontMetricsInt();
        // Moves the baseline so the glyph box center, y + (ascent + descent) / 2, meets the line
        // center (top + bottom) / 2. Example: top 0, bottom 40, y 30, ascent -20, descent 5 gives
        // (45 / 2 = 22) - 20 = 2, so y becomes 28.
        y = y - ((fm.descent + y + y + fm.ascent)/2 - (bottom + top)/2);
        canvas.drawText(text2.toString(), x, y, workPaint);
    }

    /**
     * fm is never written, so the line height comes from the surrounding text and not from this
     * span's size.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        CharSequence text2 = text.subSequence(start, end);
        Paint paint2 = createPaint(paint);
        // The cast truncates, so a width of 42.7 px is reported as 42.
        return (int) paint2.measureText(text2.toString());
    }
}
