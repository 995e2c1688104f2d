/*
 * Error placeholder that switches between a refresh button and a loading indicator and can show
 * two lines of error text. Its child views are looked up in onFinishInflate, so it has to be
 * inflated from a layout containing those ids before any other method is called. Built only
 * through a constructor, it leaves those fields null.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvetor.business.R;

public class CommonErrorView extends FrameLayout {

    private View refreshButton;
    private View loadingView;
    private TextView errorText;
    private TextView errorSmallText;

    public CommonErrorView(Context context) {
        super(context);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void hide() {
        // Stops any animation on the loading view, then makes this view INVISIBLE, so it keeps its
        // layout space.
        loadingView.clearAnimation();
        setVisibility(View.INVISIBLE);
    }

    public void setErrorText(String error, String smallText) {
        // A null or empty string leaves the current text in place rather than clearing it.
        if (!TextUtils.isEmpty(error)) {
            errorText.setText(error);
        }

        if (!TextUtils.isEmpty(smallText)) {
            errorSmallText.setText(smallText);
        }
    }

    public void onReset() {

    }

    public void setRefreshClickListener(OnClickListener onClickListener) {
        refreshButton.setOnClickListener(onClickListener);
    }

    public void showRefreshButton() {
        // Both show methods make the whole view visible along with one of the two children. The
        // other child is made INVISIBLE rather than GONE, so its space stays reserved.
        setVisibility(View.VISIBLE);
        refreshButton.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
    }

    public void showLoading() {
        setVisibility(View.VISIBLE);
        refreshButton.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        refreshButton = findViewById(R.id.btn_refresh);
        loadingView = findViewById(R.id.loading_view);
        errorText = findViewById(R.id.tv_error);
        errorSmallText = findViewById(R.id.tv_error_small);
    }
}
