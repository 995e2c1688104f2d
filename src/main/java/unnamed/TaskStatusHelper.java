/*
 * Drives the progress notifications of downloads, looked up by task id; calls for an id that was
 * never added, or was already removed, do nothing.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadStatus;

// Keeps the download notifications by task id and shows their status and progress
public class TaskStatusHelper {
    private final SparseArray<ProgressNotification> notifications = new SparseArray<>();

    public void add(ProgressNotification notification) {
        // Adding a notification whose id is already held replaces the older one.
        notifications.remove(notification.getId());
        notifications.put(notification.getId(), notification);
    }

    /**
     * Hands back the notification it drops, or null when the id is unknown.
     */
    public ProgressNotification remove(int id) {
        ProgressNotification notification = notifications.get(id);
        if (notification != null) {
            notifications.remove(id);
        }
        return notification;
    }

    public void showIndeterminate(int id, int status) {
        ProgressNotification notification = notifications.get(id);
        if (notification == null) {
            return;
        }
        notification.setNextState(status);
        notification.refresh(false);
    }

    public void showProgress(int id, int soFar, int total) {
        ProgressNotification notification = notifications.get(id);
        if (notification == null) {
            return;
        }
        // Marks the task as in progress, whatever state it was in before, then passes on the
        // counts.
        notification.setNextState(FileDownloadStatus.progress);
        notification.updateProgress(soFar, total);
    }
}
