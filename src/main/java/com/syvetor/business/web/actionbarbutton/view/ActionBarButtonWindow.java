/*
 * Shows a list of action-bar buttons as a dropdown popup with one text row per button, and reports
 * taps by list index to an OnButtonClickListener. The constructor sets the popup width from a
 * dimension, wraps the height and inflates the row container. populate then replaces every row. A
 * tapped row clears its red point, notifies the listener if one is still set, and dismisses the
 * popup. dismiss and showAsDropDown print any exception from the platform call instead of throwing
 * it.
 */
package com.syvetor.business.web.actionbarbutton.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvetor.business.R;
import com.syvetor.business.web.actionbarbutton.data.ActionBarButtonBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ActionBarButtonWindow extends PopupWindow {

    private final Context context;

    private ViewGroup container;
    private ViewGroup.LayoutParams itemParams;
    private List<ActionBarButtonBean> datas;
    private OnButtonClickListener listener;

    public ActionBarButtonWindow(Context context) {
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
        // Every row gets the full container width and a fixed height from the item-height
        // dimension.
        itemParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(R.dimen.business_pop_setting_item_height));

        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.web_view_action_bar_setting_layout, null);
        setContentView(container);
    }

    public void clearListener() {
        listener = null;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void populate(List<ActionBarButtonBean> buttons, OnButtonClickListener listener) {
        // Old rows are removed even when the new list is null. In that case the popup is left
        // empty, and datas and listener keep their previous values.
        container.removeAllViews();
        if (buttons == null) {
            return;
        }
        if (itemParams == null) {
            return;
        }
        this.datas = buttons;
        this.listener = listener;
        LayoutInflater inflater = LayoutInflater.from(context);
        int index = 0;
        for (ActionBarButtonBean button : buttons) {

            RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.webview_action_bar_button_more_item, null);
            container.addView(item, itemParams);
            ((TextView)item.findViewById(R.id.text)).setText(button.getSrc());

            // The first row's line view is hidden, and later rows keep theirs.
            if (index == 0) {
                item.findViewById(R.id.line).setVisibility(View.INVISIBLE);
            }

            if (button.hasRedPoint()) {
                item.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
            }

            // The tag indexes datas, which is the same list the listener's owner holds.
            item.setTag(index);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Any exception from the lookup, the listener or dismiss is swallowed, and the
                    // click is still tracked.
                    try {
                        int index = (int) v.getTag();
                        ActionBarButtonBean button = datas.get(index);
                        // The badge is cleared before the listener runs, so the controller sees
                        // the updated state.
                        if (button.hasRedPoint()) {
                            button.clearRedPoint();
                            v.findViewById(R.id.redpoint).setVisibility(View.INVISIBLE);
                        }
                        if (ActionBarButtonWindow.this.listener != null) {
                            ActionBarButtonWindow.this.listener.onButtonClick(index);
                        }
                        ActionBarButtonWindow.this.dismiss();
                    } catch (Exception ignored) { }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            index = index + 1;
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        try {
            super.showAsDropDown(anchor, xoff, yoff);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
