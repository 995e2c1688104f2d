/*
 * Clips a RelativeLayout and its children to a rounded rectangle over a solid background color.
 * The constructor reads the per-corner radii and the color and builds the radii array and paints.
 * onSizeChanged rebuilds clipPath at the new size. dispatchDraw paints that path into one layer,
 * then fills a second SRC_IN layer with the color and draws the children on it, so only what falls
 * inside the path shows.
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
import android.widget.RelativeLayout;

import com.telmeno.core.R;

/**
 * @describe 圆角的RelativeLayout，不规则布局
 */
public class RoundLayout extends RelativeLayout {

    float radius;
    float topLeftRadius;
    float topRightRadius;
    float bottomLeftRadius;
    float bottomRightRadius;
    private int backColor;
    private Path clipPath;
    private RectF rect;
    private float[] radii;
    private final Paint xferPaint = new Paint();
    private final Paint backPaint = new Paint();

    public RoundLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // dispatchDraw is overridden rather than draw, so the layout's own background drawable is
        // painted before, and outside, these clipping layers.
        canvas.saveLayer(rect, backPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawPath(clipPath, backPaint);
        canvas.saveLayer(rect, xferPaint, Canvas.ALL_SAVE_FLAG);
        // The color fills the whole layer and SRC_IN then limits it to the path, so children sit
        // on backColor inside the rounded shape.
        canvas.drawColor(backColor);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // clipPath stays empty until the first size change, because the constructor only allocates
        // it.
        rect.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(rect, radii, Path.Direction.CW);
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout);
        radius = array.getDimension(R.styleable.RoundLayout_radius, 0f);
        // Each corner attribute defaults to radius, so radius sets all four corners unless one is
        // overridden.
        topLeftRadius = array.getDimension(R.styleable.RoundLayout_topLeftRadius, radius);
        topRightRadius = array.getDimension(R.styleable.RoundLayout_topRightRadius, radius);
        bottomLeftRadius = array.getDimension(R.styleable.RoundLayout_bottomLeftRadius, radius);
        bottomRightRadius = array.getDimension(R.styleable.RoundLayout_bottomRightRadius, radius);
        backColor = array.getColor(R.styleable.RoundLayout_backColor, Color.WHITE);
        array.recycle();
        clipPath = new Path();
        rect = new RectF();
        // One x and one y radius per corner, in the form Path.addRoundRect takes.
        radii = new float[8];
        radii[0] = radii[1] = topLeftRadius;
        radii[2] = radii[3] = topRightRadius;
        radii[4] = radii[5] = bottomLeftRadius;
        radii[6] = radii[7] = bottomRightRadius;
        xferPaint.setAntiAlias(true);
        xferPaint.setDither(true);
        xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        backPaint.setAntiAlias(true);
        backPaint.setDither(true);
        backPaint.setColor(backColor);
    }
}
