/*
 * Load-more footer that shows one of three child views: loading, failure with a prompt, or end of
 * list. setState hides all three, then shows the one matching the state. Child views are found in
 * onFinishInflate, so the view must come from a layout before setState is called.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;

public class CommonFooterView extends FrameLayout {

    /**
     * STATE_FAIL and STATE_FAIL_ALT both show the failure view and differ only in the prompt text
     * they set.
     */
    public static final int STATE_FAIL = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_END = 2;
    public static final int STATE_FAIL_ALT = 3;

    private View loadingView;
    private View failView;
    private View endView;
    private TextView failPromptText;

    public CommonFooterView(Context context) {
        super(context);
    }

    public CommonFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFooterBackground(int color) {
        setBackgroundColor(color);
    }

    public void setState(int state) {
        // Because all three are hidden first, a state value other than the four constants leaves
        // every child hidden.
        loadingView.setVisibility(View.GONE);
        failView.setVisibility(View.GONE);
        endView.setVisibility(View.GONE);

        if (state == STATE_FAIL) {
            // The prompt is rewritten on each call, so switching between the two fail states
            // updates the text.
            failPromptText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            failView.setVisibility(View.VISIBLE);
        } else if (state == STATE_LOADING) {
            loadingView.setVisibility(View.VISIBLE);
        } else if (state == STATE_END) {
            endView.setVisibility(View.VISIBLE);
        } else if (state == STATE_FAIL_ALT) {
            failPromptText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            failView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        loadingView = findViewById(R.id.load_more_loading_view);
        failView = findViewById(R.id.load_more_load_fail_view);
        failPromptText = findViewById(R.id.tv_fail_prompt);
        endView = findViewById(R.id.load_more_load_end_view);
    }
}
