/*
 * Draws a row of page dots for a ViewPager, with the current page's dot stretched into a wider
 * pill and tinted darker. setViewPager registers a page-change listener and reads the adapter's
 * count and current item. Each later page selection reaches setCurrentPage, which records the
 * previous position and restarts one shared ValueAnimator. Each animation frame sets animatedWidth
 * from DOT_WIDTH up to ACTIVE_DOT_WIDTH and cross-fades two colors, and onDraw uses these values
 * to grow the new dot while the previous one shrinks. onMeasure sizes the view for one wide dot
 * plus pageCount - 1 small dots with gaps.
 */
package com.syvetor.business.view;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syvetor.base.utils.DisplayUtils;

import java.lang.ref.SoftReference;

public class CommonIndicatorView extends View implements ValueAnimator.AnimatorUpdateListener {

    /**
     * The inactive color has partial alpha (0x99) and the active one is opaque; onAnimationUpdate
     * blends between these two endpoints in both directions.
     */
    private static final int INACTIVE_COLOR = 0x99FF4259;
    private static final int ACTIVE_COLOR = 0xFFD43C33;
    private static final int ACTIVE_DOT_WIDTH = DisplayUtils.dpToPx(10.0F);
    private static final int DOT_WIDTH = DisplayUtils.dpToPx(5.0F);
    private static final int DOT_HEIGHT = DisplayUtils.dpToPx(5.0F);
    private static final int ANIM_DURATION = 400;
    private Paint paint;
    private RectF rect;
    private int spacing = DisplayUtils.dpToPx(6.0F);
    /**
     * Starts at -1 so that the first setCurrentPage call, even for position 0, passes the equality
     * check and runs the animation.
     */
    private int currentPosition = -1;
    private int lastPosition;
    private int pageCount;
    private float animatedWidth = ACTIVE_DOT_WIDTH;
    private ValueAnimator animator;
    private ArgbEvaluator argbEvaluator;
    private int activeColor;
    private int inactiveColor;
    private ViewPager viewPager;
    private OnPageChangeListener pageChangeListener;

    public CommonIndicatorView(Context context) {
        this(context, null);
    }

