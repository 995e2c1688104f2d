/*
 * Renders an ActionBarButtonList into a container layout and runs a button's script in the bound
 * web view when it is tapped. bindButtons stores the list, web view and container, clears the
 * container, and then either inflates one view per button or a single more button that opens an
 * ActionBarButtonWindow listing them all. Both paths reach onButtonClick with the button's list
 * index, and for the popup this controller is the window's OnButtonClickListener. After release,
 * onButtonClick does nothing until bindButtons is called again.
 */
package com.syvetor.business.web.actionbarbutton.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvetor.business.R;
import com.syvetor.business.view.BaseWebView;
import com.syvetor.business.web.actionbarbutton.data.ActionBarButtonBean;
import com.syvetor.business.web.actionbarbutton.data.ActionBarButtonList;
import com.syvetor.business.web.WebViewHelper;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActionBarButtonController implements OnButtonClickListener {

    public Context context;
    public ActionBarButtonList buttonList;
    private BaseWebView webView;
    /**
     * Used only in more mode, and replaced by each more-mode bind.
     */
    private ActionBarButtonWindow moreWindow;
    private LinearLayout menuContainer;

    public ActionBarButtonController(Context context) {
        this.context = context;
    }

    /**
     * Clearing the old window's listener stops a popup still on screen from calling back into this
     * controller.
     */
    public void release() {
        webView = null;
        menuContainer = null;
        if (moreWindow != null) {
            moreWindow.clearListener();
            moreWindow = null;
        }
    }

    public void bindButtons(ActionBarButtonList list, LinearLayout menuContainView, BaseWebView dWebView) {
        buttonList = list;
        webView = dWebView;
        menuContainer = menuContainView;
        // Removing the old views first keeps repeated binds from stacking buttons.
        menuContainView.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (!list.isMoreType()) {
            int index = 0;
            for (ActionBarButtonBean buttonBean: list.getButtons()) {
                // Inflated without a parent and then added, so the container supplies the layout
                // params.
                RelativeLayout button = (RelativeLayout) inflater.inflate(R.layout.webview_action_bar_button, null);
                menuContainView.addView(button);
                // TYPE_IMG loads src into the icon. TYPE_TEXT shows src as the label. Any other
                // type, such as 2, shows the icon from src and text in the second label.
                if (buttonBean.getType() == ActionBarButtonBean.TYPE_IMG) {
                    Glide.with(button.getContext()).load(buttonBean.getSrc()).into((ImageView) button.findViewById(R.id.icon));
                    button.findViewById(R.id.icon).setVisibility(View.VISIBLE);
                } else if (buttonBean.getType() == ActionBarButtonBean.TYPE_TEXT) {
                    ((TextView)button.findViewById(R.id.text)).setText(buttonBean.getSrc());
                    button.findViewById(R.id.text).setVisibility(View.VISIBLE);
                } else {
                    Glide.with(button.getContext()).load(buttonBean.getSrc()).into((ImageView) button.findViewById(R.id.icon));
                    button.findViewById(R.id.icon).setVisibility(View.VISIBLE);

                    ((TextView)button.findViewById(R.id.text2)).setText(buttonBean.getText());
                    button.findViewById(R.id.text2).setVisibility(View.VISIBLE);

                }
                if (buttonBean.hasRedPoint()) {
                    button.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
                }
                // The tag is the button's position in list.getButtons(), counted from 0 in
                // iteration order, so a click maps back to its bean.
                button.setTag(index);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        int index = (int)v.getTag();
                        onButtonClick(index);
                        // After the script runs, the badge is cleared on the bean and the red
                        // point is hidden on this view for the rest of this bind.
                        ActionBarButtonBean buttonBean = buttonList.getButtons().get(index);
                        if (buttonBean.hasRedPoint()) {
                            buttonBean.clearRedPoint();
                            v.findViewById(R.id.redpoint).setVisibility(View.INVISIBLE);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                index = index + 1;
            }
        } else {
            RelativeLayout moreBtn = (RelativeLayout) inflater.inflate(R.layout.webview_action_bar_button_more, null);
            menuContainView.addView(moreBtn);
            // The more button shows a red point when any listed button has badge 1.
            if (list.hasRedpoint()) {
                moreBtn.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
            }
            // The popup is rebuilt on each bind so its rows match the list now bound.
            if (moreWindow != null) {
                moreWindow.clearListener();
            }
            moreWindow = new ActionBarButtonWindow(context);
            moreWindow.populate(list.getButtons(), this);
            moreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (moreWindow != null) {
                        // Shifts the popup left by its own width, then right by 30% of the button
                        // width. For a 300 px popup and a 100 px button, xoff is -300 + 30 = -270,
                        // so the popup's right edge sits 30 px into the button.
                        moreWindow.showAsDropDown(moreBtn, - moreWindow.getWidth() + (int) (moreBtn.getWidth() * 0.3f), 0);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void onButtonClick(int index) {
        // Nothing runs once release has cleared the web view.
        if (webView != null && buttonList.getButtons().get(index) != null) {
            ActionBarButtonBean buttonBean = buttonList.getButtons().get(index);
            // The script sent is a decoded prefix followed by the bean's javascript string.
            String javascriptString = StringDecoder.decode(new byte[] {-107, 5, -119, 5, -116, 7, -115, 13, -113, 16, -59}, new byte[] {-1, 100}) + buttonBean.getJavascript();
            WebViewHelper.evaluateJs(webView, javascriptString);
            // Hide the "more" button's red point once no item has one left
            if (buttonList.isMoreType() && !buttonList.hasRedpoint()) {
                // In more mode the container's only child, at index 0, is the more button. The
                // window clears the bean's badge before calling here, so hasRedpoint already
                // reflects this tap.
                menuContainer.getChildAt(0).findViewById(R.id.redpoint).setVisibility(View.INVISIBLE);
            }
        }
    }
}
