/*
 * Action bar built on DoubleClickView that looks up its back button, title, menu text and menu
 * container once inflation finishes and exposes them through getters and setters. setTitle and
 * setBackClickListener do nothing while the matching view is null, which holds before
 * onFinishInflate and after clearViews.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.base.view.DoubleClickView;
import com.syvetor.business.R;

public class CommonActionBar extends DoubleClickView {

    private ImageView backButton;
    private TextView titleView;
    private TextView menuText;
    private LinearLayout menuContainer;

    /**
     * Drops the back button's listener and the references to the button and title, so later
     * setTitle and setBackClickListener calls do nothing; the menu views are kept.
     */
    public void clearViews() {
        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }

        titleView = null;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getMenuText() {
        return menuText;
    }

    public LinearLayout getMenuContainer() {
        return menuContainer;
    }

    /**
     * Only swaps the reference; a listener set on the previous button is not moved to the new one.
     */
    public void setBackButton(ImageView backButton) {
        this.backButton = backButton;
    }

    public void setBackClickListener(View.OnClickListener onClickListener) {
        if (backButton != null) {
            backButton.setOnClickListener(onClickListener);
        }
    }

    public CommonActionBar(Context context) {
        super(context);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    protected void onFinishInflate() {
        // Child views exist only after inflation finishes, so the lookups happen here rather than
        // in the constructors; an id absent from the layout leaves its field null.
        super.onFinishInflate();

        backButton = findViewById(R.id.back_button);
        titleView = findViewById(R.id.title);
        menuText = findViewById(R.id.menu_text);
        menuContainer = findViewById(R.id.action_bar_menu_container);

    }
}
