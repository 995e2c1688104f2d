/*
 * Gives a TextView a GradientDrawable background with rounded corners, an optional stroke and a
 * two-color gradient. All of these are read from attributes in the three-argument constructor,
 * which the other constructors reach. toOrientation turns the angle attribute into a gradient
 * direction, and setGradientColors later replaces the colors on that same drawable.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.syvetor.business.R;

public class RoundBgTextView extends TextView {

    private GradientDrawable background;
    /**
     * Reused for each color change: index 0 holds the start color and index 1 the end color.
     */
    private int[] colors = new int[2];

    public RoundBgTextView(Context context) {
        this(context, null);
    }

    /**
     * 将角度转化为渐变色方向
     */
    private GradientDrawable.Orientation toOrientation(int angle) {
        // Only multiples of 45 match: 0 runs left to right and 90 bottom to top. Any other angle
        // returns null, including negatives such as -90 whose remainder stays negative, and the
        // drawable then keeps its default orientation.
        switch (angle % 360) {
            case 0:
                return GradientDrawable.Orientation.LEFT_RIGHT;
            case 180:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 45:
                return GradientDrawable.Orientation.BL_TR;
            case 225:
                return GradientDrawable.Orientation.TR_BL;
            case 90:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 270:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 135:
                return GradientDrawable.Orientation.BR_TL;
            case 315:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return null;
        }
    }

    /**
     * 设置渐变色
     * @param startColor 开始颜色
     * @param endColor 结束颜色
     */
    public void setGradientColors(int startColor, int endColor) {
        // Changes the colors on the existing background, so its radius, orientation and stroke
        // stay as the constructor set them.
        if (background != null) {
            colors[0] = startColor;
            colors[1] = endColor;
            background.setColors(colors);
        }
    }

    public RoundBgTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundBgTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.RoundBgTextView);
        int radius = array.getDimensionPixelOffset(R.styleable.RoundBgTextView_radius, 0);
        int strokeWidth = array.getDimensionPixelOffset(R.styleable.RoundBgTextView_stroke_width, 0);
        int angle = array.getInteger(R.styleable.RoundBgTextView_angle, 0);
        int startColor = array.getColor(R.styleable.RoundBgTextView_startColor, 0);
        int endColor = array.getColor(R.styleable.RoundBgTextView_endColor, 0);
        int strokeColor = array.getColor(R.styleable.RoundBgTextView_stroke_color, 0);
        array.recycle();

        background = new GradientDrawable();
        background.setCornerRadius(radius);

        GradientDrawable.Orientation orientation = toOrientation(angle);
        if (orientation != null) {
            background.setOrientation(orientation);
        }

        // A color of 0, fully transparent, reads the same as an unset attribute. The gradient is
        // therefore applied only when at least one color is non-zero; otherwise the drawable gets
        // no fill colors.
        if (startColor != 0 || endColor != 0) {
            colors[0] = startColor;
            colors[1] = endColor;
            background.setColors(colors);
        }

        // Applied even when unset, in which case the width and color are both 0.
        background.setStroke(strokeWidth, strokeColor);

        setBackground(background);
    }

}
