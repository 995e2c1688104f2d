/*
 * Changes a TextView's Paint in place for fake bold, stroke width and strikethrough. The stroke
 * presets pass 1, 2, 3 or 4 to setStrokeWidth, which clamps negative widths to 0 and switches the
 * paint to FILL_AND_STROKE.
 */
package com.syvetor.base.utils;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * 设置TextView粗细、描边和删除线的工具。
 */
public class TextPaintUtils {

    /**
     * 清除TextView设置的描边。
     */
    public static void clearStroke(TextView tv){
        tv.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tv.getPaint().setStrokeWidth(0);
    }

    public static void disableBold(TextView tv){
        tv.getPaint().setFakeBoldText(false);
    }

    public static void enableBold(TextView tv){
        tv.getPaint().setFakeBoldText(true);
    }

    /**
     * 设置TextView描边宽度，小于0时按0处理。
     */
    public static void setStrokeWidth(TextView tv, int width){
        if(width < 0) {
            width = 0;
        }
        tv.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tv.getPaint().setStrokeWidth(width);
    }

    /**
     * 直接用setStrokeWidth设置一个宽描边。
     */
    public static void setThickStroke(TextView tv){
        setStrokeWidth(tv, 4);
    }

    public static void setMediumStroke(TextView tv){
        setStrokeWidth(tv, 2);
    }

    public static void setThinStroke(TextView tv){
        setStrokeWidth(tv, 1);
    }

    /**
     * Width 3 falls between the medium (2) and thick (4) presets; this method does not change the
     * fake bold setting.
     */
    public static void setBoldStroke(TextView tv){
        setStrokeWidth(tv, 3);
    }


    /**
     * 设置删除线并开启抗锯齿。
     */
    public static void setStrikeThrough(TextView tv){
        // setFlags replaces all existing paint flags with just these two, so it also clears a fake
        // bold set earlier by enableBold.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

}
