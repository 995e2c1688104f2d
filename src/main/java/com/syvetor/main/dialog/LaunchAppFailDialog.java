package com.syvetor.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.syvetor.main.R;

/**
 * 启动失败（设备激活失败）时的提示，点击重试执行传入的回调
 */
public class LaunchAppFailDialog extends Dialog {

    public LaunchAppFailDialog(Context context, Runnable retry) {
        super(context);
        Button retryButton = new Button(context);
        retryButton.setText(R.string.launch_fail_retry);
        retryButton.setOnClickListener(v -> {
            dismiss();
            retry.run();
        });
        setTitle(R.string.launch_fail_title);
        setContentView(retryButton);
        setCancelable(false);
    }
}
