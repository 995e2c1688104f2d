/*
 * Holds the application context and the callback interfaces used by the download engine, plus
 * three pre-start checks. Each check returns true after posting a message snapshot into
 * MessageSnapshotFlow: a path conflict, a reusable old file or an already-running warning. A true
 * result tells the caller the task should not start; false means no message was sent.
 * setAppContext must run before getAppContext returns a non-null value.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;
import java.io.IOException;

public class FileDownloadHelper {

    /**
     * Lint suppression is needed because storing a Context in a static field is flagged.
     */
    @SuppressLint({"StaticFieldLeak"})
    private static Context appContext;

    public interface ConnectionCreator {
        DownloadConnection create(String str) throws IOException;
    }

    public interface DatabaseProvider {
        com.liulishuo.filedownloader.database.FileDownloadDatabase getDatabase();
    }

    public interface FileStreamCreator {
        DownloadOutput createOutput(File file) throws IOException;

        boolean isSupported();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public interface ConflictResolver {
        int findIdByUrl(String str, String str2, boolean z);

        int resolveConflict(int i, String str, String str2, boolean z);
    }

    /**
     * Skips the check when task or passedPath is null. Otherwise it asks the monitor for another
     * running task, excluding id, that shares the temp path. Any non-zero result is reported as a
     * PathConflictException carrying that value, the path and the task.
     */
    public static boolean checkPathConflict(int id, long total, String passedPath, String task, com.liulishuo.filedownloader.IThreadPoolMonitor setting) {
        int status;
        if (task != null && passedPath != null && (status = setting.findRunningTaskIdBySameTempPath(passedPath, id)) != 0) {
            com.liulishuo.filedownloader.message.MessageSnapshotFlow.getImpl()
                    .inflow(com.liulishuo.filedownloader.message.MessageSnapshotTaker.catchException(id, total, new PathConflictException(status, passedPath, task)));
            return true;
        }
        return false;
    }

    public interface DownloadIdResolver {
        int resolveId(int i, String str, String str2, long j);
    }

    /**
     * skipConflictCheck returns false before touching the file system. An existing target file is
     * reported as reusable, with forceReDownload passed along. A null path or a missing file
     * returns false.
     */
    public static boolean checkExistingFile(int id, String targetFilePath, boolean skipConflictCheck, boolean forceReDownload) {
        if (skipConflictCheck) {
            return false;
        }
        if (targetFilePath != null) {
            File targetExistFile = new File(targetFilePath);
            if (targetExistFile.exists()) {
                com.liulishuo.filedownloader.message.MessageSnapshotFlow.getImpl()
                        .inflow(com.liulishuo.filedownloader.message.MessageSnapshotTaker.catchCanReusedOldFile(id, targetExistFile, forceReDownload));
                return true;
            }
        }
        return false;
    }

    /**
     * When the monitor says the model is already downloading, posts a warn snapshot carrying the
     * model's current soFar and total.
     */
    public static boolean checkAlreadyDownloaded(int id, FileDownloadModel model, com.liulishuo.filedownloader.IThreadPoolMonitor setting, boolean isContinue) {
        if (setting.isDownloading(model)) {
            com.liulishuo.filedownloader.message.MessageSnapshotFlow.getImpl()
                    .inflow(com.liulishuo.filedownloader.message.MessageSnapshotTaker.catchWarn(id, model.getSoFar(), model.getTotal(), isContinue));
            return true;
        }
        return false;
    }
}
