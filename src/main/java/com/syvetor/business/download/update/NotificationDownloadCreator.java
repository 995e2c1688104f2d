/*
 * Shows download progress as a system notification. createCallback builds one listener per
 * download that posts a silent notification when it is constructed and updates its progress bar
 * one whole percent at a time. On error or completion the listener cancels the notification, and
 * on completion it also asks the prompter held by UpdateConfig to show its prompt on the top
 * activity. NotificationUpdateCreator posts its own notification on the channel described by the
 * static channel info.
 */
package com.syvetor.business.download.update;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.base.utils.AppInfoUtils;
import com.syvetor.business.R;
import com.syvetor.business.utils.DeviceUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

import unnamed.Update;
import unnamed.DownloadNotifier;
import unnamed.UpdateDownloadListener;
import unnamed.NotificationChannelInfo;
import unnamed.UpdateConfig;

public class NotificationDownloadCreator extends DownloadNotifier {

    public static final String downloadTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String downloadKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static NotificationChannelInfo createDownloadTask() {
        return new NotificationChannelInfo(downloadTag, downloadKey);
    }

    @Override
    public UpdateDownloadListener createCallback(Update updateInfo, Activity activity) {
        return new NotificationProgressCallback(activity);
    }

    /**
     * Keeps the builder and id so that later events update the same notification. progress is the
     * last whole percent shown and starts at 0.
     */
    private class NotificationProgressCallback implements UpdateDownloadListener {
        NotificationManager notificationManager;
        Notification.Builder builder;
        int notificationId;

        int progress;

        NotificationProgressCallback(Activity activity) {
            // The decoded service name must resolve to a NotificationManager, or this cast throws.
            notificationManager = (NotificationManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int smallIconId = DeviceUtils.isCustomRom() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
            // A vibration pattern of {0}, zero lights and no sound keep the notification silent on
            // older releases. On Android O and later the channel created below carries these
            // settings instead.
            builder = new Notification.Builder(activity)
                    .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                    .setContentTitle(AppInfoUtils.getAppName(activity, activity.getPackageName()))
                    .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSmallIcon(smallIconId)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[]{0})
                    .setLights(0, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[]{});
                notificationManager.createNotificationChannel(notificationChannel);
                builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Assigning flags replaces every flag the builder set, and this applies only to this
            // first post. Later builds in onProgress and onDownloadStart come straight from the
            // builder.
            Notification notification = builder.build();
            // A TV keeps the notification ongoing
            if (DeviceUtils.getDeviceType() == DeviceUtils.DEVICE_TYPE_TV) {
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }
            // A random id keeps each download's notification separate. The analytics helper is
            // told of each post.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onProgress(long progress, long total) {
            // Example: 512 of 2048 bytes gives 0.25 * 100 = 25. When progress and total are both
            // 0, the NaN casts to 0 and nothing is refreshed.
            int current = (int) ((progress * 1f) / total * 100);
            // Only refresh the notification when the whole percentage grows
            if (this.progress < current) {
                this.progress = current;
                // A max of 100 in determinate mode matches the percentage scale. Because progress
                // starts at 0, the first refresh comes at 1 percent.
                builder.setProgress(100, this.progress, false);
                Notification notification = builder.build();
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }

        }

        @Override
        public void onError(Throwable t) {
            notificationManager.cancel(notificationId);
        }

        @Override
        public void onComplete(File file) {
            notificationManager.cancel(notificationId);
            UpdateConfig.getInstance().getUpdatePrompter().createDialog(ActivityUtils.getTopActivity());
        }

        @Override
        public void onDownloadStart() {
            // Reposts the builder's current state under the same id, replacing the notification
            // the constructor posted.
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }
    }
}
