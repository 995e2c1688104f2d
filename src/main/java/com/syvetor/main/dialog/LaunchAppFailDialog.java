/*
 * Builds the dialog's view in code: a vertical layout with the failure message above a retry
 * button, and no way for the user to cancel it.
 */
package com.syvetor.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.main.R;

/**
 * 启动失败（设备激活失败）时的提示，点击重试执行传入的回调
 */
public class LaunchAppFailDialog extends Dialog {

    public LaunchAppFailDialog(Context context, Runnable retry) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        message.setText(R.string.launch_fail_message);
        Button retryButton = new Button(context);
        retryButton.setText(R.string.launch_fail_retry);
        retryButton.setOnClickListener(v -> {
            // Dismissing first means the dialog is already gone when the retry callback runs.
            dismiss();
            retry.run();
        });
        content.addView(message);
        content.addView(retryButton);
        setContentView(content);
        // Back press and touches outside no longer close it, so the user can leave it only through
        // the retry button.
        setCancelable(false);
    }
}
