// Stand-in for UpdatePlugin's R8-shortened DefaultInstallNotifier (impl.f; JitPack only): asks before installing the downloaded APK.
package org.lzh.framework.updatepluginlib.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import unnamed.UpdateController;

public class f extends UpdateController {

    @Override
    public Dialog createDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(updateInfo.getVersionName())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> sendToInstall());
        if (!updateInfo.isForced()) {
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> sendUserCancel());
        }
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        return dialog;
    }
}
