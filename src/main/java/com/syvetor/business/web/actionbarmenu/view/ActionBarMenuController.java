/*
 * Builds an action bar from a JSON config string, with one icon per configured item and an
 * optional more icon that opens an ActionBarMenuWindow. A tap on an item parses its action as a
 * URI and navigates through ARouter, ignoring any failure. The popup is created on the first bind
 * that has more items and is reused after that.
 */
package com.syvetor.business.web.actionbarmenu.view;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.syvetor.base.utils.DisplayUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import unnamed.ActionBarMenuConfig;
import unnamed.ActionBarMoreConfig;
import unnamed.ActionBarMenuItem;

public class ActionBarMenuController {

    private final Context context;
    private final LinearLayout.LayoutParams itemParams;
    private ActionBarMenuWindow menuWindow;

    public ActionBarMenuController(Context context) {
        this.context = context;
        itemParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every icon shares these params: wrapped size, a 10 dp right margin and vertical
        // centering.
        itemParams.rightMargin = DisplayUtils.dpToPx(10.0F);
        itemParams.gravity = Gravity.CENTER_VERTICAL;
    }

    public void bindMenu(LinearLayout menuContainView,
                         String menuParams) {
        if (menuContainView == null) {
            return;
        }
        // The bar is cleared before the null checks, so a null config leaves it empty.
        menuContainView.removeAllViews();
        if (menuParams == null) {
            return;
        }
        if (itemParams == null) {
            return;
        }
        // Malformed JSON makes parseObject throw out of this method after the bar has been
        // cleared.
        ActionBarMenuConfig menuConfig = JSON.parseObject(menuParams, ActionBarMenuConfig.class);
        for (ActionBarMenuItem item : menuConfig.getItems()) {
            ImageView itemIcon = new ImageView(context);
            menuContainView.addView(itemIcon, itemParams);
            itemIcon.setOnClickListener(new View.OnClickListener() {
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
            // Each icon is loaded from its item's icon URL after its click handler is set.
            Glide.with(context).load(item.getIcon()).into(itemIcon);
        }
        ActionBarMoreConfig moreConfig = menuConfig.getMoreConfig();
        // The more icon is added only when the more config exists and has at least one item.
        // Otherwise only the item icons remain.
        if (moreConfig == null) {
            return;
        }
        if (moreConfig.getItems() == null) {
            return;
        }
        ArrayList<ActionBarMenuItem> items = moreConfig.getItems();
        if (items.isEmpty()) {
            return;
        }
        ImageView moreIcon = new ImageView(context);
        menuContainView.addView(moreIcon, itemParams);
        // The popup is built once. Each bind replaces its items with this config's more items.
        if (menuWindow == null) {
            menuWindow = new ActionBarMenuWindow(context);
        }
        menuWindow.setItems(items);
        moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // For a 300 px popup and a 100 px icon, xoff is -300 + 80 = -220, so the popup's
                // right edge sits 80 px into the icon.
                menuWindow.showAsDropDown(moreIcon, -menuWindow.getWidth() + (int) (moreIcon.getWidth() * 0.8f), 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        Glide.with(context).load(moreConfig.getIcon()).into(moreIcon);
    }
}
