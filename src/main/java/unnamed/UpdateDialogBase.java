/*
 * Base class for update prompt dialogs. Subclasses build the Dialog in createDialog and call the
 * send methods from its buttons, which forward the user's choice to UpdateManager or to the
 * UpdateUi taken from the update info. setUpdateInfo needs a non-null info, and sendUserIgnore
 * needs updateConfig to be set first, because both read these objects without a null check.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

public abstract class UpdateDialogBase {
    protected Update updateConfig;
    protected UpdateInfo updateInfo;
    private UpdateUi updateUi;

    public final void sendDownloadRequest() {
        UpdateManager.getInstance().dispatchWithHolder(this.updateConfig, this.updateInfo);
    }

    protected final void sendUserCancel() {
        UpdateUi updateUi = this.updateUi;
        if (updateUi != null) {
            updateUi.onCancel();
        }
    }

    public abstract Dialog createDialog(Activity activity);

    protected final void sendUserIgnore() {
        UpdateUi updateUi = this.updateUi;
        if (updateUi != null) {
            updateUi.onUpdateIgnored(this.updateConfig);
        }
        // Runs even when no UpdateUi is set, so the ignored version code is passed to d.c in
        // either case.
        org.lzh.framework.updatepluginlib.util.d.c(this.updateConfig.getVersionCode());
    }

    public final void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
        this.updateUi = updateInfo.getUpdateUi();
    }

    public void setUpdateConfig(Update updateConfig) {
        this.updateConfig = updateConfig;
    }
}
