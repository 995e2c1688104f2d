/*
 * Offers installation through a notification instead of a dialog. createDialog registers a
 * receiver for two decoded actions, then posts a silent notification whose tap and dismiss intents
 * broadcast those actions. The first broadcast unregisters the receiver and calls sendToInstall
 * when the action matches the decoded install action, or sendUserCancel otherwise, then cancels
 * the notification. The receiver reads notificationManager and notificationId, which
 * showNotification sets before the notification can be tapped.
 */
package com.syvetor.business.download.update;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.syvetor.base.utils.AppInfoUtils;
import com.syvetor.business.R;
import com.syvetor.business.utils.DeviceUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.UUID;

import unnamed.UpdateController;

public class NotificationInstallCreator extends UpdateController {
    private static final String channelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String contentAction = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String deleteAction = StringDecoder.decode(new byte[]{}, new byte[]{});

    private NotificationManager notificationManager;

    private RequestInstallReceiver installReceiver;

    private int notificationId;

    /**
     * Request code 100 is shared with the content intent, but the different actions keep the two
     * PendingIntents distinct. FLAG_CANCEL_CURRENT drops any earlier one with the same action, so
     * only the newest stays live.
     */
    private PendingIntent createDeleteIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(deleteAction);
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 100, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 100, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntent;

    }

    private void showNotification(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int smallIconId = DeviceUtils.isCustomRom() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        Notification.Builder builder = new Notification.Builder(context)
                .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                .setContentTitle(AppInfoUtils.getAppName(context,context.getPackageName()))
                .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setSmallIcon(smallIconId)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setVibrate(new long[]{0})
                .setLights(0, 0, 0)
                .setSound(null)
                .setDeleteIntent(createDeleteIntent(context))
                .setContentIntent(createContentIntent(context))
                .setAutoCancel(false);
        // On Android O and later, alerts follow the channel, so sound and vibration are cleared
        // there too. Recreating an existing channel id leaves its importance and sound as first
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(new long[]{});
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(channelId);
        }
        // Writing flags after build discards those the builder computed, so auto-cancel is on here
        // whatever setAutoCancel said.
        Notification notification = builder.build();
        // A TV keeps the notification ongoing
        if (DeviceUtils.getDeviceType() == DeviceUtils.DEVICE_TYPE_TV) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        // The receiver cancels by this id, so the id must be stored before any broadcast can
        // arrive.
        notificationId = Math.abs(UUID.randomUUID().hashCode());
        notificationManager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
    }

    private PendingIntent createContentIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(contentAction);
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 100, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 100, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntent;
    }

    /**
     * Both actions go to one receiver, so a tap and a dismissal share the same handling path.
     */
    private void registerInstallReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(contentAction);
        intentFilter.addAction(deleteAction);
        context.registerReceiver(installReceiver, intentFilter);
    }

    private void unregisterInstallReceiver(Context context) {
        context.unregisterReceiver(installReceiver);
    }

    /**
     * An inner, non-static class, so it can reach the outer send methods and the stored manager
     * and id. The notification is cancelled whichever branch runs.
     */
    public class RequestInstallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            System.out.println(intent);
            unregisterInstallReceiver(context);
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(intent.getAction())) {
                sendToInstall();
            } else {
                sendUserCancel();
            }
            notificationManager.cancel(notificationId);
        }
    }


    @Override
    public Dialog createDialog(Activity activity) {
        // installReceiver is assigned before registering because registerInstallReceiver passes
        // the field. No Dialog is built, so null is returned and the notification takes its role.
        installReceiver = new RequestInstallReceiver();
        registerInstallReceiver(activity);
        showNotification(activity);
        return null;
    }
}
