/*
 * Shows the more items of an action-bar menu as a dropdown popup with one styled text row per
 * item. The constructor sets the width from a dimension, wraps the height and inflates the row
 * container. setItems clears the rows and rebuilds them from a list. Tapping a row navigates to
 * the item's action URI through ARouter and ignores any failure. dismiss and showAsDropDown print
 * platform exceptions instead of throwing them.
 */
package com.syvetor.business.web.actionbarmenu.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.business.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import unnamed.ActionBarMenuItem;

public class ActionBarMenuWindow extends PopupWindow {

    private final Context context;

    private ViewGroup container;
    private ViewGroup.LayoutParams itemParams;

    public ActionBarMenuWindow(Context context) {
        super(context.getResources().getDimensionPixelOffset(R.dimen.business_pop_setting_width),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        initView();
    }

    private void initView() {
        Resources resources = context.getResources();
        // Every row spans the container width and has the fixed item-height dimension.
        itemParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(R.dimen.business_pop_setting_item_height));

        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.web_view_action_bar_setting_layout, null);
        setContentView(container);
    }

    public void setItems(ArrayList<ActionBarMenuItem> items) {
        // Clearing first means a null list leaves the popup empty.
        container.removeAllViews();
        if (items == null) {
            return;
        }
        if (itemParams == null) {
            return;
        }
        Resources resources = context.getResources();
        for (ActionBarMenuItem item : items) {
            TextView text = new TextView(context);
            // The size is given in raw pixels because getDimension has already converted the
            // dimension to px.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.business_pop_setting_title_text_size));
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setTextColor(resources.getColor(R.color.common_action_title_text_color));
            container.addView(text, itemParams);
            text.setText(item.getName());
            // The listener captures this loop's item, so each row navigates to its own action.
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    try {
                        ARouter.getInstance().build(Uri.parse(item.getAction())).navigation();
                    } catch (Exception ignored) {

                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void dismiss() {
        try {
            // An exception from the platform dismiss is printed rather than thrown.
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        try {
            // An exception from showing the popup is printed, and the popup stays hidden.
            super.showAsDropDown(anchor, xoff, yoff);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
