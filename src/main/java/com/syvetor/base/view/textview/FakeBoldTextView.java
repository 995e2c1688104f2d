/*
 * A text view that hands itself to TextPaintUtils.enableBold in each of its three constructors,
 * right after the superclass constructor, so the styling applies whether the view is created in
 * code or inflated from XML.
 */
package com.syvetor.base.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.base.utils.TextPaintUtils;

public class FakeBoldTextView extends AppCompatTextView {
    public FakeBoldTextView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        TextPaintUtils.enableBold(this);
    }

    public FakeBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FakeBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
