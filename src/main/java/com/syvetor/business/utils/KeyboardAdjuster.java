package com.syvetor.business.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 适配键盘弹起时根布局被顶起的问题
 */
public class KeyboardAdjuster {
    /**
     * 最外层布局
     */
    private final FrameLayout contentFrame;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private View contentChild;
    private FrameLayout.LayoutParams contentParams;
    private int lastVisibleHeight;

    public static KeyboardAdjuster attach(Activity activity) {
        return new KeyboardAdjuster(activity);
    }

    private KeyboardAdjuster(Activity activity) {
        contentFrame = activity.findViewById(android.R.id.content);
        //getChildAt(0个)就是setContentView()传入的View
        contentChild = contentFrame.getChildAt(0);

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                adjustContentHeight();
            }
        };

        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        contentParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        contentChild.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    private void adjustContentHeight() {
        int visibleHeight = getVisibleHeight();
        if(visibleHeight != lastVisibleHeight){
            int frameHeight = contentFrame.getMeasuredHeight();
            int heightDiffer = frameHeight - visibleHeight;
            if(heightDiffer > frameHeight/4){
                // 键盘显示了，根View高度变小
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                    contentParams.height = frameHeight - heightDiffer + DeviceUtils.getReflectedDimension(contentFrame.getContext());
                } else {
                    contentParams.height = frameHeight - heightDiffer;
                }
            }else{
                // 键盘隐藏了，根View重置高度
                contentParams.height = frameHeight;
            }
            contentChild.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

    public void detach(){
        if (layoutListener != null && contentChild != null){
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }
}
