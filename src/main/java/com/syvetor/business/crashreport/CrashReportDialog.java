/*
 * Shows a two-button screen for a crash whose stack trace comes in as a string extra on the
 * launching intent. The report button gives that text and the application context to a new
 * CrashReporter.ReportTask, starts it, and closes the screen. The cancel button only closes the
 * screen. On creation the screen also cancels the status-bar notification with
 * CrashConstants.NOTIFICATION_ID. Both clicks are passed to the Sensors Data tracker after their
 * own action has run.
 */
package com.syvetor.business.crashreport;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 这个类显示一个Dialog等待用户确认发送崩溃报告。
 */

public class CrashReportDialog extends Activity {
    
    /**
     * Tag用于日志相关的消息。
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * 这将包含其栈跟踪。
     */
    String crashInfo = null;
    
    /**
     * 关闭Dialog。
     */
    private void closeDialog() {
        finish();
    }
    
    /**
     * 发送崩溃报告。
     */
    private void sendReport() {
        try {
            CrashReporter reporter = CrashReporter.getInstance();
            // ReportTask is an inner class, so it is created through the reporter instance, and
            // its crash text and context are set before start().
            CrashReporter.ReportTask task = reporter.new ReportTask();
            task.setCrashInfo(crashInfo);
            // The application context is passed instead of this activity, which finishes right
            // after the task starts.
            task.setContext(getApplicationContext());
            task.start();
        } catch (Exception e) {
            // Any failure while creating or starting the task is only logged, so the screen still
            // closes below.
            Logger.errorThrowable(logTag, "", e);
        }
        // Runs whether or not the task started, so one press always closes the dialog.
        finish();
    }
    
    /**
     * 取消发送到状态栏的通知。
     */
    protected void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        notificationManager.cancel(CrashConstants.NOTIFICATION_ID);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature is called before setContentView because Android rejects window
        // features once content has been set.
        super.onCreate(savedInstanceState);
        
        // 删除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // 设置视图
        setContentView(R.layout.layout_crash);
        
        // 获取崩溃信息
        crashInfo = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without a crash text there is nothing to send, so the screen asks to close.
        if (crashInfo == null) {
            finish();
        }
        
        // 获取按钮
        Button reportButton = findViewById(R.id.sure_report);
        Button cancelButton = findViewById(R.id.cancel_report);
        
        // 设置两个按钮的侦听器
        reportButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The report is started before the click is tracked.
                sendReport();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        
        cancelButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Cancelling only closes the screen and sends no report.
                closeDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        
        // 取消通知
        cancelNotification();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropped on destroy so this instance no longer holds the stack trace text.
        crashInfo = null;
    }
    
    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // crashInfo is not read again from a new intent, so the text from the first intent is the
        // one that gets reported.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
