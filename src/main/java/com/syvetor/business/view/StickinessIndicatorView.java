/*
 * Draws a row of bars, one per ViewPager page, where the selected bar is wider and colored and
 * stretches smoothly into the next bar as the pager scrolls. bindViewPager registers a scroll
 * listener and reads the page count. Each scroll callback stores the current page, the next page
 * and the fractional offset, then requests a redraw. onDraw turns that state into bar rectangles
 * and blended colors, onSizeChanged centers the row, and onMeasure can force the width worked out
 * in bindViewPager. The setters only store values and request no redraw, so call them before
 * binding and layout.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.syvetor.base.utils.DisplayUtils;

public class StickinessIndicatorView extends View {

    //当前页面/滑动到的页面
    private int currentPage;
    private int nextPage;
    //需要包裹的宽度
    private int wrappedWidth;
    //保存不同页面颜色的RGB值
    private int normalRed;
    private int normalGreen;
    private int normalBlue;
    private int selectRed;
    private int selectGreen;
    private int selectBlue;


    //配置项
    private int selectColor = 0xffff4d4d;//滑块颜色
    private int normalColor = 0xffd8d8d8;//背景颜色
    private int indicatorHeight = DisplayUtils.dpToPx(2.0F);//滑块高度
    private int selectWidth = DisplayUtils.dpToPx(10.0F);//滑块宽度
    private int normalWidth = DisplayUtils.dpToPx(2.0F);//背景块宽度
    /**
     * Kept in step by setDotWidths. As the offset goes from 0 to 1, onDraw moves this many pixels
     * from the current bar to the next bar.
     */
    private int widthDiff = selectWidth - normalWidth;//宽度差值
    private int cornerRadius = DisplayUtils.dpToPx(2.0F);//圆角
    private int spacing = DisplayUtils.dpToPx(3.0F);//块体间距

    //页数
    private int pageCount = 0;
    //起始位置
    private int startX = 0;
    private int startY = 0;

    //偏移量
    float positionOffset = 0;
    float scrollPosition = 0;

    private Paint paint;

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Example: position 2 with offset 0.3 gives scrollPosition 2.3, currentPage 2 and
            // nextPage 3. On the last page, nextPage equals pageCount and matches no bar.
            scrollPosition = position + positionOffset;
            currentPage = (int) scrollPosition;
            nextPage = (currentPage + 1);
            StickinessIndicatorView.this.positionOffset = positionOffset;
            invalidate();//每次滑动需要重绘
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    //颜色拆分为RGB分量
    private void extractColorComponents() {
        normalRed = (normalColor & 0xff0000) >> 16;
        normalGreen = (normalColor & 0xff00) >> 8;
        normalBlue = (normalColor & 0xff);
        selectRed = (selectColor & 0xff0000) >> 16;
        selectGreen = (selectColor & 0xff00) >> 8;
        selectBlue = (selectColor & 0xff);
    }

    //颜色配置
    public void setColors(int normalColor, int selectColor) {
        this.normalColor = normalColor;
        this.selectColor = selectColor;
        extractColorComponents();
    }

    //滑块高度
    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
    }

    //宽
    public void setDotWidths(int normalWidth, int selectWidth) {
        this.selectWidth = selectWidth;
        this.normalWidth = normalWidth;
        this.widthDiff = selectWidth - normalWidth;
    }

    //块体间隔
    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    //圆角
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }


    public void bindViewPager(ViewPager viewPager, boolean autoWidth) {
        // Removing the listener first keeps it from being registered twice when the same pager is
        // bound again.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The pager must already have an adapter. The count is read only here, so a later change
        // to the adapter needs another bind.
        pageCount = viewPager.getAdapter().getCount();
        if (autoWidth) {
            // Example: 4 pages with selectWidth 10, normalWidth 2 and spacing 3 give 10 + 3*2 +
            // 3*3 = 25 pixels.
            wrappedWidth = selectWidth + (pageCount - 1) * normalWidth + (pageCount - 1) * spacing;
            requestLayout();
        }
        invalidate();
    }

    public StickinessIndicatorView(Context context) {
        this(context, null);
    }

    public StickinessIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickinessIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        extractColorComponents();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < pageCount; i++) {//一个页面一个矩形
            RectF rect = new RectF();
            // The current bar and the bars before it start after i normal widths plus i spacings.
            // Bars after it start past one selected width, less the part the next bar has grown.
            if (i == 0) {
                rect.left = startX;
            } else if (i > currentPage) {//滑动页面右侧的块体
                rect.left = startX + spacing * i + ((selectWidth - (i == nextPage ? positionOffset * widthDiff : 0)) + normalWidth * (i - 1));
            } else {//滑动页面左侧块体
                rect.left = startX + spacing * i + (normalWidth * i);
            }

            // These right edges make the current bar selectWidth - offset*widthDiff wide and the
            // next bar normalWidth + offset*widthDiff wide, so the row's total width never
            // changes. With widthDiff 8 and offset 0.5, both bars are 6 pixels wide.
            if (i > currentPage) {//滑动页面右侧块体
                rect.right = startX + spacing * i + (selectWidth + normalWidth * i);
            } else if (i < currentPage) {//滑动页面左侧块体添加间隔
                rect.right = startX + spacing * i + (normalWidth * (i + 1));
            } else {//滑动页面
                rect.right = (startX + spacing * i
                        + ((i == currentPage ? selectWidth - positionOffset * widthDiff : normalWidth) + normalWidth * i));
            }

            rect.top = startY;
            rect.bottom = startY + indicatorHeight;

            // As the offset grows, the current bar fades from the selected color toward the normal
            // color and the next bar fades the other way; at offset 0.5 both sit halfway between.
            int redDiff = selectRed - normalRed;
            int greenDiff = selectGreen - normalGreen;
            int blueDiff = selectBlue - normalBlue;
            if (i == currentPage) {//当前页面：设置当前页面的颜色渐变
                paint.setColor(Color.rgb((int) (selectRed - redDiff * positionOffset), (int) (selectGreen - greenDiff * positionOffset), (int) (selectBlue - blueDiff * positionOffset)));

            } else if (i == nextPage) {//滑动到的页面：设置滑动到页面的颜色渐变
                paint.setColor(Color.rgb((int) (normalRed + redDiff * positionOffset), (int) (normalGreen + greenDiff * positionOffset), (int) (normalBlue + blueDiff * positionOffset)));
            } else {//其它页面为正常颜色
                paint.setColor(Color.rgb(normalRed, normalGreen, normalBlue));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            } else {
                canvas.drawRect(rect, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This applies only after bindViewPager was called with autoWidth. The height always comes
        // from the parent's spec size.
        if (wrappedWidth > 0) {
            setMeasuredDimension(wrappedWidth, MeasureSpec.getSize(heightMeasureSpec));
        }
    }
    private int viewWidth;
    private int viewHeight;
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Centers the row using the page count and widths held at this moment. For example, a
        // 100-pixel view holding a 25-pixel row gives startX 37.
        startX = (w - (selectWidth + (pageCount - 1) * normalWidth + (pageCount - 1) * spacing)) / 2;
        startY = (h - indicatorHeight) / 2;
    }
}
