// Stand-in for UpdatePlugin's R8-shortened DefaultUpdateNotifier (impl.j; JitPack only): asks whether to download the update (or ignore this version).
package org.lzh.framework.updatepluginlib.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import unnamed.UpdateDialogBase;

public class j extends UpdateDialogBase {

    @Override
    public Dialog createDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(updateConfig.getVersionName())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> sendDownloadRequest());
        // No ignore-version button here, unlike UpdatePlugin's notifier.
        if (!updateConfig.isForced()) {
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> sendUserCancel());
        }
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        return dialog;
    }
}
