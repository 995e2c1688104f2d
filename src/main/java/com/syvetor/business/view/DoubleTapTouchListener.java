/*
 * Detects a double tap: each ACTION_DOWN raises a tap counter, and a second down less than
 * doubleClickInterval milliseconds after the first one fires the callback and resets the state. If
 * the second tap is late, it becomes the new first tap, so taps are always judged in pairs.
 */
package com.syvetor.business.view;

import android.view.MotionEvent;
import android.view.View;

public class DoubleTapTouchListener implements View.OnTouchListener {


    public interface DoubleClickCallback{
        void onDoubleClick();
    }

    private int clickCount = 0;
    private long firstClickTime = 0;
    private long secondClickTime = 0;
    private final int doubleClickInterval = 1000;//双击之间的时间间隔
    private DoubleClickCallback callback;

    public DoubleTapTouchListener(DoubleClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()){
            case MotionEvent.ACTION_DOWN:
                clickCount++;
                if (1 == clickCount) {
                    //最后一次双击的第一击
                    firstClickTime = System.currentTimeMillis();
                } else if (2 == clickCount) {
                    //最后一次双击的第二击
                    secondClickTime = System.currentTimeMillis();
                    if (secondClickTime - firstClickTime < doubleClickInterval) {
                        if(callback != null){
                            callback.onDoubleClick();
                        }
                        //复位
                        clickCount = 0;
                        firstClickTime = 0;
                        secondClickTime = 0;
                    } else {//对于第二次时间间隔点击超过1秒的情况，将上次点击时间作为第一次点击时间
                        // Example: taps at 0 ms and 1500 ms fail the check above, so 1500 becomes
                        // the first tap time, and a later tap at 2200 ms fires the callback.
                        firstClickTime = secondClickTime;
                        secondClickTime = 0;
                        clickCount = 1;
                    }
                }
                break;
        }
        // Returning true for every event means this listener consumes all touches, so the view's
        // own click handling never sees them.
        return true;
    }
}
