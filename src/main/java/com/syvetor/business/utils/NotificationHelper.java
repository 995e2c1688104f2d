package com.syvetor.business.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Calendar;
import java.util.List;

public class NotificationHelper {

    private static final int NOTIFICATION_ID = 0x1041;
    private static final String NOTIFICATION_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final int SECONDARY_NOTIFICATION_ID = 0x1042;
    private static final String secondaryTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static Handler spareHandler;
    private static Handler dismissHandler;
    private static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static void createChannel(NotificationManager notificationManager){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            return;
        }
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null){
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            //指示灯
            notificationChannel.enableLights(false);
            //设置振动
            notificationChannel.enableVibration(false);
            //显示角标
            notificationChannel.setShowBadge(false);
            //设置声音
            notificationChannel.setSound(null, null);
            notificationChannel.setBypassDnd(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }


    public static ComponentName bringAppToFront(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(200);
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
            if (runningTaskInfo.baseActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(runningTaskInfo.id, 0);
                activityManager.moveTaskToFront(runningTaskInfo.id, 0);
                activityManager.moveTaskToFront(runningTaskInfo.id, 0);
                activityManager.moveTaskToFront(runningTaskInfo.id, 0);
                return runningTaskInfo.baseActivity;
            }
        }
        return null;
    }

    /**
     * 打开app
     */
    public static void launchIntent(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            bringAppToFront(context);
        } else {
            scheduleActivityLaunch(context, intent);
        }

    }

    /**
     * 弹出全屏通知
     */
    public static void showFullScreenNotification(final Context context, Intent intent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ComponentName baseActivity = bringAppToFront(context);
            if (dismissHandler == null) {
                dismissHandler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 0x65) {
                            NotificationManager nm = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            nm.cancel(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), NOTIFICATION_ID);
                        }
                    }
                };
            }
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            boolean success = true;
            PendingIntent pendingIntent = null;
            try {
                PushAutoTrackHelper.hookIntentGetActivity(context, 10102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                pendingIntent = PendingIntent.getActivity(context, 10102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, 10102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                pendingIntent.send();
            } catch (Exception e)
            {

                e.printStackTrace();
                success = false;
            }
            if ( !success)
            {
                scheduleActivityLaunch(context, intent);
            }else if (pendingIntent != null) {

                try {
                    NotificationManager nm = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    createChannel(nm);
                    nm.cancel( NOTIFICATION_TAG, NOTIFICATION_ID);

                    Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                            .setSmallIcon(R.mipmap.business_app_icon)
                            .setFullScreenIntent(pendingIntent, true)
                            .setCustomHeadsUpContentView(new RemoteViews(context.getPackageName(), R.layout.business_loading_dialog_layout))
                            .build();
                    nm.notify(NOTIFICATION_TAG, NOTIFICATION_ID, notification);
                    PushAutoTrackHelper.onNotify(nm, NOTIFICATION_TAG, NOTIFICATION_ID, notification);
                    dismissHandler.removeMessages(0x65);
                    dismissHandler.sendEmptyMessageDelayed(0x65, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (baseActivity != null) {
                String className = baseActivity.getClassName();
                if (!TextUtils.isEmpty(className)) {
                    List<Activity> activityList = ActivityUtils.getActivityList();
                    for (Activity activity : activityList) {
                        if (className.equals(activity.getComponentName().getClassName())) {
                            activity.moveTaskToBack(false);
                            break;
                        }
                    }
                }
            }
        } else {
            scheduleActivityLaunch(context, intent);
        }
    }


    public static void scheduleActivityLaunch(Context context, Intent intent) {
        PushAutoTrackHelper.hookIntentGetActivity(context, 10088, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pi = PendingIntent.getActivity(context, 10088, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pi, context, 10088, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long triggerTime = Calendar.getInstance().getTimeInMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            am.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pi);
        } else {
            am.set(AlarmManager.RTC_WAKEUP, triggerTime, pi);
        }
    }
}
