/*
 * A RelativeLayout that takes every touch event and reports a double click when a second press
 * starts soon enough after the last release and close enough to the last press. onTouchEvent keeps
 * copies of the last down and up events. It clears isClick once the finger moves beyond the touch
 * slop. isDoubleClick then checks those saved values against the new down event. Each release also
 * calls performClick.
 */
package com.syvetor.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * 可检测双击的RelativeLayout
 */
public class DoubleClickView extends RelativeLayout {

    public interface DoubleClickListener {
        void onDoubleClick();
    }

    /**
     * Copies made with MotionEvent.obtain, so the saved values stay fixed after the system reuses
     * the event objects it passed in.
     */
    private MotionEvent lastDownEvent, lastUpEvent;
    /**
     * Becomes false once the current gesture moves past the touch slop. It is checked on the next
     * down, so a drag stops the following tap from counting as a second click.
     */
    private boolean isClick = true;
    private float lastX, lastY;
    /**
     * Squared slops let the distance checks skip the square root.
     */
    private int doubleTapSlopSquare, touchSlopSquare;

    private DoubleClickListener doubleClickListener;
    private static final int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();

    public DoubleClickView(Context context) {
        this(context, null);
    }

    public DoubleClickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleClickView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        int doubleTapSlop = configuration.getScaledDoubleTapSlop();
        int touchSlop = configuration.getScaledTouchSlop();
        doubleTapSlopSquare = doubleTapSlop * doubleTapSlop;
        touchSlopSquare = touchSlop * touchSlop;
    }

    private boolean isDoubleClick(MotionEvent firstDown, MotionEvent firstUp,
                                  MotionEvent secondDown) {
        // isClick still describes the previous gesture here, because onTouchEvent resets it only
        // after it calls this method.
        if (!isClick) return false;

        // The gap runs from the first release to the second press; for example, an up at 1000 ms
        // and a down at 1250 ms give 250 ms, which is accepted if the timeout is at least that.
        long intervalTime = secondDown.getEventTime() - firstUp.getEventTime();
        if (intervalTime > DoubleClickView.doubleTapTimeout) return false;

        int deltaX = (int) firstDown.getX() - (int) secondDown.getX();
        int deltaY = (int) firstDown.getY() - (int) secondDown.getY();
        // Compares whole-pixel offsets between the two presses; offsets of 3 and 4 give 25, which
        // passes only if the double-tap slop is greater than 5.
        return (deltaX * deltaX + deltaY * deltaY < doubleTapSlopSquare);
    }

    public void setDoubleClickListener(DoubleClickListener doubleClickLisnter) {
        this.doubleClickListener = doubleClickLisnter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int maskAction = (event.getAction() & MotionEvent.ACTION_MASK);

        final boolean isPointerUp = (maskAction == MotionEvent.ACTION_POINTER_UP);
        // While a pointer is lifting, its position is left out of the average, so the focus
        // reflects only the fingers that stay down.
        final int skipIndex = isPointerUp ? event.getActionIndex() : -1;
        int count = event.getPointerCount();

        // Compute the focus for all down pointers.
        float sumX = 0;
        float sumY = 0;
        for (int i = 0; i < count; i++) {
            if (skipIndex == i) continue;
            sumX += event.getX(i);
            sumY += event.getY(i);
        }
        int div = isPointerUp ? (count - 1) : count;
        float focusX = sumX / div;
        float focusY = sumY / div;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = focusX;
                lastY = focusY;

                // Both saved events exist only after a full press and release, so the very first
                // down can never fire the listener.
                if (lastUpEvent != null && lastDownEvent != null) {
                    if (isDoubleClick(lastDownEvent, lastUpEvent, event)) {
                        if (doubleClickListener != null) {
                            doubleClickListener.onDoubleClick();
                        }
                    }
                }
                // 记录下当前的Down事件
                lastDownEvent = MotionEvent.obtain(event); // 记录下当前按下的event
                isClick = true;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                lastX = focusX;
                lastY = focusY;
                break;

            case MotionEvent.ACTION_MOVE:
                // 判断用户是否移动
                int deltaX = (int) (focusX - lastX);
                int deltaY = (int) (focusY - lastY);
                int distance = (deltaX * deltaX) + (deltaY * deltaY);

                // Movement is measured from the focus recorded at the last down, so small jitter
                // under the touch slop still counts as a click.
                if (distance > touchSlopSquare) {
                    isClick = false;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                lastX = focusX;
                lastY = focusY;
                break;

            case MotionEvent.ACTION_UP:
                // 记录下当前的Up事件
                lastUpEvent = MotionEvent.obtain(event);

                performClick();

                break;
        }
        // Returning true for every event keeps this view receiving the rest of each gesture.
        return true;
    }

}
