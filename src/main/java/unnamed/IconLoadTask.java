/*
 * Starts a Glide bitmap load of a remote icon for a custom notification and leaves the rest to
 * IconLoadListener. The fields carry what that listener needs once the load ends: the manager, id
 * and built notification to post, and the RemoteViews with the image view id to fill.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;

class IconLoadTask implements Runnable {

    final NotificationHelper owner;
    final Context context;
    final String iconUrl;
    final NotificationManager notificationManager;
    final int id;
    final Notification notification;
    final RemoteViews remoteViews;
    final int imgId;

    IconLoadTask(NotificationHelper owner, Context context, String iconUrl, NotificationManager 
    notificationManager, int id, Notification notification, RemoteViews remoteViews, int imgId) {
        this.owner = owner;
        this.context = context;
        this.iconUrl = iconUrl;
        this.notificationManager = notificationManager;
        this.id = id;
        this.notification = notification;
        this.remoteViews = remoteViews;
        this.imgId = imgId;
    }

    @Override
    public void run() {
        // The application context ties the request to the application rather than a short-lived
        // component; submit() starts the load with no view target, and the listener then posts the
        // notification.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(iconUrl)
                .listener(new IconLoadListener(IconLoadTask.this))
                .submit();
    }
}
