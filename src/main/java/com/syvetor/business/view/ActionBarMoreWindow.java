/*
 * Shows a 160dp-wide drop-down menu with refresh, open-in-browser and share items. Each item
 * forwards its click to the MoreActionListener given to setListener and then reports the click to
 * the analytics auto-track helper. The share item can be hidden, and the show and dismiss
 * overrides swallow any exception thrown by the underlying PopupWindow.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.syvetor.base.utils.DisplayUtils;
import com.syvetor.business.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActionBarMoreWindow extends PopupWindow {

    private ViewGroup contentView;
    private MoreActionListener listener;
    private View shareView;

    public interface MoreActionListener {
        void onOpenBrowser();
        void onRefresh();
        void onShare();
    }
    public ActionBarMoreWindow(Context context) {
        super(DisplayUtils.dpToPx(160.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup receive key input while it is shown.
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent because the PopupWindow holds the content view directly; the
        // three item lookups below expect these ids inside this layout.
        contentView = (ViewGroup) inflater.inflate(R.layout.bussiness_pop_setting_layout, null);
        setContentView(contentView);

        View refreshView = contentView.findViewById(R.id.business_pop_setting_item_refresh);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // With no listener set the click is still tracked, and none of the item handlers
                // dismiss the window, so closing it is up to the listener or caller.
                if (listener != null) {
                    listener.onRefresh();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        View openBrowserView = contentView.findViewById(R.id.business_pop_setting_item_open_browser);
        openBrowserView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (listener != null) {
                    listener.onOpenBrowser();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        shareView = contentView.findViewById(R.id.business_pop_setting_item_open_share);
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (listener != null) {
                    listener.onShare();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Has the same body as removeShareView; both pass shareView to ViewUtils.hide.
     */
    public void hideShareView(){
        ViewUtils.hide(shareView);
    }

    public void setListener(MoreActionListener btnClickListener) {
        this.listener = btnClickListener;
    }

    @Override
    public void dismiss() {
        // Any exception from the platform dismiss is printed and swallowed, so callers never see
        // it fail.
        try {
            super.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void removeShareView() {
        ViewUtils.hide(shareView);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        try {
            // Same treatment as dismiss: a failure to show is printed and not rethrown.
            super.showAsDropDown(anchor, xoff, yoff);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
