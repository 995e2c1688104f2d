/*
 * Clips an ImageView's drawing to a rounded rectangle filled with a backing color, optionally
 * adding a circular border. The constructor reads per-corner radii, the backing color and the
 * border attributes, and initPaints turns them into the radii array and paints. onSizeChanged and
 * setCornerRadius rebuild clipPath from rect. draw paints the path into one layer and the image
 * into a second layer composited with SRC_IN, so only pixels inside the path remain.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.syvetor.business.R;

public class RoundImageView extends ImageView {

    /**
     * The default for any corner whose own attribute is absent; for example, ri_radius 8 dp with
     * ri_topLeftRadius 0 leaves only the top-left corner square.
     */
    float radius;
    float topLeftRadius;
    float topRightRadius;
    float bottomLeftRadius;
    float bottomRightRadius;
    float borderWidth;
    private int borderColor;
    private Path clipPath = new Path();
    private float[] radii;
    private int backColor;
    private Paint borderPaint;
    private final Paint backPaint = new Paint();
    private final RectF rect = new RectF();
    private final Paint maskPaint = new Paint();

    public RoundImageView(Context context) {
        this(context, null);
    }

    private void drawBorder(Canvas canvas, int width, int height) {
        // The border is a circle with a radius of half the width, centred in the view, whatever
        // the corner radii. It is drawn only when a border width was given, which is also the only
        // case in which borderPaint exists.
        if (borderWidth != 0 && borderPaint != null) {
            float halfWidth = (float) (width >> 1);
            canvas.drawCircle(halfWidth, (float) (height >> 1), halfWidth, borderPaint);
        }
    }

    private void initPaints() {
        // Holds an x and a y radius for each corner, the form Path.addRoundRect takes.
        radii = new float[8];
        radii[0] = radii[1] = topLeftRadius;
        radii[2] = radii[3] = topRightRadius;
        radii[4] = radii[5] = bottomLeftRadius;
        radii[6] = radii[7] = bottomRightRadius;
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        backPaint.setAntiAlias(true);
        backPaint.setDither(true);
        backPaint.setColor(backColor);
        // borderPaint is created only for a non-zero border width, which drawBorder checks before
        // using it.
        if (borderWidth != 0) {
            borderPaint = new Paint();
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
        }
    }

    public void setCornerRadius(float cornerRadius) {
        if (radii == null) {
            radii = new float[]{8f};
        }

        // Sets every entry of radii to one value and rebuilds the path from the current rect.
        // Before the first layout rect is empty, and onSizeChanged later rebuilds the path with
        // these radii.
        for (int i = 0, length = radii.length; i < length; ++i) {
            radii[i] = cornerRadius;
        }
        clipPath.reset();
        clipPath.addRoundRect(rect, radii, Path.Direction.CCW);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // The first layer receives the rounded path in backColor. The second layer, drawn with
        // maskPaint's SRC_IN mode, keeps the image and border only where that path is opaque.
        canvas.saveLayer(rect, backPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawPath(clipPath, backPaint);
        canvas.saveLayer(rect, maskPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        drawBorder(canvas, width, height);
        canvas.restore();
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top,
                            final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // rect follows the laid-out size, but clipPath is rebuilt only in onSizeChanged and
        // setCornerRadius.
        int width = getWidth();
        int height = getHeight();
        rect.set(0, 0, width, height);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(rect, radii, Path.Direction.CCW);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        // Only this constructor reads attributes and calls initPaints; the one-argument
        // constructor delegates here with null attrs.
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        radius = array.getDimension(R.styleable.RoundImageView_ri_radius, 0f);
        topLeftRadius = array.getDimension(R.styleable.RoundImageView_ri_topLeftRadius, radius);
        topRightRadius = array.getDimension(R.styleable.RoundImageView_ri_topRightRadius, radius);
        bottomLeftRadius = array.getDimension(R.styleable.RoundImageView_ri_bottomLeftRadius, radius);
        bottomRightRadius = array.getDimension(R.styleable.RoundImageView_ri_bottomRightRadius, radius);
        backColor = array.getColor(R.styleable.RoundImageView_ri_backColor, Color.WHITE);
        borderWidth = array.getDimension(R.styleable.RoundImageView_ri_borderWidth, 0f);
        borderColor = array.getColor(R.styleable.RoundImageView_ri_borderColor, Color.WHITE);
        array.recycle();
        initPaints();
    }

}