    public CommonIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        rect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        argbEvaluator = new ArgbEvaluator();
    }

    /**
     * Syncs pageCount to the adapter and, when the pager's current item is within range, selects
     * it. A null adapter leaves all state unchanged.
     */
    private void bindAdapter(PagerAdapter adapter) {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        setPageCount(count);
        if (viewPager != null && count > 0) {
            int position = viewPager.getCurrentItem();
            if (position < count) {
                setCurrentPage(position);
            }
        }
    }

    /**
     * 执行位移和颜色渐变动画
     */
    private void runIndicatorAnimation() {
        // The animator is created lazily once and then reused. A running animation is cancelled
        // first, so start always replays from DOT_WIDTH; for example, a quick second swipe
        // restarts the 400 ms grow from 5dp to 10dp.
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(DOT_WIDTH, ACTIVE_DOT_WIDTH);
            animator.addUpdateListener(this);
            animator.setDuration(ANIM_DURATION);
            animator.setInterpolator(new LinearInterpolator());
        }
        if (animator.isRunning()) {
            animator.cancel();
        }
        animator.start();
    }

    /**
     * 取消动画
     */
    public void cancelAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public int getPageCount() {
        return this.pageCount;
    }

    public void setPageCount(int count) {
        pageCount = count;
        // Needed because onMeasure derives the view's width from pageCount.
        requestLayout();
    }

    public void setCurrentPage(int curpage) {
        // Re-selecting the same page is ignored, so lastPosition keeps pointing at the dot that is
        // shrinking in the current animation.
        if (this.currentPosition == curpage) {
            return;
        }
        this.lastPosition = this.currentPosition;
        this.currentPosition = curpage;
        runIndicatorAnimation();
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches the shared listener from the previously bound pager first, so it does not get
        // events from two pagers. A null pager, or one without an adapter, returns after this step
        // and keeps the old viewPager field.
        if (this.viewPager != null && this.pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(this.pageChangeListener);
        }
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        this.viewPager = viewPager;
        // One listener instance is reused across pagers, and it holds this view only through a
        // SoftReference.
        if (pageChangeListener == null) {
            pageChangeListener = new OnPageChangeListener(this);
        }
        viewPager.addOnPageChangeListener(pageChangeListener);
        bindAdapter(adapter);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value runs from DOT_WIDTH to ACTIVE_DOT_WIDTH. At fraction 0.5 with the linear
        // interpolator it is 7.5dp, activeColor is halfway from inactive to active, and
        // inactiveColor is the reverse blend used for the previous dot.
        animatedWidth = (float) animation.getAnimatedValue();
        activeColor = (int) argbEvaluator.evaluate(animation.getAnimatedFraction(), INACTIVE_COLOR, ACTIVE_COLOR);
        inactiveColor = (int) argbEvaluator.evaluate(animation.getAnimatedFraction(), ACTIVE_COLOR, INACTIVE_COLOR);
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A single page draws nothing, although onMeasure still reserves room for one wide dot.
        if (pageCount == 1) {
            return;
        }
        canvas.save();
        // Drawing walks left to right by translating the canvas after each dot, so every rect is
        // set at origin 0,0.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        for (int i = 0; i < pageCount; i++) {
            if (i == currentPosition) {
                if (i != 0) {
                    // Wrap from the first page to the last: the canvas is restored to the view's
                    // own origin and moved right, so the growing dot's right edge sits at the
                    // right padding.
                    if (lastPosition == 0 && currentPosition == pageCount - 1) {
                        canvas.restore();
                        canvas.save();
                        canvas.translate(getWidth() - getPaddingRight() - animatedWidth, 0);
                    } else {
                        // Moving forward, the shrinking previous dot lies to the left, so the
                        // offset keeps the pair's combined width constant; at animatedWidth 5dp it
                        // is 10 + 6 + 5 - 5 = 16dp. Moving backward, only one small dot plus its
                        // gap is skipped.
                        canvas.translate(currentPosition > lastPosition ? ACTIVE_DOT_WIDTH + spacing + DOT_WIDTH - animatedWidth : spacing + DOT_WIDTH, 0);
                    }
                }
                rect.set(0, 0, animatedWidth, DOT_HEIGHT);
                paint.setColor(activeColor);
                canvas.drawRoundRect(rect, DOT_WIDTH / 2, DOT_WIDTH / 2, paint);
                // Dots after the current one start past its animated width.
                canvas.translate(animatedWidth + spacing, 0);
            } else {
                canvas.save();
                // The previous dot shrinks as the current one grows: at animatedWidth 7.5dp it is
                // 10 - 7.5 + 5 = 7.5dp, so the whole row keeps a constant width.
                float dotWidth = i == lastPosition ? ACTIVE_DOT_WIDTH - animatedWidth + DOT_WIDTH : DOT_WIDTH;
                rect.set(0, 0, dotWidth, DOT_HEIGHT);
                paint.setColor(i == lastPosition ? inactiveColor : INACTIVE_COLOR);
                canvas.drawRoundRect(rect, DOT_WIDTH / 2, DOT_WIDTH / 2, paint);
                canvas.restore();
                // There is no advance just before the current dot, because its branch applies its
                // own offset. The modulo also makes the last dot skip the advance when the current
                // page is 0.
                if ((i + 1) % pageCount != currentPosition) {
                    canvas.translate(i % pageCount == lastPosition ? dotWidth + spacing : DOT_WIDTH + spacing, 0);
                }
            }
        }
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width ignores the width spec. For example, 4 pages give 10 + 3 × (5 + 6) = 43dp plus
        // horizontal padding. Only the height is resolved against its spec.
        int desiredWidth = ACTIVE_DOT_WIDTH + (pageCount - 1) * (DOT_WIDTH + spacing) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = DOT_HEIGHT + getPaddingBottom() + getPaddingTop();
        setMeasuredDimension(desiredWidth, resolveSizeAndState(desiredHeight, heightMeasureSpec, 0));
    }

    public static class OnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * A soft reference, so the pager's listener list does not by itself keep the indicator
         * alive. Once the reference is cleared, page selections do nothing.
         */
        private SoftReference<CommonIndicatorView> mIndicatorView;

        OnPageChangeListener(CommonIndicatorView view) {
            mIndicatorView = new SoftReference<>(view);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            CommonIndicatorView commonIndicatorView = mIndicatorView != null ? mIndicatorView.get() : null;
            if (commonIndicatorView != null) {
                commonIndicatorView.setCurrentPage(position);
            }
        }
    }
}
