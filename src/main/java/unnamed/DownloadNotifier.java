/*
 * Subclasses map an update and an activity to its download listener.
 */
package unnamed;

import android.app.Activity;

/**
 * 下载时的通知：为一次下载创建下载回调
 */
public abstract class DownloadNotifier {
    public abstract UpdateDownloadListener createCallback(Update update, Activity activity);
}
