/*
 * Tracks a notification's id, title, tag, progress and a state that subclasses render through
 * applyUpdate. refresh compares state with lastState, records the new state, and passes both to
 * applyUpdate. updateProgress stores byte counts and then refreshes as a progress update.
 */
package unnamed;

import android.app.NotificationManager;

public abstract class ProgressNotification {
    private int id;
    private int lastState = 0;
    private int maxProgress;
    private NotificationManager notificationManager;
    private int progress;
    private int state = 0;
    private String tag;
    private String title;

    public abstract void applyUpdate(boolean stateChanged, int state, boolean isProgress);

    public ProgressNotification(int id, String title, String tag) {
        this.id = id;
        this.title = title;
        this.tag = tag;
    }

    public void cancel() {
        // Cancels by id only; the tag is not passed.
        getNotificationManager().cancel(this.id);
    }

    public String getTag() {
        return this.tag;
    }

    public int getId() {
        return this.id;
    }

    public int getLastState() {
        return this.lastState;
    }

    protected NotificationManager getNotificationManager() {
        if (this.notificationManager == null) {
            // Fetched on first use from the download helper's app context, then cached in the
            // field.
            this.notificationManager = (NotificationManager) FileDownloadHelper.getAppContext().getSystemService("notification");
        }
        return this.notificationManager;
    }

    public int getProgress() {
        return this.progress;
    }

    public int updateLastState() {
        this.lastState = this.state;
        return this.lastState;
    }

    public String getTitle() {
        return this.title;
    }

    public int getMaxProgress() {
        return this.maxProgress;
    }

    public boolean hasStateChanged() {
        return this.lastState != this.state;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void refresh(boolean isProgress) {
        // Java evaluates arguments left to right, so the change flag is read before
        // updateLastState copies state. For example, state 2 with lastState 1 gives
        // applyUpdate(true, 2, ...), and a second refresh gives (false, 2).
        applyUpdate(hasStateChanged(), updateLastState(), isProgress);
    }

    public void updateProgress(int soFarBytes, int totalBytes) {
        this.progress = soFarBytes;
        this.maxProgress = totalBytes;
        refresh(true);
    }

    public void setNextState(int nextState) {
        this.state = nextState;
    }
}
