/*
 * Adds a lazily created loading dialog to BaseFragment. createDialog builds it on the first show
 * or message set, the same instance is reused afterwards, and onDestroy dismisses and drops it so
 * any later use builds a fresh one.
 */
package com.syvetor.business.fragment;

import android.app.Dialog;

import com.syvetor.business.dialog.BaseLoadingDialog;

public abstract class BaseLoadingFragment extends BaseFragment {
    protected Dialog loadingDialog;


    /**
     * Overridable factory, but setDialogMessage only has an effect when the result is a
     * BaseLoadingDialog.
     */
    protected Dialog createDialog() {
        return new BaseLoadingDialog(getContext());
    }

    public void hideLoadingDialog() {
        // No-op when no dialog exists yet or it is already hidden.
        if (isLoadingDialogShow()) {
            loadingDialog.dismiss();
        }
    }

    protected boolean isLoadingDialogShow() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Creates the dialog if needed but does not show it, so the message can be set before
     * showLoadingDialog.
     */
    protected void setDialogMessage(final String msg) {
        if (this.loadingDialog == null) {
            loadingDialog = createDialog();
        }
        if (this.loadingDialog instanceof BaseLoadingDialog) {
            ((BaseLoadingDialog) loadingDialog).setMessage(msg);
        }
    }


    public void showLoadingDialog() {
        // Once detached, no dialog is created or shown.
        if (isDetached()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = createDialog();
        }
        if (!isLoadingDialogShow()) {
            loadingDialog.show();
        }
    }
}
