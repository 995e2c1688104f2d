/*
 * Base for update dialogs. A subclass builds the Dialog, and the send methods report the outcome
 * through the callback and install strategy held in updateConfig. The setters must run before any
 * send method, because each send method reads updateConfig and the ignore and install paths also
 * read updateInfo, and apkFile for install.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

import org.lzh.framework.updatepluginlib.util.a;
import org.lzh.framework.updatepluginlib.util.d;

public abstract class UpdateController {

    protected UpdateInfo updateConfig;
    protected Update updateInfo;
    protected File apkFile;
    public abstract Dialog createDialog(Activity activity);

    public final void sendCheckIgnore() {
        // The callback is optional, while the version code goes to d.c whether or not a callback
        // is set.
        if (updateConfig.getUpdateCallback() != null) {
            updateConfig.getUpdateCallback().onUpdateIgnored(updateInfo);
        }
        d.c(updateInfo.getVersionCode());
    }

    public final void sendToInstall() {
        // The APK's absolute path and updateInfo are passed to whatever install strategy
        // updateConfig supplies.
        updateConfig.getInstallStrategy().install(a.b().c(), apkFile.getAbsolutePath(), updateInfo);
    }

    public final void sendUserCancel() {
        if (updateConfig.getUpdateCallback() != null) {
            updateConfig.getUpdateCallback().onCancel();
        }
    }

    public final void setUpdateConfig(UpdateInfo updateConfig) {
        this.updateConfig = updateConfig;
    }

    public final void setApkFile(File apkFile) {
        this.apkFile = apkFile;
    }

    public final void setUpdateInfo(Update updateInfo) {
        this.updateInfo = updateInfo;
    }
}
