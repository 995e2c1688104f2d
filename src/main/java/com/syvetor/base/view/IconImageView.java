/*
 * An ImageView that can lay a badge drawable and a short text over its upper right area. The
 * setters store the badge values and call invalidate. onDraw paints the badge and the text on top
 * of the image only while iconVisible is set. That flag starts false, so nothing is drawn over the
 * image until showIcon is called. setIconText cuts text longer than three characters, and onDraw
 * swaps in ellipsisText when the text is too wide for the icon.
 */
package com.syvetor.base.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.syvetor.base.utils.NumberUtils;
import com.syvetor.vipgift.StringDecoder;

/**
 * 图标ImageView, 可以叠加显示图标和文字，图标可显示或隐藏
 */
public class IconImageView extends ImageView {

    public IconImageView(Context context) {
        super(context);
        // Every constructor assigns the same value, because the final field has no initializer.
        ellipsisText = StringDecoder.decode(new byte[]{}, new byte[]{});
        init();
    }

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ellipsisText = StringDecoder.decode(new byte[]{}, new byte[]{});
        init();
    }

    public IconImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ellipsisText = StringDecoder.decode(new byte[]{}, new byte[]{});
        init();
    }

    private Drawable icon;
    private String iconText;
    private final String ellipsisText;
    private boolean iconVisible;
    private Paint textPaint = new Paint();
    private Rect textBounds = new Rect();
    /**
     * Opaque white in ARGB until setIconTextColor changes it.
     */
    private int iconTextColor = 0xFFFFFFFF;
    private float iconTextSize;
    private int iconMarginTop;
    private int iconMarginRight;
    private boolean isNumericText;
    /**
     * Pixels per dp, taken from the system display metrics. onDraw uses it to raise non-numeric
     * text by one dp.
     */
    private float density;
    private int textXOffset, textYOffset;

    private void init() {
        textPaint.setAntiAlias(true);
        density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().getDisplayMetrics());
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getIconMarginRight() {
        return iconMarginRight;
    }

    public int getIconMarginTop() {
        return iconMarginTop;
    }

    public String getIconText() {
        return iconText;
    }

    public int getIconTextColor() {
        return iconTextColor;
    }

    public float getIconTextSize() {
        return iconTextSize;
    }

    public int getTextXOffset() {
        return textXOffset;
    }

    public int getTextYOffset() {
        return textYOffset;
    }

    public void hideIcon() {
        iconVisible = false;
        invalidate();
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        // The default bounds use the drawable's own size. setIconBounds can override them, but a
        // later setIcon call resets them.
        if (icon != null) {
            this.icon.setBounds(0, 0, icon.getIntrinsicWidth(), this.icon.getIntrinsicHeight());
        }
        invalidate();
    }

    public void setIconMarginRight(int iconMarginRight) {
        this.iconMarginRight = iconMarginRight;
        invalidate();
    }

    public void setIconMarginTop(int iconMarginTop) {
        this.iconMarginTop = iconMarginTop;
        invalidate();
    }

    public void setIconBounds(int w, int h) {
        if (icon != null) {
            icon.setBounds(0, 0, w, h);
        }
        invalidate();
    }

    public void setIconText(String iconText) {
        // For example, "12345" becomes "12" followed by ellipsisText. Strings of three characters
        // or fewer are kept whole.
        if (iconText != null && iconText.length() > 3) {
            iconText = iconText.substring(0, 2) + ellipsisText;
        }
        this.iconText = iconText;
        // The numeric check is done once here, so onDraw does not parse the text again on every
        // frame.
        this.isNumericText = NumberUtils.isNumeric(iconText);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (icon == null && iconText == null) {
            return;
        }
        int width = getWidth();

        // 绘制图标
        if (icon != null && iconVisible) {
            canvas.save();
            // The icon's left edge sits at the horizontal center plus iconMarginRight, and its top
            // sits at iconMarginTop.
            canvas.translate(width / 2 + iconMarginRight, iconMarginTop);
            icon.draw(canvas);
            canvas.restore();
        }

        // 绘制文字
        if (iconText != null && iconVisible) {
            textPaint.setTextSize(iconTextSize);
            textPaint.setColor(iconTextColor);

            String text = iconText;
            // Local copies let the ellipsis swap below change what is drawn without changing the
            // stored text or flag.
            boolean isNumericText = this.isNumericText;

            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            float textHeight = textBounds.height();
            float textWidth = textPaint.measureText(text);

            // Without an icon, the text is right-aligned iconMarginRight in from the right edge,
            // with its baseline one text height below iconMarginTop.
            float x = width - iconMarginRight - textWidth;
            float y = iconMarginTop + textHeight;

            if (icon != null) {
                Rect bounds = icon.getBounds();
                int iconWidth = bounds.width();
                int iconHeight = bounds.height();

                // When the text is as wide as the icon or wider, ellipsisText replaces it and is
                // treated as non-numeric.
                if (iconWidth <= textWidth) {
                    text = ellipsisText;
                    textPaint.getTextBounds(text, 0, text.length(), textBounds);
                    textHeight = textBounds.height();
                    textWidth = textPaint.measureText(text);
                    isNumericText = false;
                }

                // Centers the text over the icon. With width 200, iconMarginRight 10, a 40x40 icon
                // and 20 px of text, x is 100 + 10 + 10 = 120 before textXOffset. The baseline
                // sits at the icon top plus the text height plus half the leftover height.
                x = width / 2 + iconMarginRight + (iconWidth - textWidth) / 2 + textXOffset;
                y = iconMarginTop + textHeight + (iconHeight - textHeight) / 2 + textYOffset;
            }

            // Numeric text keeps its computed baseline, while any other text is raised by one dp.
            if (!isNumericText) {
                y = y - density;
            }

            canvas.drawText(text, x, y, textPaint);
        }
    }

    public void setIconTextColor(int iconTextColor) {
        this.iconTextColor = iconTextColor;
        invalidate();
    }

    public void setIconTextSize(float iconTextSize) {
        this.iconTextSize = iconTextSize;
        invalidate();
    }

    public void showIcon() {
        iconVisible = true;
        invalidate();
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public void setTextYOffset(int textYOffset) {
        this.textYOffset = textYOffset;
        invalidate();
    }
}
