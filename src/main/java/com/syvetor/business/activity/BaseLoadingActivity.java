/*
 * Adds one lazily created loading dialog to the base activity: createDialog builds it on the first
 * show or first message, showLoadingDialog shows it if not already showing, hideLoadingDialog
 * dismisses it, and onDestroy dismisses and drops it.
 */
package com.syvetor.business.activity;

import android.app.Dialog;

import com.syvetor.business.dialog.BaseLoadingDialog;

/**
 * @desc BaseLoadingActivity
 */

public class BaseLoadingActivity extends BaseActivity {
    protected Dialog loadingDialog;

    /**
     * Override to supply another dialog; setDialogMessage then changes nothing unless the result
     * is a BaseLoadingDialog.
     */
    protected Dialog createDialog() {
        return new BaseLoadingDialog(this);
    }

    public void hideLoadingDialog() {
        if (isLoadingDialogShow()) {
            loadingDialog.dismiss();
        }
    }

    protected boolean isLoadingDialogShow() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void setDialogMessage(String msg) {
        if (loadingDialog == null) {
            loadingDialog = createDialog();
        }
        if (loadingDialog instanceof BaseLoadingDialog) {
            ((BaseLoadingDialog) loadingDialog).setMessage(msg);
        }
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog() {
        // Once the activity is finishing or destroyed, nothing is created or shown.
        if (isDestroyed() || isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = createDialog();
        }
        if (!isLoadingDialogShow()) {
            loadingDialog.show();
        }
    }
}
