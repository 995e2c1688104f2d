/*
 * Asks the user whether to download an update through a notification instead of a dialog.
 * createDialog registers a receiver for two decoded actions and posts a notification on the
 * channel described by NotificationDownloadCreator. Tapping or dismissing that notification
 * broadcasts one of those actions. The first broadcast unregisters the receiver and calls
 * sendDownloadRequest when the action matches the decoded download action, or sendUserCancel
 * otherwise, then cancels the notification by its stored id.
 */
package com.syvetor.business.download.update;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.app.NotificationCompat;

import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.UUID;

import unnamed.NotificationChannelInfo;
import unnamed.NotificationHelper;
import unnamed.Update;
import unnamed.UpdateDialogBase;

public class NotificationUpdateCreator extends UpdateDialogBase {
    private static final String contentAction = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String deleteAction = StringDecoder.decode(new byte[]{}, new byte[]{});

    NotificationManager notificationManager;

    private RequestUpdateReceiver updateReceiver;

    int notificationId;

    private Update updateEntity;

    /**
     * Shares request code 100 with the content intent, but the actions differ, so the two stay
     * separate PendingIntents. FLAG_CANCEL_CURRENT replaces an older one with the same action.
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
        // The channel is created or updated before building, because the builder takes its id and
        // Android O and later drop posts to a channel that does not exist.
        NotificationChannelInfo channel = NotificationDownloadCreator.createDownloadTask();
        NotificationHelper.getInstance(context).createOrUpdateChannel(channel, false, false);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel.channelId);
        // Auto-cancel comes from the builder and is kept, since no flags are rewritten after
        // build, unlike in the other notification creators.
        builder.setAutoCancel(true)
                .setSmallIcon(com.syvetor.business.R.mipmap.business_app_icon)
                .setContentTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDeleteIntent(createDeleteIntent(context))
                .setContentIntent(createContentIntent(context))
        ;
        Notification notification = builder.build();

        // The receiver cancels by this id, so it is set before any tap can broadcast.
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
     * Both actions route to one receiver, so a tap and a dismissal share one handling path.
     */
    private void registerUpdateReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(contentAction);
        intentFilter.addAction(deleteAction);
        context.registerReceiver(updateReceiver, intentFilter);
    }

    private void unregisterUpdateReceiver(Context context) {
        context.unregisterReceiver(updateReceiver);
    }

    /**
     * An inner, non-static class, so it can call the outer send methods and reach the stored
     * manager and id.
     */
    public class RequestUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            System.out.println(intent);
            unregisterUpdateReceiver(context);
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(intent.getAction())) {
                sendDownloadRequest();
            } else {
                sendUserCancel();
            }
            notificationManager.cancel(notificationId);
        }
    }


    @Override
    public Dialog createDialog(Activity activity) {
        // updateReceiver must be assigned before registering, since registerUpdateReceiver passes
        // the field. No Dialog is built, so null is returned.
        updateReceiver = new RequestUpdateReceiver();
        registerUpdateReceiver(activity);
        showNotification(activity);
        this.updateEntity = updateEntity;
        return null;
    }

}
