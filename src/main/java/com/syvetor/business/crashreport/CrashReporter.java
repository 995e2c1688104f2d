/*
 * A singleton installed as the default uncaught-exception handler. On a crash it either posts the
 * stack trace to reportUri from a ReportTask thread, or, in NOTIFICATION mode, posts a
 * notification that opens CrashReportDialog with the trace. The setters configure it beforehand,
 * and enable swaps it in while saving the prior handler, which uncaughtException calls after
 * reporting. ReportTask is an inner class, so it reads reportUri from the reporter when it runs.
 */
package com.syvetor.business.crashreport;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.syvetor.vipgift.StringDecoder;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 未捕获异常的报告：按交互模式直接把堆栈发到报告地址，或先发通知由 CrashReportDialog 确认后发送
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CRASH_INFO_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CRASH_INFO_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final CrashReporter instance = new CrashReporter();

    private Uri reportUri;
    /**
     * Defaults to SILENT, so without setInteractionMode crashes are posted directly.
     */
    private ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;
    /**
     * Holds resource ids under CrashReportSettings keys for the notification's icon, ticker, title
     * and text; a missing key reads as 0.
     */
    private Bundle notificationResources = new Bundle();
    private Context context;
    private Thread.UncaughtExceptionHandler previousHandler;
    private boolean enabled;

    public static CrashReporter getInstance() {
        return instance;
    }

    public void setReportUri(Uri reportUri) {
        this.reportUri = reportUri;
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    public void setNotificationResources(Bundle notificationResources) {
        this.notificationResources = notificationResources;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public synchronized void enable() {
        // The flag makes repeat calls while enabled into no-ops, so previousHandler is never
        // overwritten with this handler itself.
        if (!enabled) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
            enabled = true;
        }
    }

    public synchronized void disable() {
        if (enabled) {
            // Restores the handler captured by enable, replacing any handler that other code
            // installed in between.
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
            enabled = false;
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        String crashInfo = Logger.getStackTraceString(ex);
        if (interactionMode == ReportingInteractionMode.NOTIFICATION) {
            notifyCrash(crashInfo);
        } else {
            ReportTask task = new ReportTask();
            task.setCrashInfo(crashInfo);
            task.setContext(context);
            task.start();
            try {
                // The crashing thread waits at most 5000 ms for the post, which bounds the delay
                // before the previous handler runs; an interrupt ends the wait early.
                task.join(5000);
            } catch (InterruptedException ignored) {
            }
        }
        // Passing the crash on keeps the platform's normal handling, such as ending the process,
        // after reporting.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }

    private void notifyCrash(String crashInfo) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from Android O on; this channel reuses the title string as
        // its user-visible name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(notificationResources.getInt(CrashReportSettings.notifTitleKey)),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // NEW_TASK is required because context need not be an activity; the trace travels as the
        // CRASH_INFO_EXTRA extra.
        Intent intent = new Intent(context, CrashReportDialog.class)
                .putExtra(CRASH_INFO_EXTRA, crashInfo)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With request code 0 and FLAG_UPDATE_CURRENT, a later crash overwrites the extras of the
        // pending intent, so the dialog shows the latest trace.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(notificationResources.getInt(CrashReportSettings.notifIconKey))
                .setTicker(context.getString(notificationResources.getInt(CrashReportSettings.tickerTextKey)))
                .setContentTitle(context.getString(notificationResources.getInt(CrashReportSettings.notifTitleKey)))
                .setContentText(context.getString(notificationResources.getInt(CrashReportSettings.notifTextKey)))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // The fixed id makes a later crash's notification replace the earlier one.
        manager.notify(CrashConstants.NOTIFICATION_ID, builder.build());
    }

    /**
     * 把崩溃信息发到报告地址
     */
    public class ReportTask extends Thread {
        private String crashInfo;
        private Context taskContext;

        public void setCrashInfo(String crashInfo) {
            this.crashInfo = crashInfo;
        }

        public void setContext(Context context) {
            this.taskContext = context;
        }

        @Override
        public void run() {
            Map<String, String> parameters = new HashMap<>();
            parameters.put(CRASH_INFO_PARAM, crashInfo);
            try {
                // Any failure, including a null reportUri or a malformed URL, is caught and
                // logged, so the reporting thread ends quietly.
                HttpSender.post(parameters, new URL(reportUri.toString()));
            } catch (Exception e) {
                Logger.errorThrowable(logTag, "", e);
            }
        }
    }
}
