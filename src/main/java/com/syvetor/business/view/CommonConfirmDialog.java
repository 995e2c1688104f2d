/*
 * Confirmation dialog with a title, a subtitle and two buttons, whose texts are set on the object
 * before it is shown. onCreate sizes the window to a fixed width from resources, then bindViews
 * applies the stored strings and hides the title or any button whose text is null. Button clicks
 * are passed to the ConfirmListener and then reported to SensorsDataAutoTrackHelper.
 */
package com.syvetor.business.view;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syvetor.business.R;
import com.syvetor.business.dialog.InflatedDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommonConfirmDialog extends InflatedDialog implements View.OnClickListener {

    private String titleText;
    private String subTitleText;
    private String positiveText;
    private String negativeText;
    private ConfirmListener listener;

    public CommonConfirmDialog(Activity activity) {
        super(activity, R.layout.business_common_confirm_dialog_layout);
    }

    /**
     * Runs only from onCreate, so the setters affect the dialog only when they are called before
     * it is first created.
     */
    private void bindViews() {
        final TextView title = findViewById(R.id.business_common_confirm_title);
        final TextView subTitle = findViewById(R.id.business_common_confirm_subTitle);
        final TextView positiveButton = findViewById(R.id.business_common_confirm_dialog_btn_a);
        final TextView negativeButton = findViewById(R.id.business_common_confirm_dialog_btn_b);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        if (titleText != null) {
            title.setText(titleText);
        } else {
            ViewUtils.hide(title);
        }

        // A null subtitle clears the text rather than hiding the view, unlike the title and the
        // buttons.
        subTitle.setText(subTitleText != null ? subTitleText : "");

        if (positiveText != null) {
            positiveButton.setText(positiveText);
        } else {
            ViewUtils.hide(positiveButton);
        }

        if (negativeText != null) {
            negativeButton.setText(negativeText);
        } else {
            ViewUtils.hide(negativeButton);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        Resources resources = getContext().getResources();
        // Width comes from a dimension resource and height wraps the content; the changed
        // attributes take effect through setAttributes.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = resources.getDimensionPixelOffset(R.dimen.business_common_confirm_dialog_width);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        bindViews();
    }

    public void setPositiveText(String text) {
        positiveText = text;
    }

    public void setNegativeText(String text) {
        negativeText = text;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setSubTitleText(String text) {
        this.subTitleText = text;
    }

    public void setTitleText(String text) {
        this.titleText = text;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // btn_a maps to onPositiveClick and btn_b to onNegativeClick; without a listener the click
        // only gets tracked. Nothing here dismisses the dialog.
        int id = v.getId();
        if (id == R.id.business_common_confirm_dialog_btn_a) {
            if (listener != null) {
                listener.onPositiveClick();
            }
        } else if (id == R.id.business_common_confirm_dialog_btn_b) {
            if (listener != null) {
                listener.onNegativeClick();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface ConfirmListener {
        void onPositiveClick();
        void onNegativeClick();
    }
}
