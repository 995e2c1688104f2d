/*
 * Draws an expanding, fading circle over a RelativeLayout after a tap or long press, and can also
 * scale the whole view out and back. Touches reach onTouchEvent directly or through
 * onInterceptTouchEvent, and a GestureDetector turns them into beginRipple calls. beginRipple
 * fixes the centre and maximum radius and sets animating. Each later draw pass paints one frame
 * and posts invalidateRunnable on handler, so the next frame follows frameRate milliseconds later,
 * until frameCount * frameRate reaches rippleDuration. The bitmap type also captures the drawing
 * cache once and reveals it in a growing circle, and performItemClick forwards taps to an
 * enclosing AdapterView's item listeners.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.IntDef;

import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RippleView extends RelativeLayout {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {TYPE_SIMPLE, TYPE_BITMAP, TYPE_CENTERED})
    private @interface RippleType {
    }

    /**
     * Values of rippleType, read from the rv_type attribute. TYPE_CENTERED keeps the maximum
     * radius at the full larger side instead of half of it. TYPE_BITMAP forces the centre to the
     * middle of the view and adds the reveal of the captured view.
     */
    private static final int TYPE_SIMPLE = 0;
    private static final int TYPE_BITMAP = 1;
    private static final int TYPE_CENTERED = 2;

    private Handler handler;

    /**
     * Used as the delay in milliseconds between frames, not as frames per second; with the
     * defaults 200 and 10 a ripple lasts 20 frames.
     */
    private int frameRate = 10;
    private int rippleDuration = 200;
    private int rippleAlpha = 90;
    /**
     * Recomputed by beginRipple for every ripple from viewWidth and viewHeight, which
     * onSizeChanged keeps current.
     */
    private float maxRadius = 0;

    private int viewWidth;
    private int viewHeight;
    private GestureDetector gestureDetector;
    /**
     * True from beginRipple until draw sees the duration elapse; while it is set, further
     * beginRipple calls are ignored.
     */
    private boolean animating = false;
    private int frameCount = 0;
    /**
     * bitmapFrameCount and bitmapDuration describe only the reveal phase of the bitmap type.
     * bitmapDuration stays -1 until that phase's first frame, then holds the milliseconds left in
     * the ripple.
     */
    private int bitmapFrameCount = 0;
    private int bitmapDuration = -1;
    private Boolean zoomEnabled;

    private float zoomScale;
    private int zoomDuration;
    private ScaleAnimation zoomAnimation;

    /**
     * Snapshot from getDrawingCache, taken on the first bitmap-type ripple and reused by every
     * later one.
     */
    private Bitmap cacheBitmap;
    private Boolean centered;
    private OnRippleCompleteListener rippleListener;

    private Paint paint;
    private int rippleColor;
    private int ripplePadding;

    /**
     * -1 until the first ripple; beginRipple sets it to the middle of the view or to the touch
     * point.
     */
    private float centerX = -1;
    private float centerY = -1;

    private Integer rippleType;

    /**
     * Posted with a delay from draw to request the next animation frame.
     */
    private final Runnable invalidateRunnable = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    public RippleView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    /**
     * Example on a 400 x 200 view with 10 px padding: the simple type gets maxRadius 400 / 2 - 10
     * = 190, and the centered type gets 400 - 10 = 390.
     */
    private void beginRipple(final float x, final float y) {
        if (isEnabled() && !animating) {
            // zoomAnimation is created only in onSizeChanged, so the zoom needs the view to have
            // been sized first.
            if (zoomEnabled) {
                this.startAnimation(zoomAnimation);
            }

            maxRadius = Math.max(viewWidth, viewHeight);

            if (rippleType != TYPE_CENTERED) {
                maxRadius /= 2;
            }

            maxRadius -= ripplePadding;

            if (centered || rippleType == TYPE_BITMAP) {
                // The integer division happens before the float assignment, so an odd width of 301
                // centres at 150.
                centerX = getMeasuredWidth() / 2;
                centerY = getMeasuredHeight() / 2;
            } else {
                centerX = x;
                centerY = y;
            }

            // Set before invalidate so that the draw pass that follows starts painting frames.
            animating = true;

            // getDrawingCache returns a snapshot because initAttributes enabled the drawing cache;
            // the snapshot is captured once and reused for later ripples.
            if (rippleType == TYPE_BITMAP && cacheBitmap == null) {
                cacheBitmap = getDrawingCache(true);
            }

            invalidate();
        }
    }

    /**
     * Builds one frame of the bitmap reveal. A transparent bitmap the size of the snapshot gets an
     * opaque anti-aliased circle. The snapshot's pixels inside the circle's bounding square are
     * then drawn with SRC_IN, so they survive only where the circle is. The caller draws the
     * result and recycles it.
     */
    private Bitmap createRippleBitmap(final int radius) {
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap.getWidth(),
                cacheBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint maskPaint = new Paint();
        Rect rect = new Rect((int) (centerX - radius), (int) (centerY - radius),
                (int) (centerX + radius), (int) (centerY + radius));

        maskPaint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(centerX, centerY, radius, maskPaint);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
            canvas.drawBitmap(cacheBitmap, rect, rect, maskPaint);
        }
        return bitmap;
    }

    /**
     * Reads the rv_ attributes over the field defaults, then builds the fill paint and gesture
     * detector and prepares the view for drawing and clicks. In edit mode it returns before any of
     * this, leaving those fields unset.
     */
    private void initAttributes(final Context context, final AttributeSet attrs) {
        if (isInEditMode()) return;
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RippleView);
        rippleColor = attributes.getColor(R.styleable.RippleView_rv_color,
                Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        rippleType = attributes.getInt(R.styleable.RippleView_rv_type, TYPE_SIMPLE);
        zoomEnabled = attributes.getBoolean(R.styleable.RippleView_rv_zoom, false);
        centered = attributes.getBoolean(R.styleable.RippleView_rv_centered, false);
        rippleDuration = attributes.getInteger(R.styleable.RippleView_rv_rippleDuration,
                rippleDuration);
        frameRate = attributes.getInteger(R.styleable.RippleView_rv_framerate,
                frameRate);
        rippleAlpha = attributes.getInteger(R.styleable.RippleView_rv_alpha,
                rippleAlpha);
        ripplePadding = attributes.getDimensionPixelSize(R.styleable.RippleView_rv_ripplePadding,
                0);
        // Handler() binds to the looper of the constructing thread, and that thread runs
        // invalidateRunnable.
        handler = new Handler();

        zoomScale = attributes.getFloat(R.styleable.RippleView_rv_zoomScale, 1.03F);
        zoomDuration = attributes.getInt(R.styleable.RippleView_rv_zoomDuration, 200);

        attributes.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(rippleColor);
        paint.setAlpha(rippleAlpha);

        // A ViewGroup flagged as not drawing can have its draw step skipped, which would bypass
        // the ripple painted in draw.
        setWillNotDraw(false);
        // A long press starts the ripple and calls the adapter's long-click listener directly.
        // Returning true from onSingleTapUp is what makes onTouchEvent see a completed tap.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                startRippleFromEvent(e);
                performItemClick(true);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return true;
            }
        });
        setDrawingCacheEnabled(true);
        setClickable(true);
    }

    /**
     * Resolves the row position and id from the AdapterView that is either the parent or, through
     * a WrapperView, the grandparent. It then calls that view's item click or long-click listener
     * if one is set; any other parent gets nothing.
     */
    private void performItemClick(final Boolean isLongClick) {
        if (getParent() instanceof AdapterView) {
            AdapterView adapterView = (AdapterView) getParent();
            final int position = adapterView.getPositionForView(RippleView.this);
            final long id = adapterView.getItemIdAtPosition(position);
            if (isLongClick) {
                if (adapterView.getOnItemLongClickListener() != null) {
                    adapterView.getOnItemLongClickListener().onItemLongClick(adapterView,
                            RippleView.this, position, id);
                }
            } else {
                if (adapterView.getOnItemClickListener() != null) {
                    adapterView.getOnItemClickListener().onItemClick(adapterView,
                            RippleView.this, position, id);
                }
            }
        } else if (getParent() instanceof WrapperView) {
            AdapterView adapterView = (AdapterView) ((WrapperView) getParent()).getParent();
            final int position = adapterView.getPositionForView(RippleView.this);
            final long id = adapterView.getItemIdAtPosition(position);
            if (isLongClick) {
                if (adapterView.getOnItemLongClickListener() != null) {
                    adapterView.getOnItemLongClickListener()
                            .onItemLongClick(adapterView, RippleView.this, position, id);
                }
            } else {
                if (adapterView.getOnItemClickListener() != null) {
                    adapterView.getOnItemClickListener().onItemClick(adapterView,
                            RippleView.this, position, id);
                }
            }
        }
    }

    public void setZoomDuration(final int duration) {
        zoomDuration = duration;
    }

    public void setZoomScale(final float scale) {
        zoomScale = scale;
    }

    public void setZoomEnabled(final Boolean hasToZoom) {
        zoomEnabled = hasToZoom;
    }

    /**
     * 触发水波纹，坐标相对于 View
     * @param x 坐标X
     * @param y 坐标Y
     */
    public void startRipple(final float x, final float y) {
        beginRipple(x, y);
    }

    public void startRippleFromEvent(final MotionEvent motionEvent) {
        beginRipple(motionEvent.getX(), motionEvent.getY());
    }

    /**
     * With the defaults of 200 ms and 10 ms, frames 0 to 19 are painted and frame 20 ends the
     * ripple; at frame 10 the radius is maxRadius * 100 / 200, half of the maximum.
     */
    @Override
    public void draw(final Canvas canvas) {
        super.draw(canvas);
        if (animating) {
            canvas.save();
            // Completion path: the counters are reset for the next ripple, one more invalidate
            // repaints the view without the circle, and the listener is told. Returning here skips
            // the frame increment.
            if (rippleDuration <= frameCount * frameRate) {
                animating = false;
                frameCount = 0;
                bitmapDuration = -1;
                bitmapFrameCount = 0;

                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.M) {
                    canvas.restore();
                }

                invalidate();
                if (rippleListener != null) {
                    rippleListener.onRippleComplete(this);
                }
                return;
            } else {
                // Schedules the next frame, so draw itself is the animation loop.
                handler.postDelayed(invalidateRunnable, frameRate);
            }

            if (frameCount == 0) {
                canvas.save();
            }

            // The radius grows linearly with elapsed time, frameCount * frameRate, up to
            // maxRadius.
            canvas.drawCircle(
                    centerX,
                    centerY,
                    maxRadius * (((float) frameCount * frameRate) / rippleDuration),
                    paint
            );
            paint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));

            // Example with the defaults: progress is 80 / 200 = 0.4 at frame 8 and 90 / 200 = 0.45
            // at frame 9. The reveal therefore starts at frame 9, with bitmapDuration 200 - 90 =
            // 110 ms and a first circle of radius maxRadius * 10 / 110.
            if (rippleType == TYPE_BITMAP && cacheBitmap != null && (((float) frameCount * frameRate) / rippleDuration) > 0.4f) {
                if (bitmapDuration == -1) {
                    bitmapDuration = rippleDuration - (frameCount * frameRate);
                }
                bitmapFrameCount++;
                Bitmap rippleBitmap =
                        createRippleBitmap((int) (maxRadius * (((float) bitmapFrameCount * frameRate) / bitmapDuration)));
                if (!rippleBitmap.isRecycled()) {
                    canvas.drawBitmap(rippleBitmap, 0, 0, paint);
                    rippleBitmap.recycle();
                }
            }

            // setColor also replaces the paint's alpha, so the alpha is set again below; the alpha
            // chosen here is used by the next frame's circle.
            paint.setColor(rippleColor);

            if (rippleType == TYPE_BITMAP) {
                // The bitmap type keeps the full rippleAlpha until 60% of the duration has passed,
                // then fades by reveal progress instead of overall progress.
                if ((((float) frameCount * frameRate) / rippleDuration) > 0.6f) {
                    paint.setAlpha((int) (rippleAlpha - (rippleAlpha * (((float) bitmapFrameCount * frameRate) / bitmapDuration))));
                } else {
                    paint.setAlpha(rippleAlpha);
                }
            } else {
                // Linear fade: with rippleAlpha 90, at frame 10 of 20 the alpha for the following
                // circle becomes 90 - 45 = 45.
                paint.setAlpha((int) (rippleAlpha - (rippleAlpha * (((float) frameCount * frameRate) / rippleDuration))));
            }
            frameCount++;
        }
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getRippleAlpha() {
        return rippleAlpha;
    }

    public int getRippleColor() {
        return rippleColor;
    }

    public int getRippleDuration() {
        return rippleDuration;
    }

    public int getRipplePadding() {
        return ripplePadding;
    }

    public int getRippleType() {
        return rippleType;
    }

    public int getZoomDuration() {
        return zoomDuration;
    }

    public float getZoomScale() {
        return zoomScale;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Runs each intercepted event, including those headed for children, through this view's
        // own touch handling, so taps on clickable children still ripple. The interception
        // decision is left to the superclass.
        this.onTouchEvent(event);
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        // Pivots on the centre and reverses once, so a zoom goes out to zoomScale and back over
        // twice zoomDuration. Because it is built here, setZoomScale and setZoomDuration take
        // effect only at the next size change.
        zoomAnimation = new ScaleAnimation(1.0f, zoomScale, 1.0f, zoomScale, w / 2, h / 2);
        zoomAnimation.setDuration(zoomDuration);
        zoomAnimation.setRepeatMode(Animation.REVERSE);
        zoomAnimation.setRepeatCount(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A true result from the detector, which onSingleTapUp supplies, starts the ripple at the
        // touch point and fires the adapter's click listener.
        if (gestureDetector.onTouchEvent(event)) {
            startRippleFromEvent(event);
            performItemClick(false);
        }
        return super.onTouchEvent(event);
    }

    public Boolean isCentered() {
        return centered;
    }

    public Boolean isZoomEnabled() {
        return zoomEnabled;
    }

    public void setCentered(final Boolean isCentered) {
        centered = isCentered;
    }

    public void setFrameRate(final int rate) {
        frameRate = rate;
    }

    public void setRippleListener(OnRippleCompleteListener listener) {
        rippleListener = listener;
    }

    public void setRippleAlpha(final int alpha) {
        rippleAlpha = alpha;
    }

    public void setRippleColor(@ColorRes final int rippleColor) {
        // Takes a color resource id and resolves it. draw resets the paint to rippleColor each
        // frame, so a change shows from the next animated frame on.
        this.rippleColor = getResources().getColor(rippleColor);
    }

    public void setRippleDuration(final int duration) {
        rippleDuration = duration;
    }

    public void setRipplePadding(final int padding) {
        ripplePadding = padding;
    }

    public void setRippleType(@RippleType final int type) {
        rippleType = type;
    }

    public interface OnRippleCompleteListener {
        void onRippleComplete(RippleView rippleView);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

}
