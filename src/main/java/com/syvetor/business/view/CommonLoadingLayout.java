/*
 * FrameLayout container whose behavior is limited to show and hide, which switch its visibility
 * between VISIBLE and GONE. onFinishInflate calls an empty onViewReady hook.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommonLoadingLayout extends FrameLayout {

    public CommonLoadingLayout(@NonNull Context context) {
        this(context, null);
    }

    public CommonLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void onViewReady() {

    }

    public void hide() {
        // Uses GONE rather than INVISIBLE, so the layout also gives up its space in the parent.
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        onViewReady();
    }
}
